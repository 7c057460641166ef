package app.ads;

import android.util.Log;

import java.util.Iterator;

public class Logger2 {

    public static final ChunkSplitter chunkSplitter = new ChunkSplitter(new splitting.FixedLengthStrategy(4000));

    public static void debug(String message) {
        if (isLoggable(3)) {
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
        if (isLoggable(6)) {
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
        if (isLoggable(4)) {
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
        if (isLoggable(5)) {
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


    public static void debug(String message, Throwable throwable) {
        if (isLoggable(3)) {
            Log.d("", message, throwable);
        }
    }


    public static void error(String message, Throwable throwable) {
        if (isLoggable(6)) {
            Log.e("", message, throwable);
        }
    }


    public static void warn(String message, Throwable throwable) {
        if (isLoggable(5)) {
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


    public static void warnWithCaller(String message, Throwable throwable) {
        if (isLoggable(5)) {
            String callerLocation = callerLocation(message);
            if (throwable != null) {
                warn(callerLocation, throwable);
            } else {
                warn(callerLocation);
            }
        }
    }


    public static boolean isLoggable(int level) {
        return level >= 5 || Log.isLoggable("", level);
    }


}
