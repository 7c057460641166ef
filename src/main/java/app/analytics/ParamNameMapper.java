package app.analytics;

/**
 * Names events, params and user properties in debug text; names are shown as they were logged.
 */
public final class ParamNameMapper {
    /**
     * Every mapping here returns its input unchanged, null included.
     */
    public final String mapEventName(String name) {
        return name;
    }

    public final String mapParamName(String name) {
        return name;
    }

    public final String mapName(String name) {
        return name;
    }
}
