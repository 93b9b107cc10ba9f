package app.types;

/**
 * @param <V> The value type.
 */
public interface TypedValueSource<V> extends ValueSource<V> {}
