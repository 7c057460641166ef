// Stand-in for the Unified VPN SDK: a request to start the VPN service.
package unified.vpn.sdk;

public class StartVpnServiceRequest {
    public VpnServiceHolder service;
}
