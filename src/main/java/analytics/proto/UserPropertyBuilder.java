/*
 * Builder over a UserProperty default instance; setIntValue calls ensureMutable before writing
 * field 4 of the held instance.
 */
package analytics.proto;

public final class UserPropertyBuilder extends MessageDescriptorBase {
    public UserPropertyBuilder() {
        super(UserProperty.getDefaultInstance());
    }

    public final void setIntValue(long value) {
        ensureMutable();
        UserProperty.setIntValue((UserProperty) instance, value);
    }
}
