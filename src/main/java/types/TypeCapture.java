package types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures the generic type argument that a subclass gives, such as HashMap<String, String>.
 */
public abstract class TypeCapture<T> {
    public final Type type;

    protected TypeCapture() {
        // Needs a direct subclass with a type argument; a raw subclass throws ClassCastException.
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
