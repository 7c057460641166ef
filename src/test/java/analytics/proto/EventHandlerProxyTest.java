/*
 * Checks the wire format EventHandlerProxy sends through a Binder. onEvent is a one-way code 1
 * transaction carrying two strings, a flagged bundle and a long. getHandlerId uses code 2 and
 * reads an int from the reply.
 */
package analytics.proto;

import static org.junit.Assert.assertEquals;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EventHandlerProxyTest {
    /**
     * The interface token both sides must agree on; enforceInterface fails if the proxy writes a
     * different one.
     */
    private static final String DESCRIPTOR = "com.google.android.gms.measurement.api.internal.IEventHandlerProxy";

    /** Reads each transaction as the remote handler would, and answers code 2 with 7. */
    static final class RecordingBinder extends Binder {
        final List<Object> seen = new ArrayList<>();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(DESCRIPTOR);
            seen.add(code);
            seen.add(flags);
            if (code == 1) {
                seen.add(data.readString());
                seen.add(data.readString());
                // A non-zero int before the bundle marks it as present, and zero stands for null.
                seen.add(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data).getString("k") : null);
                seen.add(data.readLong());
            } else {
                // The reply starts with the no-exception marker the proxy reads first, followed by
                // the id.
                reply.writeNoException();
                reply.writeInt(7);
            }
            return true;
        }
    }

    @Test
    public void onEventIsOneWayCodeOneAndHandlerIdReadsTheReply() throws Exception {
        RecordingBinder binder = new RecordingBinder();
        EventHandlerProxy proxy = new EventHandlerProxy(binder);
        Bundle params = new Bundle();
        params.putString("k", "v");

        proxy.onEvent("app", "purchase", params, 99L);
        int id = proxy.getHandlerId();

        // Flags of 0 for code 2 show that getHandlerId waits for a reply, unlike the one-way
        // onEvent.
        assertEquals(List.of(1, IBinder.FLAG_ONEWAY, "app", "purchase", "v", 99L, 2, 0), binder.seen);
        assertEquals(7, id);
    }
}
