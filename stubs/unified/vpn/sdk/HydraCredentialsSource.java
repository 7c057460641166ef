// Stand-in for the Unified VPN SDK: a transport class named in the transport config.
package unified.vpn.sdk;

public class HydraCredentialsSource {
}
