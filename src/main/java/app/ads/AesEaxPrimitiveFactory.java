package app.ads;

/**
 * The factory of AES-EAX primitives that AesEaxKeyManager hands its base.
 */
public final class AesEaxPrimitiveFactory {
}
