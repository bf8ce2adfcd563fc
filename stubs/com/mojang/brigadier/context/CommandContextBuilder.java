// Stand-in for Brigadier's CommandContextBuilder: the source a command runs for.
package com.mojang.brigadier.context;

public record CommandContextBuilder<S>(S source) {
    public S getSource() {
        return source;
    }
}
