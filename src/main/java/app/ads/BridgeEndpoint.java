package app.ads;

/**
 * The script function in the page that receives a response.
 */
public final class BridgeEndpoint {
    /**
     * The name of the page's script function, as given.
     */
    public final String function;

    public BridgeEndpoint(String function) {
        this.function = function;
    }
}
