package app.ads;

/**
 * One parameter value of a bridge request.
 */
public final class ParamValue {
    /**
     * May be null; JsonHelper.putValue passes it to JSONObject.put as it is.
     */
    public final String value;

    public ParamValue(String value) {
        this.value = value;
    }
}
