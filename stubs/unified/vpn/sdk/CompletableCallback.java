// Stand-in for the Unified VPN SDK: a completion callback.
package unified.vpn.sdk;

public interface CompletableCallback {
    void complete();

    void error(SdkException error);
}
