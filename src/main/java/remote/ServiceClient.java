/*
 * State, service and the current connection are guarded by the instance lock. Each connect makes a
 * fresh ServiceConnection whose callbacks are posted to the handler and take effect only while
 * that connection is still the current one, so disconnect or a later connect turns older callbacks
 * into no-ops. The state goes to CONNECTING on bind, CONNECTED when the service connects, back to
 * CONNECTING when it is lost, and DISCONNECTED on disconnect or a refused bind.
 */
package remote;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import status.ConnectionOutcome;

/**
 * Stand-in for the Play services base client (no Play services here): connects by binding the
 * service of the subclass's start action in the Play services package. Without that package, or
 * when the binding is refused, the connection fails; when the service goes away, it is
 * suspended. Callbacks come on the client's looper.
 */
public abstract class ServiceClient {
    public static final String SERVICE_PACKAGE = "com.google.android.gms";
    public static final int CAUSE_SERVICE_DISCONNECTED = 1;
    private static final int DISCONNECTED = 1;
    private static final int CONNECTING = 2;
    private static final int CONNECTED = 3;

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface FailureListener {
        void onConnectionFailed(ConnectionOutcome result);
    }

    protected final Context context;
    protected final Handler handler;
    private final ConnectionCallbacks callbacks;
    private final FailureListener failureListener;
    private int state = DISCONNECTED;
    private IInterface service;
    private ServiceConnection connection;

    /**
     * serviceId is not stored; the looper only decides where the handler delivers callbacks and
     * failures.
     */
    public ServiceClient(Context context, Looper looper, int serviceId, ConnectionCallbacks callbacks, FailureListener failureListener) {
        this.context = context;
        this.handler = new Handler(looper);
        this.callbacks = callbacks;
        this.failureListener = failureListener;
    }

    protected abstract IInterface createServiceInterface(IBinder binder);

    protected abstract String getStartServiceAction();

    protected abstract String getServiceDescriptor();

    public void checkAvailabilityAndConnect() {
        try {
            context.getPackageManager().getPackageInfo(SERVICE_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            fail(ConnectionOutcome.SERVICE_MISSING);
            return;
        }
        ServiceConnection newConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, final IBinder binder) {
                handler.post(() -> {
                    synchronized (ServiceClient.this) {
                        // Drops a callback from a binding that disconnect cleared or that a later
                        // connect replaced.
                        if (connection != this) {
                            return;
                        }
                        service = binder == null ? null : createServiceInterface(binder);
                        state = CONNECTED;
                    }
                    // Called after the lock is released, so the listener's own work does not hold
                    // the client's lock.
                    callbacks.onConnected(null);
                });
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                handler.post(() -> {
                    synchronized (ServiceClient.this) {
                        if (connection != this) {
                            return;
                        }
                        service = null;
                        // The binding is kept, so the state returns to CONNECTING rather than
                        // DISCONNECTED, and getService throws IllegalStateException until the
                        // service connects again.
                        state = CONNECTING;
                    }
                    callbacks.onConnectionSuspended(CAUSE_SERVICE_DISCONNECTED);
                });
            }
        };
        synchronized (this) {
            // Published before bindService, so a callback that arrives quickly already finds its
            // own connection current.
            connection = newConnection;
            state = CONNECTING;
        }
        Intent intent = new Intent(getStartServiceAction()).setPackage(SERVICE_PACKAGE);
        // On a refused bind the connection is cleared, so no later callback is accepted, and the
        // failure is reported as SERVICE_INVALID.
        if (!context.bindService(intent, newConnection, Context.BIND_AUTO_CREATE)) {
            synchronized (this) {
                connection = null;
                state = DISCONNECTED;
            }
            fail(ConnectionOutcome.SERVICE_INVALID);
        }
    }

    private void fail(final int errorCode) {
        // Posted rather than called directly, so failures reach the listener on the client's
        // looper like the other callbacks.
        handler.post(() -> failureListener.onConnectionFailed(new ConnectionOutcome(errorCode)));
    }

    /**
     * Throws DeadObjectException after a disconnect and IllegalStateException before the
     * service is connected.
     */
    public synchronized IInterface getService() throws DeadObjectException {
        if (state == DISCONNECTED) {
            throw new DeadObjectException();
        }
        // Reached while CONNECTING, and also when connected with a null binder.
        if (service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return service;
    }

    public synchronized boolean isConnected() {
        return state == CONNECTED;
    }

    public synchronized boolean isConnecting() {
        return state == CONNECTING;
    }

    public void disconnect() {
        ServiceConnection old;
        synchronized (this) {
            old = connection;
            // Cleared under the lock before unbinding, so any callback still queued on the handler
            // sees a stale connection and returns without effect.
            connection = null;
            service = null;
            state = DISCONNECTED;
        }
        // Null after an earlier disconnect or a refused bind, so a repeated disconnect does not
        // unbind again.
        if (old != null) {
            context.unbindService(old);
        }
    }
}
