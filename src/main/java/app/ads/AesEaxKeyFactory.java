package app.ads;

/**
 * The key factory of AES-EAX keys.
 */
public final class AesEaxKeyFactory extends KeyFactoryBase {
}
