package app.analytics;

/**
 * The registry's holder object: reading ConfigRegistry.configHolder makes sure every flag is
 * defined before a default value is handed out.
 */
public final class ConfigHolder {
}
