/*
 * Runs one request to a bound service on its own HandlerThread and hands the outcome to readers
 * through responseQueue. The constructor starts the thread, stamps the start time and begins
 * connecting, with the connection built on that thread's looper. The connection then reports back
 * through onConnected, onConnectionSuspended or onConnectionFailed. On success, onConnected sends
 * a GassRequest as call 3 and queues the parsed GassResponse. Suspension and failure queue an
 * empty GassResponse instead. Outcomes are logged with the time elapsed since construction.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.HandlerThread;
import android.os.Parcel;

import java.util.concurrent.LinkedBlockingQueue;

import remote.ServiceClient;
import status.ConnectionOutcome;

public final class GassClient implements ServiceClient.ConnectionCallbacks, ServiceClient.FailureListener {

    /**
     * Unbounded hand-off from the connection callbacks to whoever takes the result. An empty
     * GassResponse is queued on suspension or failure, and nothing is queued when the call in
     * onConnected throws.
     */
    public final LinkedBlockingQueue responseQueue;
    public final HandlerThread handlerThread;
    public final GassServiceClient connection;
    /**
     * Set once in the constructor, so every logged duration covers connecting as well as the call
     * itself.
     */
    public final long startTimeMillis;
    public final String accountName;
    public final int clientVersion;
    public final String packageName;
    public final EventLogger logger;

    @Override
    public final void onConnectionSuspended(int cause) {
        try {
            logEvent(4011, startTimeMillis, null);
            // An empty response still delivers an outcome through the queue, even though no call
            // was made.
            responseQueue.put(new GassResponse());
        } catch (InterruptedException ignored) {
        }
    }

    /**
     * Reports to the logger the milliseconds elapsed from startMillis to now, together with the
     * optional exception.
     */
    public final void logEvent(int eventCode, long startMillis, Exception e) {
        this.logger.log(eventCode, System.currentTimeMillis() - startMillis, e);
    }

    @Override
    public final void onConnectionFailed(ConnectionOutcome result) {
        try {
            logEvent(4012, startTimeMillis, null);
            responseQueue.put(new GassResponse());
        } catch (InterruptedException ignored) {
        }
    }

    @Override
    public final void onConnected(Bundle bundle) {
        ServiceProxy service = null;
        try {
            // getService can throw if the client is not connected or the remote process has died.
            // Either case leaves service null, and the method then does nothing further.
            service = connection.getService();
        } catch (IllegalStateException | DeadObjectException ignored) {
        }

        if (service != null) {
            try {
                GassRequest request = new GassRequest(clientVersion, packageName, accountName);
                // The request is written into the service's data parcel and sent as transaction 3,
                // whose reply parcel holds the response.
                Parcel parcel = service.obtainData();
                ParcelHelper.write(parcel, request);
                Parcel reply = service.call(3, parcel);
                GassResponse response = (GassResponse) ParcelHelper.read(reply, GassResponse.CREATOR);
                // The reply is recycled only after the response has been read out of it.
                reply.recycle();
                logEvent(5011, startTimeMillis, null);
                responseQueue.put(response);
            } catch (Throwable exception) {
                // Any failure in marshalling or in the call is logged with its cause wrapped, and
                // no response is queued on this path.
                logEvent(2010, startTimeMillis, new Exception(exception));
            } finally {
                // Whether the call succeeded or failed, the client disconnects and the handler
                // thread stops, so each GassClient serves exactly one request.
                disconnectClient();
                handlerThread.quit();
            }
        }
    }

    /**
     * Disconnects only when the connection is connected or still connecting, and otherwise does
     * nothing.
     */
    public final void disconnectClient() {
        if (connection != null) {
            if (connection.isConnected() || connection.isConnecting()) {
                connection.disconnect();
            }
        }
    }

    public GassClient(Context context, int clientVersion, String packageName, String accountName, EventLogger logger) {
        this.packageName = packageName;
        this.clientVersion = clientVersion;
        this.accountName = accountName;
        this.logger = logger;
        this.handlerThread = new HandlerThread("GassDGClient");
        // The thread must be running before its looper is taken for the connection below.
        this.handlerThread.start();
        this.startTimeMillis = System.currentTimeMillis();
        this.connection = new GassServiceClient(context, handlerThread.getLooper(), this, this, 19621000);
        this.responseQueue = new LinkedBlockingQueue();
        // Connecting comes last, so every field the callbacks read is already set.
        this.connection.checkAvailabilityAndConnect();
    }


}
