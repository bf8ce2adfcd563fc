// Stand-in for Brigadier's ParseResults: a command line as typed and who typed it.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContextBuilder;

public class ParseResults<S> {
    private final StringReader reader;
    private final CommandContextBuilder<S> context;

    public ParseResults(StringReader reader, CommandContextBuilder<S> context) {
        this.reader = reader;
        this.context = context;
    }

    public StringReader getReader() {
        return reader;
    }

    public CommandContextBuilder<S> getContext() {
        return context;
    }
}
