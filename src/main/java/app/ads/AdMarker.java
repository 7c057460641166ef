package app.ads;

/** A marker object told apart by its kind. */
public final class AdMarker {

    public final int kind;

    public AdMarker(int kind) {
        this.kind = kind;
    }
}
