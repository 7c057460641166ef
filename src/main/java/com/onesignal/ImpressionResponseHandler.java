/*
 * Handles the response to an in-app message impression request. On success it logs the response
 * and saves the set of impressioned ids in the "OneSignal" preferences. On failure it logs the
 * status and message and passes the message to the listener.
 */
package com.onesignal;

import java.util.Objects;
import java.util.Set;

public final class ImpressionResponseHandler extends OneSignalRestClient.ResponseHandler {
    public final OSInAppMessageRepository repository;
    public final Set impressionedIds;
    public final OSInAppMessageRepository.OSInAppMessageRequestResponse listener;

    @Override
    public final void onSuccess(String response) {
        OSInAppMessageRepository.printHttpSuccessForInAppMessageRequest(this.repository, "impression", response);
        // Throws NullPointerException when the repository has no preference store, and then
        // nothing is saved. The save itself goes through the app context, not this store.
        Objects.requireNonNull(repository.sharedPreferences);
        // Persist the set of impressioned in-app message ids
        OneSignalPrefs.saveStringSet(OneSignalPrefs.PREFS_ONESIGNAL, "PREFS_OS_IMPRESSIONED_IAMS", impressionedIds);
    }

    public ImpressionResponseHandler(OSInAppMessageRepository repository, Set impressionedIds, OSInAppMessageRepository.OSInAppMessageRequestResponse listener) {
        super();
        this.repository = repository;
        this.impressionedIds = impressionedIds;
        this.listener = listener;
    }

    @Override
    public final void onFailure(int code, String message, Throwable error) {
        OSInAppMessageRepository.printHttpErrorForInAppMessageRequest(repository, "impression", code, message);
        listener.onFailure(message);
    }
}
