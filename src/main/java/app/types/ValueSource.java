package app.types;

/**
 * @param <V> The value type.
 */
public interface ValueSource<V> {}
