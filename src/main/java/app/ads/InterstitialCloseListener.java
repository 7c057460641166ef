/*
 * When the ad signals close, forwards the event to the web view's client as handleClose. If the
 * web view has no client, the close is ignored.
 */
package app.ads;

public final class InterstitialCloseListener implements AdEventListener {
    public final AdWebView webView;

    public InterstitialCloseListener(AdWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onClose() {
        if (this.webView.getClient() != null) {
            ((AdWebViewClient) this.webView.getClient()).handleClose();
        }
    }
}
