/*
 * Lite message type whose single default instance is created and registered with LiteMessage when
 * the class loads. dispatch answers the base class's numbered requests.
 */
package app.ads;

public final class ProtoConfig extends LiteMessage implements MessageView {
    private static final ProtoConfig DEFAULT_INSTANCE;
    private int zze;
    private long zzf = -1;
    private int zzg = 1000;

    static {
        ProtoConfig protoConfig = new ProtoConfig();
        DEFAULT_INSTANCE = protoConfig;
        LiteMessage.registerDefault(ProtoConfig.class, protoConfig);
    }

    @Override
    public final Object dispatch(int method, Object arg) {
        int index = method - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index == 2) {
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ConfigEntryVerifier.INSTANCE});
        } else if (index == 3) {
            return new ProtoConfig();
        } else {
            if (index == 4) {
                return new ProtoBuilder();
            }
            if (index != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }

    public static ProtoConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
