package prefs;

/**
 * The push service's preference store, handed to the repositories that save preferences.
 */
public class PreferenceStore {
}
