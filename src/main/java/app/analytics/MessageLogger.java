/*
 * Formats messages for the Android log and forwards warnings and errors as LogRecordTask jobs to
 * the app's scheduler once it exists and is initialized. formatMessage joins a message with up to
 * three arguments, and stringify renders each argument, optionally in a sanitized form that
 * coarsens numbers and replaces unknown objects with "-". The log tag is chosen once, lazily,
 * under the instance lock.
 */
package app.analytics;

import android.text.TextUtils;
import android.util.Log;

import java.util.Objects;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

public final class MessageLogger extends InitializableComponent {
  public String logTag;
  public char separator = 0;
  public long lastTimestamp = -1;

  public MessageLogger(AppContext context) {
    super(context);
  }

  @Override
  public final boolean isInitNeeded() {
    return false;
  }

  /**
   * skipLocal suppresses only the Android log write, which also needs Log.isLoggable for the tag
   * and level; skipRemote suppresses only forwarding.
   */
  public final void log(int level, boolean skipLocal, boolean skipRemote, String message, Object arg0, Object arg1, Object arg2) {
    if (!skipLocal && Log.isLoggable(getLogTag(), level)) {
      String formatted = formatMessage(false, message, arg0, arg1, arg2);
      Log.println(level, getLogTag(), formatted);
    }

    // Only warnings and errors are forwarded to the scheduler
    if (skipRemote || level < Log.WARN) {
      return;
    }

    // Forwarding requires a non-null message; a null one throws here, after any local write has
    // already happened.
    Objects.requireNonNull(message, "null reference");
    AppController scheduler = appComponents.scheduler;
    // Without a scheduler, or before it is initialized, the record is dropped after an error line
    // is printed locally.
    if (scheduler == null) {
      Log.println(Log.ERROR, getLogTag(), "Scheduler not set. Not logging error/warn");
      return;
    }
    if (!scheduler.isInitialized()) {
      Log.println(Log.ERROR, getLogTag(), "Scheduler not initialized. Not logging error/warn");
      return;
    }
    // For example, a level of 12 is queued as 8.
    if (level >= 9) {
      level = 8;
    }
    scheduler.enqueue(new LogRecordTask(this, level, message, arg0, arg1, arg2));
  }

  /**
   * Null stays null so stringify renders it as an empty string; any other string is wrapped in
   * LogValue, whose text stringify returns as is even when sanitized.
   */
  public static Object wrapString(String str) {
    if (str == null) {
      return null;
    } else {
      return new LogValue(str);
    }
  }

  /**
   * Empty parts are skipped: ": " goes only between the message and the first non-empty argument,
   * and ", " between arguments. For example, "Upload failed" with null, 5, true gives "Upload
   * failed: 5, true"; an empty message with "x" gives just "x".
   */
  public static String formatMessage(boolean sanitized, String message, Object a, Object b, Object c) {
    String defaultMessage = (message != null) ? message : "";
    String resultA = stringify(sanitized, a);
    String resultB = stringify(sanitized, b);
    String resultC = stringify(sanitized, c);
    StringBuilder builder = new StringBuilder();
    String separator = "";
    if (!TextUtils.isEmpty(defaultMessage)) {
      builder.append(defaultMessage);
      separator = ": ";
    }
    if (!TextUtils.isEmpty(resultA)) {
      builder.append(separator).append(resultA);
      separator = ", ";
    }
    if (!TextUtils.isEmpty(resultB)) {
      builder.append(separator).append(resultB);
      separator = ", ";
    }
    if (!TextUtils.isEmpty(resultC)) {
      builder.append(separator).append(resultC);
    }
    return builder.toString();
  }

  public static String stringify(boolean sanitized, Object value) {
    if (value == null) {
      return "";
    }
    // Integers are widened to Long so both follow the same number path.
    if (value instanceof Integer) {
      value = ((Integer) value).longValue();
    }
    StringBuilder text;
    if (value instanceof Long) {
      if (sanitized) {
        long num = ((Long) value).longValue();
        // Values from -99 to 99 are kept. Otherwise 4321 has 4 digits, so digits is 3 and the
        // result is "1000...9999"; -250 gives "-100...-999".
        if (Math.abs(num) < 100) {
          return value.toString();
        }
        // Replace the number by the range of values with the same digit count
        String prefix = (value.toString().charAt(0) == '-') ? "-" : "";
        String absNum = String.valueOf(Math.abs(num));
        int digits = absNum.length() - 1;
        return prefix + Math.round(Math.pow(10, digits)) + "..." + prefix + Math.round(Math.pow(10, digits + 1) - 1);
      } else {
        return value.toString();
      }
    }
    if (value instanceof Boolean) {
      return value.toString();
    }
    if (value instanceof Throwable) {
      Throwable throwable = (Throwable) value;
      // Sanitized throwables show only the class name and drop the message that toString includes.
      text = new StringBuilder(sanitized ? throwable.getClass().getName() : throwable.toString());
      // pkg is the package of AppContext, taken by stripping the simple name from its canonical
      // name.
      String pkg = stripLastSegment(AppContext.class.getCanonicalName());
      StackTraceElement[] trace = throwable.getStackTrace();
      int len = trace.length;
      // Append the first frame that belongs to this package
      for (int i = 0; i < len; i++) {
        StackTraceElement element = trace[i];
        // Native frames and frames outside that exact package are skipped; a subpackage does not
        // match because only the last segment is removed.
        if (!element.isNativeMethod() && element.getClassName() != null && stripLastSegment(element.getClassName()).equals(pkg)) {
          text.append(": ").append(element);
          break;
        }
      }
      return text.toString();
    }
    if (value instanceof LogValue) {
      return ((LogValue) value).text;
    }
    // Any other type prints as "-" when sanitized.
    return (sanitized) ? "-" : value.toString();
  }

  /**
   * For example, "a.b.C" gives "a.b"; a string without a dot is returned whole, and null or empty
   * gives "".
   */
  public static String stripLastSegment(String str) {
    if (TextUtils.isEmpty(str)) {
      return "";
    }
    int dot = str.lastIndexOf('.');
    return (dot == -1) ? str : str.substring(0, dot);
  }

  /**
   * On the first call the tag becomes the override from appComponents if set, otherwise "FA" after
   * settings.value is required to be non-null; later calls return the cached tag.
   */
  @EnsuresNonNull("logTagDoNotUseDirectly")
  public final String getLogTag() {
    synchronized (this) {
      if (logTag == null) {
        if (appComponents.logTagOverride != null) {
          logTag = appComponents.logTagOverride;
        } else {
          Objects.requireNonNull(appComponents.settings.value);
          logTag = "FA";
        }
      }
      Preconditions.Preconditions.checkNotNull(logTag);
      return logTag;
    }
  }

  public final LogSink getVerboseLogger() {
    return verboseLogger;
  }

  public final LogSink getDebugLogger() {
    return debugLogger;
  }

  public final LogSink getWarnLogger() {
    return warnLogger;
  }

  public final LogSink getErrorLogger() {
    return errorLogger;
  }

  public final LogSink getWarnLoggerNoTrace() {
    return warnLoggerNoTrace;
  }

  /**
   * Each sink binds this logger to a fixed level and two boolean flags passed through to LogSink.
   */
  public final LogSink errorLogger = new LogSink(this, Log.ERROR, false, false);
  public final LogSink errorLoggerSampled = new LogSink(this, Log.ERROR, true, false);
  public final LogSink errorLoggerNoTrace = new LogSink(this, Log.ERROR, false, true);
  public final LogSink warnLogger = new LogSink(this, Log.WARN, false, false);
  public final LogSink warnLoggerSampled = new LogSink(this, Log.WARN, true, false);
  public final LogSink warnLoggerNoTrace = new LogSink(this, Log.WARN, false, true);
  public final LogSink infoLogger = new LogSink(this, Log.INFO, false, false);
  public final LogSink debugLogger = new LogSink(this, Log.DEBUG, false, false);
  public final LogSink verboseLogger = new LogSink(this, Log.VERBOSE, false, false);
}
