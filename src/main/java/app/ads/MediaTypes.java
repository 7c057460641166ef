package app.ads;

import java.util.Arrays;
import java.util.List;

/**
 * Knows the sample types whose every sample can be decoded on its own.
 */
public final class MediaTypes {
    private static final List<String> ALL_SYNC = Arrays.asList("audio/mpeg", "audio/mpeg-L1", "audio/mpeg-L2",
            "audio/raw", "audio/g711-alaw", "audio/g711-mlaw", "audio/flac", "audio/ac3", "audio/eac3",
            "audio/eac3-joc");

    private MediaTypes() {
    }

    /** AAC counts only with a codecs string, and not as xHE-AAC (object type 42), which has non-sync frames. */
    public static boolean allSamplesAreSync(String sampleType, String codecs) {
        if ("audio/mp4a-latm".equals(sampleType)) {
            // "mp4a.40.2" passes, "mp4a.40.42" fails, and null codecs fail.
            return codecs != null && codecs.startsWith("mp4a.40.") && !codecs.equals("mp4a.40.42");
        }
        // Only exact matches count; other types, null included, answer false.
        return ALL_SYNC.contains(sampleType);
    }
}
