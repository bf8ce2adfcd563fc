// Stand-in for Brigadier's StringReader: the command line being parsed.
package com.mojang.brigadier;

public record StringReader(String string) {
    public String getString() {
        return string;
    }
}
