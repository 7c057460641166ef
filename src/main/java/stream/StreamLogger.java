package stream;

import java.util.logging.Logger;

/** Holds the logger of the socket streams. */
public final class StreamLogger {

    /**
     * One logger, named "stream", shared by the socket stream classes.
     */
    public static final Logger logger = Logger.getLogger("stream");
}
