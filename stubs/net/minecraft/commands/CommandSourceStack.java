// Stand-in for the game's CommandSourceStack: where a command's messages go.
package net.minecraft.commands;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

public record CommandSourceStack(Consumer<Component> output) {
    public void m_81352_(Component message) {
        output.accept(message);
    }
}
