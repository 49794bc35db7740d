/*
 * Fills the screen with a WebView and loads the url extra of the starting intent, when the intent
 * has one.
 */
package com.cyvimex.zhangshangbaiyin.webviewlibrary;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/** Shows the web page of its {@code url} extra. */
public class SystemWebviewActivity extends Activity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /** The page's url. */
    public String getUrl() {
        // webView is set in onCreate, so call this only after creation. The result is the current
        // page, which after links or redirects can differ from the extra.
        return webView.getUrl();
    }
}
