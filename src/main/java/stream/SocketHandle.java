package stream;

import COMK.AppUtils;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;

/**
 * Watches the calls on one socket: a call that runs past the socket's timeout (SO_TIMEOUT) gets
 * the socket closed, which ends it, and then fails with a SocketTimeoutException. A timeout of 0
 * watches nothing.
 */
public class SocketHandle {

    /**
     * One daemon thread, so alarms run one at a time and never keep the JVM alive.
     */
    private static final ScheduledThreadPoolExecutor watchdog = new ScheduledThreadPoolExecutor(1, runnable -> {
        Thread thread = new Thread(runnable, "stream watchdog");
        thread.setDaemon(true);
        return thread;
    });

    static {
        // Cancelled alarms leave the queue at once instead of waiting until their time.
        watchdog.setRemoveOnCancelPolicy(true);
    }

    /** A socket call. */
    public interface Call<T> {
        T run() throws IOException;
    }

    public final Socket socket;

    public SocketHandle(Socket socket) {
        this.socket = socket;
    }

    public final <T> T watch(Call<T> call) throws IOException {
        // Read once per call. A timeout changed during the call does not affect it.
        int timeout = socket.getSoTimeout();
        // Set by whichever comes first: the alarm going off, or the call disarming it.
        AtomicBoolean settled = new AtomicBoolean();
        // Whichever of the alarm and disarm wins this compare-and-set decides: either the socket
        // is closed, or the call's outcome stands.
        ScheduledFuture<?> alarm = timeout > 0 ? watchdog.schedule(() -> {
            if (settled.compareAndSet(false, true)) {
                timedOut();
            }
        }, timeout, TimeUnit.MILLISECONDS) : null;
        T result;
        try {
            result = call.run();
        } catch (SocketTimeoutException e) {
            // The platform's own read timeout: the socket stalled all the same.
            disarm(alarm, settled);
            // The socket is closed even though the platform already threw.
            timedOut();
            throw e;
        } catch (IOException e) {
            if (disarm(alarm, settled)) {
                throw e;
            }
            // The alarm closed the socket, so the failure is reported as a timeout with the
            // original error as its cause.
            throw timeoutError(e);
        }
        if (!disarm(alarm, settled)) {
            // The call finished after the alarm fired: its result is discarded and a timeout is
            // thrown.
            throw timeoutError(null);
        }
        return result;
    }

    /** True when the alarm had not gone off. */
    private static boolean disarm(ScheduledFuture<?> alarm, AtomicBoolean settled) {
        if (alarm == null) {
            return true;
        }
        // cancel(false) does not interrupt an alarm that is already running. The compare-and-set
        // below still settles the race.
        alarm.cancel(false);
        return settled.compareAndSet(false, true);
    }

    private static SocketTimeoutException timeoutError(IOException cause) {
        SocketTimeoutException error = new SocketTimeoutException("timeout");
        error.initCause(cause);
        return error;
    }

    /** Fails when the current thread has been interrupted. */
    public final void throwIfReached() throws IOException {
        // Thread.interrupted() clears the flag, so the next line sets it again and callers still
        // see the interrupt.
        if (Thread.interrupted()) {
            Thread.currentThread().interrupt();
            throw new InterruptedIOException("interrupted");
        }
    }

    protected void timedOut() {
        try {
            socket.close();
        } catch (Exception e) {
            StreamLogger.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        } catch (AssertionError e) {
            // Only the AssertionErrors that AppUtils.isSocketNameError accepts are logged. Any
            // other is rethrown.
            if (!AppUtils.isSocketNameError(e)) {
                throw e;
            }
            StreamLogger.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        }
    }
}
