// Stand-in for the Unified VPN SDK: the VPN device.
package unified.vpn.sdk;

public interface Vpn {
}
