package app.ads;

import android.content.Context;
import android.webkit.WebView;

/**
 * The web view that shows an ad; its client handles the ad's page events.
 */
public class AdWebView extends WebView {
    private AdWebViewClient client;

    public AdWebView(Context context) {
        super(context);
        // Scripts are enabled at construction, before any page can load.
        getSettings().setJavaScriptEnabled(true);
    }

    public void setClient(AdWebViewClient client) {
        this.client = client;
        setWebViewClient(client);
    }

    public Object getClient() {
        return client;
    }
}
