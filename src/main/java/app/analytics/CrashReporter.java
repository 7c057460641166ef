/*
 * Handles uncaught exceptions by logging the throwable to the owner's error logger under the
 * stored thread name; synchronized, so reports are logged one at a time.
 */
package app.analytics;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {
  public final String threadName;
  public final AppController owner;

  public CrashReporter(AppController owner, String threadName) {
    this.owner = owner;
    this.threadName = threadName;
  }

  @Override
  public final synchronized void uncaughtException(Thread thread, Throwable throwable) {
    owner.appComponents.logger().errorLogger.log(threadName, throwable);
  }
}
