package app.analytics;

/**
 * A string that the logger may print as it is, even when it sanitises its arguments.
 */
public final class LogValue {
    public final String text;

    /**
     * Stores the text as given; a null text is not rejected here.
     */
    public LogValue(String text) {
        this.text = text;
    }
}
