/*
 * Checked exception that describes a renderer failure. It carries the cause, the error type and
 * code, the renderer's name and index, the format being handled, that format's support level, and
 * whether the failure is recoverable.
 */
package app.ads;

/**
 * A renderer's failure, with the format it was handling and how far it supports that format.
 */
public final class RendererException extends Exception {
    public final int type;
    public final int errorCode;
    public final String rendererName;
    public final int rendererIndex;
    public final Format format;
    public final int formatSupport;
    public final boolean isRecoverable;

    public RendererException(int type, Throwable cause, int errorCode, String rendererName, int rendererIndex,
                             Format format, int formatSupport, boolean isRecoverable) {
        // The cause goes to Exception, so getCause returns it.
        super(cause);
        this.type = type;
        this.errorCode = errorCode;
        this.rendererName = rendererName;
        this.rendererIndex = rendererIndex;
        this.format = format;
        this.formatSupport = formatSupport;
        this.isRecoverable = isRecoverable;
    }
}
