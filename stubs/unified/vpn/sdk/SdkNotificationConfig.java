// Stand-in for the Unified VPN SDK: the SDK's notification config.
package unified.vpn.sdk;

public class SdkNotificationConfig {
    public final String title;
    public final String channelId;

    public SdkNotificationConfig(Builder builder) {
        title = builder.title;
        channelId = builder.channelId;
    }

    public static class Builder {
        public String title;
        public String channelId;
    }
}
