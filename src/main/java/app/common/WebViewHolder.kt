/*
 * Process-wide mutable slot for one HybridWebView, null until assigned.
 */
package app.common

import com.brimemex.focuscafe.module.hybrid.HybridWebView

object WebViewHolder {

	var webView: HybridWebView? = null

}
