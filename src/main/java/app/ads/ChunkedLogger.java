/*
 * Logs messages through Android's Log at debug, info, warn and error level, each gated by
 * isLoggable. Single-argument messages longer than 4000 characters are split into fixed-length
 * pieces, each logged as its own entry in order. The throwable variants log in one call.
 * warnWithCaller appends a stack-frame line number before delegating to warn.
 */
package app.ads;

import android.util.Log;

import java.util.Iterator;

public class ChunkedLogger {

    /**
     * Shared by every splitting method. A fixed length of 4000 cuts a 9000-character message into
     * pieces of 4000, 4000 and 1000 characters.
     */
    public static final ChunkSplitter chunkSplitter = new ChunkSplitter(new splitting.FixedLengthStrategy(4000));

    /**
     * Unlike error, info and warn, this method reads message.length() without a null check, so a
     * null message throws NullPointerException whenever debug is loggable.
     */
    public static void debug(String message) {
        if (isLoggable(Log.DEBUG)) {
            // Only messages strictly longer than 4000 characters are split; one of exactly 4000
            // goes out as a single entry.
            if (message.length() > 4000) {
                Iterator iterator = ((SplitStrategy) chunkSplitter.strategy).split(chunkSplitter, message);
                int first = 1;
                while (iterator.hasNext()) {
                    String chunk = (String) iterator.next();
                    if (first != 0) {
                        Log.d("", chunk);
                        first = 0;
                    } else {
                        Log.d("", chunk);
                    }
                }
            } else {
                Log.d("", message);
            }
        }
    }

    public static void error(String message) {
        if (isLoggable(Log.ERROR)) {
            if (message != null && message.length() > 4000) {
                Iterator iterator = ((SplitStrategy) chunkSplitter.strategy).split(chunkSplitter, message);
                int first = 1;
                while (iterator.hasNext()) {
                    String chunk = (String) iterator.next();
                    if (first != 0) {
                        Log.e("", chunk);
                        first = 0;
                    } else {
                        Log.e("", chunk);
                    }
                }
                return;
            }
            Log.e("", message);
        }
    }

    public static void info(String message) {
        if (isLoggable(Log.INFO)) {
            if (message != null && message.length() > 4000) {
                Iterator iterator = ((SplitStrategy) chunkSplitter.strategy).split(chunkSplitter, message);
                int first = 1;
                while (iterator.hasNext()) {
                    String chunk = (String) iterator.next();
                    if (first != 0) {
                        Log.i("", chunk);
                        first = 0;
                    } else {
                        Log.i("", chunk);
                    }
                }

                return;
            }

            Log.i("", message);
        }
    }

    public static void warn(String message) {
        if (isLoggable(Log.WARN)) {
            if (message != null && message.length() > 4000) {
                Iterator iterator = ((SplitStrategy) chunkSplitter.strategy).split(chunkSplitter, message);
                int first = 1;

                while (iterator.hasNext()) {
                    String chunk = (String) iterator.next();
                    if (first != 0) {
                        Log.w("", chunk);
                        first = 0;
                    } else {
                        Log.w("", chunk);
                    }
                }

                return;
            }

            Log.w("", message);
        }
    }


    /**
     * The throwable variants pass the whole message and stack trace to Log in one call, with no
     * 4000-character split.
     */
    public static void debug(String message, Throwable throwable) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("", message, throwable);
        }
    }


    public static void error(String message, Throwable throwable) {
        if (isLoggable(Log.ERROR)) {
            Log.e("", message, throwable);
        }
    }


    public static void warn(String message, Throwable throwable) {
        if (isLoggable(Log.WARN)) {
            Log.w("", message, throwable);
        }
    }


    public static String callerLocation(String message) {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();

        if (stackTrace.length >= 4) {
            message = message + " @" + stackTrace[3].getLineNumber();
        }
        return message;
    }


    /**
     * Picks the throwable or the plain warn variant by whether throwable is null, so a null
     * throwable still logs the message, split if it is long.
     */
    public static void warnWithCaller(String message, Throwable throwable) {
        if (isLoggable(Log.WARN)) {
            String callerLocation = callerLocation(message);
            if (throwable != null) {
                warn(callerLocation, throwable);
            } else {
                warn(callerLocation);
            }
        }
    }


    /**
     * Warn and error, the levels at or above Log.WARN, always pass. Debug and info pass only when
     * Log.isLoggable allows that level for the tag.
     */
    public static boolean isLoggable(int level) {
        return level >= Log.WARN || Log.isLoggable("", level);
    }


}
