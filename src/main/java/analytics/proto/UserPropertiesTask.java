package analytics.proto;

import java.util.Objects;

/**
 * Retrieves user properties for an application.
 */
public final class UserPropertiesTask extends TaskBase {
    public final MeasurementHost client;
    public final String appId;
    public final String origin;
    public final boolean includeInternal;
    public final BlockingBundleReceiver listener;

    /**
     * Creates a new measurement task.
     *
     * @param client          The client responsible for sending the request.
     * @param appId           The app being targeted.
     * @param origin          The origin of the property.
     * @param includeInternal Whether to include internal properties.
     * @param listener        The result listener for success or failure.
     */
    public UserPropertiesTask(MeasurementHost client, String appId, String origin, boolean includeInternal, BlockingBundleReceiver listener) {
        // The true flag is passed to the base task the same way as the other tasks here.
        super(client, true);
        this.client = client;
        this.appId = appId;
        this.origin = origin;
        this.includeInternal = includeInternal;
        this.listener = listener;
    }

    @Override
    public final void run() {
        MeasurementService service = client.service;
        // Fails fast with a NullPointerException if the host has no service bound when the task
        // runs.
        Objects.requireNonNull(service, "null reference");
        // The listener receives the result bundle; it is handed to the service rather than filled
        // in here.
        service.getUserProperties(appId, origin, includeInternal, listener);
    }

    @Override
    public final void onFailure() {
        // Invoke the result with a null result to indicate failure
        listener.onResult(null);
    }
}
