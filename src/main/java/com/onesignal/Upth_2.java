package com.onesignal;

import java.util.Objects;
import java.util.Set;

import prefs.PreferenceStore;

/**
 * Callback for the impression request: on success it saves the impressioned id set, and on failure
 * it reports the message to the listener.
 */
public final class Upth_2 extends e1_2.aUM_2 {
    public final a_2 aUx;
    public final Set aux;
    public final a_2.aux_2 Aux;

    @Override
    public final void Aux(String id) {
        // Log first, so the success is recorded even if saving the set throws.
        a_2.aux(this.aUx, "impression", id);
        a_2 repository = this.aUx;
        Set ids = aux;
        PreferenceStore store = repository.aUx;
        String key = a1_2.aux;
        Objects.requireNonNull(store);
        // Persist the set of impressioned in-app message ids
        a1_2.AUK(key, "PREFS_OS_IMPRESSIONED_IAMS", ids);
    }

    public Upth_2(a_2 repository, Set impressionedIds, a_2.aux_2 listener) {
        super();
        this.aUx = repository;
        this.aux = impressionedIds;
        this.Aux = listener;
    }

    @Override
    public final void aux(int code, String message, Throwable error) {
        // Log the failure before passing only the message to the listener; the code and throwable
        // go no further.
        a_2.Aux(aUx, "impression", code, message);
        Aux.onFailure(message);
    }
}
