package dev.langchain4j.internal;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class Utils {

    private Utils() {
    }

    public static <T> T getOrDefault(T value, T defaultValue) {
        return value != null ? value : defaultValue;
    }

    /** An unmodifiable copy that keeps the entries' order; null stays null. */
    public static <K, V> Map<K, V> copy(Map<K, V> map) {
        return map == null ? null : Collections.unmodifiableMap(new LinkedHashMap<>(map));
    }
}
