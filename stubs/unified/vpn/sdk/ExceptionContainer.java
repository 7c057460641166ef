// Stand-in for the Unified VPN SDK: an SDK error in a form sent to a
// remote callback.
package unified.vpn.sdk;

public class ExceptionContainer {
    public final SdkException error;

    public ExceptionContainer(SdkException error) {
        this.error = error;
    }
}
