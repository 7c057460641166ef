package app.ads;

import android.util.Log;

import java.util.Iterator;

public class Logger2 {

    public static final ChunkSplitter chunkLogger = new ChunkSplitter(new splitting.FixedLengthStrategy(4000));

    public static void debug(String str) {
        if (isLoggable(3)) {
            if (str.length() > 4000) {
                ChunkSplitter splitter = chunkLogger;
                Iterator iterator = ((SplitStrategy) splitter.strategy).split(splitter, str);
                int i = 1;
                while (iterator.hasNext()) {
                    String str2 = (String) iterator.next();
                    if (i != 0) {
                        Log.d("", str2);
                        i = 0;
                    } else {
                        Log.d("", str2);
                    }
                }
            } else {
                Log.d("", str);
            }
        }
    }

    public static void error(String str) {
        if (isLoggable(6)) {
            if (str != null && str.length() > 4000) {
                ChunkSplitter splitter = chunkLogger;
                Iterator iterator = ((SplitStrategy) splitter.strategy).split(splitter, str);
                int i2 = 1;
                while (iterator.hasNext()) {
                    String str2 = (String) iterator.next();
                    if (i2 != 0) {
                        Log.e("", str2);
                        i2 = 0;
                    } else {
                        Log.e("", str2);
                    }
                }
                return;
            }
            Log.e("", str);
        }
    }

    public static void info(String str) {
        if (isLoggable(4)) {
            if (str != null && str.length() > 4000) {
                ChunkSplitter splitter = chunkLogger;
                Iterator iterator = ((SplitStrategy) splitter.strategy).split(splitter, str);
                int i2 = 1;
                while (iterator.hasNext()) {
                    String str2 = (String) iterator.next();
                    if (i2 != 0) {
                        Log.i("", str2);
                        i2 = 0;
                    } else {
                        Log.i("", str2);
                    }
                }

                return;
            }

            Log.i("", str);
        }
    }

    public static void warn(String str) {
        if (isLoggable(5)) {
            if (str != null && str.length() > 4000) {
                ChunkSplitter splitter = chunkLogger;
                Iterator iterator = ((SplitStrategy) splitter.strategy).split(splitter, str);
                int i2 = 1;

                while (iterator.hasNext()) {
                    String str2 = (String) iterator.next();
                    if (i2 != 0) {
                        Log.w("", str2);
                        i2 = 0;
                    } else {
                        Log.w("", str2);
                    }
                }

                return;
            }

            Log.w("", str);
        }
    }


    public static void debug(String str, Throwable th) {
        if (isLoggable(3)) {
            Log.d("", str, th);
        }
    }


    public static void error(String str, Throwable th) {
        if (isLoggable(6)) {
            Log.e("", str, th);
        }
    }


    public static void warn(String str, Throwable th) {
        if (isLoggable(5)) {
            Log.w("", str, th);
        }
    }


    public static String callerLocation(String str) {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();

        if (stackTrace.length >= 4) {
            str = str + " @" + stackTrace[3].getLineNumber();
        }
        return str;
    }


    public static void warnWithCaller(String str, Throwable th) {
        if (isLoggable(5)) {
            String callerLocation = callerLocation(str);
            if (th != null) {
                warn(callerLocation, th);
            } else {
                warn(callerLocation);
            }
        }
    }


    public static boolean isLoggable(int i) {
        return i >= 5 || Log.isLoggable("", i);
    }


}
