package app.ads;

/**
 * A key format with the output prefix type of the keys made from it.
 */
public final class KeyFormatEntry {
    public final AesEaxKeyFormat keyFormat;
    /**
     * Kept as a plain int code; this class does not check it.
     */
    public final int outputPrefixType;

    public KeyFormatEntry(AesEaxKeyFormat keyFormat, int outputPrefixType) {
        this.keyFormat = keyFormat;
        this.outputPrefixType = outputPrefixType;
    }
}
