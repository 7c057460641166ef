package app.ads;

/**
 * Builds a Format, empty or as a copy of another one. Long.MAX_VALUE as subsampleOffsetUs means
 * sample times are not shifted.
 */
public final class FormatBuilder {
    public String sampleType;
    public String codecs;
    public InitData initData;
    public long subsampleOffsetUs = Long.MAX_VALUE;
    public int encryptionType;

    public FormatBuilder() {
    }

    /**
     * Copies every field, so an unchanged copy builds a Format equal to the original.
     */
    public FormatBuilder(Format format) {
        this.sampleType = format.sampleType;
        this.codecs = format.codecs;
        // initData is shared with the original, not duplicated.
        this.initData = format.initData;
        this.subsampleOffsetUs = format.subsampleOffsetUs;
        this.encryptionType = format.encryptionType;
    }
}
