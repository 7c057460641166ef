// Stand-in for the Unified VPN SDK: a typed success/failure callback.
package unified.vpn.sdk;

public interface Callback<T> {
    void success(T value);

    void failure(VpnException error);
}
