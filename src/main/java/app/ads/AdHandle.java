/*
 * Interface with one process method, taking no arguments and returning nothing.
 */
package app.ads;

public interface AdHandle {

    void process();
}
