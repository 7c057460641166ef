// Stand-in for the Unified VPN SDK (obfuscated name kept): the VPN device.
package unified.vpn.sdk;

public interface li {
}
