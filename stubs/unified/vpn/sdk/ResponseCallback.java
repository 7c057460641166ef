// Stand-in for the Unified VPN SDK: a success/failure callback.
package unified.vpn.sdk;

public interface ResponseCallback {
    void success(Object response);

    void failure(SdkException error);
}
