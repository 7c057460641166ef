package app.ads;

public interface MessageInfoFactory {
    boolean supports(Class aClass);

    MessageInfo resolve(Class aClass);
}
