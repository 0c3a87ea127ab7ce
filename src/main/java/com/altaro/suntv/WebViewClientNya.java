/*
 * Keeps link navigation in a WebView inside that same view instead of handing the URL elsewhere.
 */
package com.altaro.suntv;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewClientNya extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
