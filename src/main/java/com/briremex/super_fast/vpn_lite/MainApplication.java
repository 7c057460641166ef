/*
 * Sets up process-wide services when the app starts: onCreate creates the app-open manager, then
 * runs initVpnServices, then initializes OneSignal push, a shared MessagingClient and the Mobile
 * Ads SDK, all inside one try block. initVpnServices registers a notification channel, builds
 * client info from a stored carrier id, queues installation of three VPN transports, creates or
 * reuses a cached SDK instance, applies notification settings and starts the SDK. Other code
 * reaches the SDK instance through the static vpnAccess field after onCreate has run.
 */
package com.briremex.super_fast.vpn_lite;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.iid.FirebaseInstanceId;
import com.onesignal.OneSignal;
import com.briremex.super_fast.vpn_lite.utils.AppOpenManager;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import messaging.MessagingClient;
import spec.ClassSpecs;
import tasks.BackgroundTask;
import unified.vpn.sdk.HydraCredentialsSource;
import unified.vpn.sdk.HydraTransportFactory;
import unified.vpn.sdk.OpenVpnCredentialsSource;
import unified.vpn.sdk.OpenVpnTransportFactory;
import unified.vpn.sdk.SdkDependencies;
import unified.vpn.sdk.ConfiguredSdk;
import unified.vpn.sdk.EventListeners;
import unified.vpn.sdk.EventBus;
import unified.vpn.sdk.SdkNotificationConfig;
import unified.vpn.sdk.InstallTransportsJob;
import unified.vpn.sdk.TransportConfig;
import unified.vpn.sdk.ApplyNotificationConfigJob;
import unified.vpn.sdk.SetUpSdkJob;
import unified.vpn.sdk.SdkExecutor;
import unified.vpn.sdk.TransportsInstalledContinuation;
import unified.vpn.sdk.UnifiedSdk;
import unified.vpn.sdk.NotificationConfigContinuation;
import unified.vpn.sdk.ClientInfo;

public class MainApplication extends Application {

    /**
     * Assigned by initVpnServices; stays null if that method throws before the cache lookup
     * completes.
     */
    public static UnifiedSdk vpnAccess;           // VPN SDK access

    /**
     * Initialize VPN service access
     */
    public final void initVpnServices() {
        // Create a channel to show notifications. Required for android 8 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "" + getResources().getString(R.string.app_name);
            String description = getResources().getString(R.string.app_name) + " notification";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // This channel id must match the channelId set on the SDK notification config below,
            // or SDK notifications would target a channel that does not exist on Android 8 and
            // above.
            NotificationChannel channel = new NotificationChannel("com.briremex.super_fast.vpn_lite", name, importance);
            channel.setDescription(description);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }


        SharedPreferences preferences= getSharedPreferences("NORTHGHOST_SHAREDPREFS", Context.MODE_PRIVATE);
        ClientInfo.Builder configBuilder = new ClientInfo.Builder();
        // Reads the carrier id from private preferences, falling back to the given default string
        // when the key is absent.
        String carrierId = preferences.getString(
                "https://d1349ziiqwn27p.cloudfront.net",
                "YOUR_CARRIER_ID");
        Objects.requireNonNull(carrierId);
        configBuilder.carrierId = carrierId;

        ClientInfo vpnConfig = configBuilder.build();

        ArrayList<TransportConfig> protocols = new ArrayList<>();

        // Three transports are registered by name; both OpenVPN entries share the same factory and
        // credentials classes and differ only in their names.
        protocols.add(new TransportConfig("hydra", ClassSpecs.of(HydraTransportFactory.class),
                ClassSpecs.of(HydraCredentialsSource.class)
        ));
        protocols.add(new TransportConfig("openvpn_tcp", ClassSpecs.of(OpenVpnTransportFactory.class),
                ClassSpecs.of(OpenVpnCredentialsSource.class)
        ));
        protocols.add(new TransportConfig("openvpn_udp", ClassSpecs.of(OpenVpnTransportFactory.class),
                ClassSpecs.of(OpenVpnCredentialsSource.class)
        ));

        SdkExecutor protocolHandler = SdkDependencies.getInstance().sdkExecutor;
        Objects.requireNonNull(protocolHandler);
        // Transport installation runs on the SDK executor, and its continuation runs afterwards on
        // the main executor.
        BackgroundTask.run(new InstallTransportsJob(protocolHandler, protocols), protocolHandler.executor, null)
                .thenOn(new TransportsInstalledContinuation(), SdkDependencies.MAIN_EXECUTOR);

        EventBus bus = new EventBus();
        EventListeners events = new EventListeners(bus);

        // Init access to VPN service, cached under a fixed key
        SdkDependencies.getInstance();
        ConcurrentHashMap accessCache = UnifiedSdk.instances;
        UnifiedSdk access;
        // Locking the shared instances map makes the lookup and put one step, so repeated calls
        // reuse the ConfiguredSdk stored under the fixed key and queue its SetUpSdkJob only when
        // it is first created.
        synchronized (accessCache) {
            access = (UnifiedSdk) accessCache.get("[vpnAccess]");
            if (access == null) {
                access = new ConfiguredSdk(vpnConfig, events);
                SdkDependencies.getInstance();
                SdkExecutor accessHandler = SdkDependencies.getInstance().sdkExecutor;
                Objects.requireNonNull(accessHandler);
                BackgroundTask.run(new SetUpSdkJob(accessHandler, vpnConfig, events), accessHandler.executor, null);
                accessCache.put("[vpnAccess]", access);
            }
        }
        vpnAccess = access;

        SdkNotificationConfig.Builder notificationConfig = new SdkNotificationConfig.Builder();
        notificationConfig.title = getResources().getString(R.string.app_name);
        notificationConfig.channelId = "com.briremex.super_fast.vpn_lite";
        SdkNotificationConfig config = new SdkNotificationConfig(notificationConfig);
        SdkExecutor serviceHandler = SdkDependencies.getInstance().sdkExecutor;
        Objects.requireNonNull(serviceHandler);
        // Notification settings are applied asynchronously, and the continuation is attached with
        // then, with no executor given.
        BackgroundTask.run(new ApplyNotificationConfigJob(serviceHandler, config), serviceHandler.executor, null)
                .then(NotificationConfigContinuation.INSTANCE);

        // Starting the SDK comes last, after the setup jobs above have been queued.
        SdkDependencies.getInstance()
                .starter
                .start();
    }

    /**
     * Any exception in the block below is logged and ends the remaining setup steps without failing
     * startup.
     * Later services then stay uninitialized.
     */
    @Override
    public final void onCreate() {
        super.onCreate();

        try {

            new AppOpenManager(this);

            initVpnServices();

            OneSignal.initWithContext(this);
            // OneSignal Initialization
            OneSignal.setAppId(getString(R.string.onsignalappid));

            MessagingClient messagingClient;
            // Creation under the class lock keeps a single MessagingClient for the whole process.
            synchronized (MessagingClient.class) {
                if (MessagingClient.instance == null) {
                    MessagingClient.instance = new MessagingClient(FirebaseInstanceId.getInstance());
                }
                messagingClient = MessagingClient.instance;
            }
            messagingClient.start();


            // Initialize the Google Mobile Ads SDK
            MobileAds.initialize(this, initializationStatus -> {
            });

        }catch (Exception e){
            // Errors are only logged, so the app keeps running with whatever was set up before the
            // failure.
            Log.e("MainApplication", "Start-up setup failed", e);
        }
    }
}
