/*
 * Marker interface: it declares no methods for implementers to provide.
 */
package app.ads;

public interface UpstreamFormatListener {
}
