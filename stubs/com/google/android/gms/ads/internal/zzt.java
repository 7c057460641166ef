// Stand-in for Google Mobile Ads (play-services-ads) internals: the SDK's process-wide singletons.
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.internal.util.zzg;
import com.google.android.gms.ads.internal.util.zzs;

import app.ads.ServiceState;
import timing.TimeSource;

public final class zzt {
    private static final zzt INSTANCE = new zzt();
    private static final zzs UTILS = new zzs();
    private static final TimeSource CLOCK = System::currentTimeMillis;
    private static final ServiceState SERVICE_STATE = new ServiceState();
    private final zzg preferences = new zzg();

    public static zzs zzp() {
        return UTILS;
    }

    public static TimeSource zzB() {
        return CLOCK;
    }

    public static zzt zzo() {
        return INSTANCE;
    }

    public static ServiceState zzn() {
        return SERVICE_STATE;
    }

    public zzg getPreferences() {
        return preferences;
    }
}
