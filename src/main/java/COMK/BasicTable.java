/*
 * Adds nothing to BufferTable and is final.
 */
package COMK;

public final class BasicTable extends BufferTable {}
