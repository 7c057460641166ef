package COMH;

import content.ContentView;

/**
 * Holds the two sort values fixed at construction; both fields are final, so they can never change
 * after that.
 */
public abstract class LayoutCallback {

    public final int sortKey;

    public final int sortOrder;


    public LayoutCallback(int sortKey, int sortOrder) {
        this.sortKey = sortKey;
        this.sortOrder = sortOrder;
    }

    public abstract void dispatch(ContentView contentView);
}
