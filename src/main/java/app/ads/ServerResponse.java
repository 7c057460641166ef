package app.ads;

/**
 * Declares no members; it serves only as a type.
 */
public class ServerResponse {
}
