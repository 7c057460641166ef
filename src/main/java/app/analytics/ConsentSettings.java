package app.analytics;

/**
 * A snapshot of the consent state: granted, denied, or unset (null) for each consent type.
 */
public final class ConsentSettings {
    public final Boolean adStorage;
    public final Boolean analyticsStorage;

    public ConsentSettings(Boolean adStorage, Boolean analyticsStorage) {
        this.adStorage = adStorage;
        this.analyticsStorage = analyticsStorage;
    }

    public final Boolean get(ConsentType type) {
        // Every type other than AD_STORAGE maps to analyticsStorage.
        return type == ConsentType.AD_STORAGE ? adStorage : analyticsStorage;
    }

    /** "G1" followed by 1 (granted), 0 (denied) or - (unset) for each consent type in order. */
    public final String encode() {
        StringBuilder builder = new StringBuilder("G1");
        for (ConsentType type : ConsentType.ALL_TYPES) {
            Boolean value = get(type);
            // The order of ALL_TYPES must match storedConsent, which reads ad storage at index 2
            // and analytics storage at index 3.
            builder.append(value == null ? '-' : value ? '1' : '0');
        }
        return builder.toString();
    }
}
