/*
 * Builds an ImpressionResponseHandler over a preference-backed repository, two message ids and a
 * list that records failure messages, then checks both callbacks. A success writes the id set into
 * the OneSignal shared preferences under PREFS_OS_IMPRESSIONED_IAMS, and a 500 failure passes its
 * response text to the listener.
 */
package com.onesignal;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import prefs.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class ImpressionResponseHandlerTest {
    @Test
    public void successSavesTheIdsAndFailureTellsTheListener() {
        Context app = RuntimeEnvironment.getApplication();
        OneSignal.initWithContext(app);
        Set<String> ids = new HashSet<>(List.of("iam-1", "iam-2"));
        List<String> failures = new ArrayList<>();
        ImpressionResponseHandler handler = new ImpressionResponseHandler(new OSInAppMessageRepository(new PreferenceStore()), ids, failures::add);

        handler.onSuccess("{}");
        // The read uses null as its default, so a missing key fails the assertion instead of
        // comparing against an empty set.
        assertEquals(ids, app.getSharedPreferences(OneSignalPrefs.PREFS_ONESIGNAL, Context.MODE_PRIVATE)
                .getStringSet("PREFS_OS_IMPRESSIONED_IAMS", null));

        handler.onFailure(500, "server error", null);
        assertEquals(List.of("server error"), failures);
    }
}
