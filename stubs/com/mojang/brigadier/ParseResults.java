// Stand-in for Brigadier's ParseResults: a command line as typed and who typed it.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContextBuilder;

public record ParseResults<S>(StringReader reader, CommandContextBuilder<S> context) {
    public StringReader getReader() {
        return reader;
    }

    public CommandContextBuilder<S> getContext() {
        return context;
    }
}
