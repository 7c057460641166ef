package app.ads;

/** An action run on a value. */
public interface AdAction {

    void apply(Object value);
}
