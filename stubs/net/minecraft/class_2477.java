// Stand-in for Minecraft's Language (net.minecraft.util.Language): the English names from every
// assets/*/lang/en_us.json on the classpath.
package net.minecraft;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public final class class_2477 {
    private static class_2477 instance;
    private final Map<String, String> translations = new HashMap<>();

    /**
     * Merges every namespace's en_us file found under assets on the classpath, later files
     * overriding earlier keys. Minecraft's default instance reads only its own en_us file until
     * resources load the chosen language.
     */
    public static synchronized class_2477 method_10517() {
        if (instance == null) {
            instance = new class_2477();
            try {
                Enumeration<URL> roots = class_2477.class.getClassLoader().getResources("assets");
                while (roots.hasMoreElements()) {
                    instance.load(roots.nextElement().toURI());
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (URISyntaxException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    /** The translation of key, or key itself when there is none. */
    public String method_48307(String key) {
        return translations.getOrDefault(key, key);
    }

    private void load(URI assets) throws IOException {
        Path root;
        try {
            root = Path.of(assets);
        } catch (FileSystemNotFoundException e) {
            root = FileSystems.newFileSystem(assets, Map.of()).provider().getPath(assets);
        }
        try (Stream<Path> namespaces = Files.list(root)) {
            for (Path lang : namespaces.map(namespace -> namespace.resolve("lang/en_us.json")).filter(Files::exists).toList()) {
                try (Reader reader = Files.newBufferedReader(lang)) {
                    translations.putAll(new Gson().<Map<String, String>>fromJson(reader, new TypeToken<Map<String, String>>() { }.getType()));
                }
            }
        }
    }
}
