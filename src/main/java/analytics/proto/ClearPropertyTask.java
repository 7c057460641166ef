/*
 * Holds a request to clear one conditional user property. The constructor captures the host and
 * the property's name, origin and params, and run later passes them to the host's current
 * MeasurementService.
 */
package analytics.proto;

import android.os.Bundle;

import java.util.Objects;

public final class ClearPropertyTask extends TaskBase {
    public final MeasurementHost client;
    public final String name;
    public final String origin;
    public final Bundle params;

    public ClearPropertyTask(MeasurementHost client, String name, String origin, Bundle params) {
        super(client,true);
        this.client = client;
        this.name = name;
        this.origin=origin;
        this.params =params;
    }

    @Override
    public final void run() {
        MeasurementService service = this.client.service;
        // Throws NullPointerException with this message when the host has no service, so the clear
        // call is skipped.
        Objects.requireNonNull(service, "null reference");
        service.clearConditionalUserProperty(name,origin,params);
    }
}
