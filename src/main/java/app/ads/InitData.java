package app.ads;

/**
 * DRM init data of an encrypted format.
 */
public final class InitData {
}
