/*
 * Empty type handed to payload readers when they create tracks.
 */
package app.ads;

public final class TrackIdGenerator {
}
