package app.ads;

/**
 * An ad request failed; errorCode says why (1: no payload).
 */
public class AdRequestException extends Exception {
    public final int errorCode;

    public AdRequestException(int errorCode) {
        // The code is in the message, so logs show it without unwrapping.
        super("ad request failed with error " + errorCode);
        this.errorCode = errorCode;
    }
}
