// Stand-in for Minecraft 1.20.1's MutableComponent (not the game's code): a piece of text. Translations come from each
// assets/*/lang/en_us.json in the class folders on the class path.
package net.minecraft.network.chat;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class MutableComponent implements Component {
    private static Map<String, String> language;
    private final String text;

    MutableComponent(String text) {
        this.text = text;
    }

    @Override
    public String getString() {
        return text;
    }

    /** The key's text in the loaded lang files, else the key itself. */
    static synchronized String translate(String key) {
        // The table is loaded once and cached, and only en_us is read, whatever language the game
        // would have selected.
        if (language == null) language = loadLanguage();
        return language.getOrDefault(key, key);
    }

    private static Map<String, String> loadLanguage() {
        Map<String, String> lang = new HashMap<>();
        try {
            for (URL assets : Collections.list(MutableComponent.class.getClassLoader().getResources("assets"))) {
                // Only directories on the class path are read, so lang files inside jars are
                // skipped, unlike the game, which reads them from its resource packs.
                if (!"file".equals(assets.getProtocol())) continue;
                try (DirectoryStream<Path> namespaces = Files.newDirectoryStream(Path.of(assets.toURI()))) {
                    for (Path namespace : namespaces) {
                        Path file = namespace.resolve("lang/en_us.json");
                        if (!Files.isRegularFile(file)) continue;
                        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                            for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                                lang.put(e.getKey(), e.getValue().getAsString());
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return lang;
    }
}
