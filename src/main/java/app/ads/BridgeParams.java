package app.ads;

import java.util.Map;

/**
 * The parameters of a bridge request, by name.
 */
public final class BridgeParams {
    /**
     * A raw map; names and values are not type-checked here.
     */
    public final Map values;

    public BridgeParams(Map values) {
        this.values = values;
    }
}
