// Stand-in for the closed Unity UniWebView plugin (com.onevcat.uniwebview): only the members the
// Activity SDK's UniWebViewManager names. No Unity host exists in this app.
package com.onevcat.uniwebview;

public class UniWebView {
    private UniWebViewClient _webClient;

    public String getName() {
        return null;
    }
}
