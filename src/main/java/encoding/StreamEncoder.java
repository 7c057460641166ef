package encoding;

import java.io.OutputStream;

/** Writes a value to a stream; answers whether it was written. */
public interface StreamEncoder {

    /**
     * The boolean is the only failure signal, because no checked exception is declared.
     */
    boolean encode(Object data, OutputStream out);

    String getId();
}
