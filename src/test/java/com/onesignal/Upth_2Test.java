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
public class Upth_2Test {
    @Test
    public void successSavesTheIdsAndFailureTellsTheListener() {
        Context app = RuntimeEnvironment.getApplication();
        m0_2.NUP(app);
        Set<String> ids = new HashSet<>(List.of("iam-1", "iam-2"));
        List<String> failures = new ArrayList<>();
        Upth_2 handler = new Upth_2(new a_2(new PreferenceStore()), ids, failures::add);

        handler.Aux("{}");
        assertEquals(ids, app.getSharedPreferences(a1_2.aux, Context.MODE_PRIVATE)
                .getStringSet("PREFS_OS_IMPRESSIONED_IAMS", null));

        handler.aux(500, "server error", null);
        assertEquals(List.of("server error"), failures);
    }
}
