package COMH;

import content.ContentView;

/**
 * Holds the two versions fixed at construction; both fields are final, so they can never change
 * after that.
 */
public abstract class LayoutCallback {

    public final int startVersion;

    public final int endVersion;


    public LayoutCallback(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public abstract void migrate(ContentView database);
}
