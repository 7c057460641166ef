/*
 * Mutable holder for one native ad's assets: three web view slots, single objects such as
 * headline, body, icon and star rating, a list of images and a map of extra assets by name.
 */
package app.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The assets of a native ad; guarded by its own lock.
 */
public final class NativeAdAssets {
    public AdWebView primaryWebView;
    public AdWebView secondaryWebView;
    public AdWebView tertiaryWebView;
    public Object mediaContent;
    public Object headline;
    public Object body;
    public Object callToAction;
    public Object advertiser;
    public Object icon;
    public Object store;
    public Object price;
    public Object starRating;
    public Object videoController;
    public Object adChoicesInfo;
    public Object customTemplate;
    /**
     * The list and map references are final, but their contents change in place.
     */
    public final List<Object> images = new ArrayList<>();
    public final Map<String, Object> extraAssets = new HashMap<>();
}
