/*
 * Two-step lookup of MessageInfo by message class: supports tests a class, and resolve returns its
 * info.
 */
package app.ads;

public interface MessageInfoFactory {
    boolean supports(Class messageClass);

    MessageInfo resolve(Class messageClass);
}
