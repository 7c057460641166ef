/*
 * An immutable media format whose five values are copied from a FormatBuilder at construction.
 * equals, hashCode and toString let formats be compared, used as hash keys and logged.
 */
package app.ads;

import java.util.Objects;

/**
 * An immutable media format, made from a FormatBuilder. Two formats are equal when all their
 * values are.
 */
public final class Format {
    public final String sampleType;
    public final String codecs;
    public final InitData initData;
    public final long subsampleOffsetUs;
    public final int encryptionType;

    public Format(FormatBuilder builder) {
        this.sampleType = builder.sampleType;
        this.codecs = builder.codecs;
        this.initData = builder.initData;
        this.subsampleOffsetUs = builder.subsampleOffsetUs;
        this.encryptionType = builder.encryptionType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Format)) {
            return false;
        }
        Format other = (Format) obj;
        // The primitives are compared first. Objects.equals counts two nulls as equal. InitData
        // has no equals override, so init data matches only when both formats hold the same
        // instance.
        return subsampleOffsetUs == other.subsampleOffsetUs && encryptionType == other.encryptionType
                && Objects.equals(sampleType, other.sampleType) && Objects.equals(codecs, other.codecs)
                && Objects.equals(initData, other.initData);
    }

    @Override
    public int hashCode() {
        // Hashes the same five values that equals compares, so equal formats always share a hash
        // code.
        return Objects.hash(sampleType, codecs, initData, subsampleOffsetUs, encryptionType);
    }

    @Override
    public String toString() {
        // Shows only the sample type and codecs; a null value prints as "null".
        return "Format(" + sampleType + ", " + codecs + ")";
    }
}
