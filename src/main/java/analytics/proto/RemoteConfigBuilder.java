/*
 * Builder whose first change copies the shared default RemoteConfig instance.
 */
package analytics.proto;

public final class RemoteConfigBuilder extends MessageDescriptorBase {
    public RemoteConfigBuilder() {
        super(RemoteConfig.getDefaultInstance());
    }
}
