// Stand-in for the Unified VPN SDK: a transport with its factory and
// credentials source.
package unified.vpn.sdk;

import spec.ClassSpecs;

public class TransportConfig {
    public final String name;
    public final ClassSpecs<?> factory;
    public final ClassSpecs<?> credentials;

    public TransportConfig(String name, ClassSpecs<?> factory, ClassSpecs<?> credentials) {
        this.name = name;
        this.factory = factory;
        this.credentials = credentials;
    }
}
