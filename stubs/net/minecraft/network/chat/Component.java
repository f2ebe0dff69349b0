// Stand-in for Minecraft 1.20.1's Component (not the game's code): literal text, and translatable text read from the lang files.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(MutableComponent.translate(key));
    }
}
