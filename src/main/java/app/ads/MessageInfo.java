/*
 * An empty interface, returned by MessageInfoFactory.resolve.
 */
package app.ads;

public interface MessageInfo {
}
