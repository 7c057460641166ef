/*
 * Drives GassClient through Robolectric's bound-service support. The client binds a service for a
 * start intent, sends a request across a Binder, puts the reply on responseQueue, and reports an
 * event code through EventLogger. Three outcomes are covered: a connected service answers and code
 * 5011 is logged; the package from installPlayServices is absent and 4012 is logged; the
 * connection drops before any answer and 4011 is logged. In the last two cases the queued response
 * has null signals. The file also checks AdRequestClient's choice between a local interface and a
 * proxy, and a Parcel round trip of AdLoadRequest.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.DeadObjectException;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzq;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GassClientTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A copy-on-write list is used because the logger can be called on the client's handler thread
     * while the test thread reads the list.
     */
    private final List<Integer> events = new CopyOnWriteArrayList<>();
    /**
     * Only the event code is kept, so the assertions do not depend on elapsed time or on the
     * exception.
     */
    private final EventLogger logger = (code, elapsedMs, e) -> events.add(code);

    /**
     * Registering a package record under the gms name makes the shadow package manager report that
     * package as installed.
     */
    private void installPlayServices() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Tries up to 500 rounds, stopping once a response is queued. Each round drains the main
     * looper and the client's handler-thread looper, then sleeps 10 ms. A final poll waits at most
     * one more second.
     */
    private GassResponse next(GassClient client) throws InterruptedException {
        for (int i = 0; i < 500 && client.responseQueue.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            shadowOf(client.handlerThread.getLooper()).idle();
            Thread.sleep(10);
        }
        return (GassResponse) client.responseQueue.poll(1, TimeUnit.SECONDS);
    }

    @Test
    public void connectedClientQueuesTheServicesResponse() throws Exception {
        installPlayServices();
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface rejects the call if the client wrote a different interface
                // token.
                data.enforceInterface(GassServiceClient.DESCRIPTOR);
                GassRequest request = (GassRequest) ParcelHelper.read(data, GassRequest.CREATOR);
                reply.writeNoException();
                // The reply writes "no exception" first and then a response whose signals echo the
                // transaction code, package name and client version, so the test can see what the
                // client sent.
                ParcelHelper.write(reply, new GassResponse(1, code + ":" + request.packageName + ":" + request.clientVersion));
                return true;
            }
        };
        Intent intent = new Intent("com.google.android.gms.gass.START").setPackage("com.google.android.gms");
        // Robolectric hands this binder to any bindService call whose intent matches this one, so
        // the client must bind with this action and package.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName("com.google.android.gms", "Gass"), service);

        GassClient client = new GassClient(app, 7, "com.example", "account", logger);
        // "3:com.example:7" shows that the client used transaction code 3 and passed the package
        // name and the version 7 given to its constructor.
        assertEquals("3:com.example:7", next(client).signals);
        assertEquals(List.of(5011), events);
        // Once the answer is queued, the client has disconnected and is not reconnecting.
        assertTrue(!client.connection.isConnected() && !client.connection.isConnecting());
    }

    @Test
    public void missingPlayServicesQueuesAnEmptyResponse() throws Exception {
        GassClient client = new GassClient(app, 7, "com.example", "account", logger);
        assertNull(next(client).signals);
        assertEquals(List.of(4012), events);
    }

    @Test
    public void suspendedConnectionQueuesAnEmptyResponse() throws Exception {
        installPlayServices();
        GassClient client = new GassClient(app, 7, "com.example", "account", logger);
        ShadowLooper.idleMainLooper();
        shadowOf(client.handlerThread.getLooper()).idle();
        // After both loopers drain once, nothing is queued yet, so the response below can only
        // come from the disconnect.
        assertTrue(client.responseQueue.isEmpty());
        ServiceConnection connection = shadowOf(app).getBoundServiceConnections().get(0);
        // Reporting the service as disconnected makes the client queue an empty response and log
        // 4011.
        connection.onServiceDisconnected(null);
        assertNull(next(client).signals);
        assertEquals(List.of(4011), events);
    }

    @Test
    public void adRequestClientAnswersTheLocalServiceOrAProxy() throws Exception {
        AdRequestService local = () -> null;
        Binder binder = new Binder();
        // attachInterface makes this binder return local for that descriptor, so
        // createServiceInterface hands back the same object. A plain Binder has no local interface
        // and is wrapped in AdRequestServiceProxy.
        binder.attachInterface(local, "com.google.android.gms.ads.internal.request.IAdRequestService");
        AdRequestClient client = new AdRequestClient(app, Looper.getMainLooper(), null, null);
        assertSame(local, client.createServiceInterface(binder));
        assertTrue(client.createServiceInterface(new Binder()) instanceof AdRequestServiceProxy);
        // The client has never connected, so asking it for the service throws DeadObjectException.
        assertThrows(DeadObjectException.class, client::getAdRequestService);
    }

    @Test
    public void adLoadRequestRoundTripsThroughItsCreator() {
        Parcel parcel = Parcel.obtain();
        new AdLoadRequest("unit", "req", new zzq("320x50"), null).writeToParcel(parcel, 0);
        // The parcel is rewound to position 0 before the creator reads back what was just written.
        parcel.setDataPosition(0);
        AdLoadRequest load = AdLoadRequest.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(List.of("unit", "req", "320x50"), List.of(load.adUnitId, load.requestId, load.adSize.size));
        // The null request written above reads back as null.
        assertNull(load.adRequest);
    }
}
