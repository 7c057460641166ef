package com.google.android.gms.measurement.internal;

import app.analytics.AppContext;

/**
 * Stand-in for the measurement service of Google Play services: only the analytics hub that the
 * service holds (null until it is set up), which its event listeners log through.
 */
public class AppMeasurementDynamiteService {
    public AppContext appContext;
}
