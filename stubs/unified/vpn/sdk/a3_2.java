// Stand-in for the Unified VPN SDK (obfuscated name kept): an SDK error in a form sent to a
// remote callback.
package unified.vpn.sdk;

public class a3_2 {
    public final SdkException error;

    public a3_2(SdkException error) {
        this.error = error;
    }
}
