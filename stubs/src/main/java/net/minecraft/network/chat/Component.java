// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.network.chat.Component: a chat text; getString gives its plain text.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    /** literal */
    static Component m_237113_(String text) {
        return new TextComponent(text);
    }

    static Component literal(String text) {
        return m_237113_(text);
    }

    /** translatable: reads as its key (the stand-in has no language files). */
    static Component m_237115_(String key) {
        return new TranslatableComponent(key);
    }

    /** empty */
    static Component m_237119_() {
        return new TextComponent("");
    }

    static Component empty() {
        return m_237119_();
    }

    /** Internal: a plain text. */
    record TextComponent(String text) implements Component {
        @Override
        public String getString() {
            return text;
        }

        @Override
        public String toString() {
            return text;
        }
    }

    /** Internal: a text looked up by key (the stand-in has no language files: it reads as its key). */
    record TranslatableComponent(String key) implements Component {
        @Override
        public String getString() {
            return key;
        }

        @Override
        public String toString() {
            return getString();
        }
    }
}
