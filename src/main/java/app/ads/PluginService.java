/*
 * An empty class. PluginFactory creates a new instance of it on each call.
 */
package app.ads;

public class PluginService {
}
