// Stand-in for the closed Unity UniWebView plugin (com.onevcat.uniwebview).
package com.onevcat.uniwebview;

public class UniWebViewClient {
}
