// Stand-in for the Unified VPN SDK (obfuscated name kept): the SDK's notification config.
package unified.vpn.sdk;

public class hd {
    public final String title;
    public final String channelId;

    public hd(AUZ_2 builder) {
        title = builder.aux;
        channelId = builder.auX;
    }

    public static class AUZ_2 {
        public String aux;
        public String auX;
    }
}
