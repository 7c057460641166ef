package app.ads;

/**
 * The enum verifier named in ProtoConfig's message info.
 */
public final class ConfigEntryVerifier {
    /**
     * The one shared instance; it holds no state.
     */
    public static final ConfigEntryVerifier INSTANCE = new ConfigEntryVerifier();
}
