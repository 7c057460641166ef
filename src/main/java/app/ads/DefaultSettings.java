/*
 * Concrete BaseSettings that adds no members, so it behaves exactly as BaseSettings.
 */
package app.ads;

public final class DefaultSettings extends BaseSettings {
}
