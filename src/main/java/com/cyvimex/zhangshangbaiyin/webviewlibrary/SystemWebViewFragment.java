/*
 * Builds a fragment that shows a single WebView loading the url given in its arguments. Both
 * factories store url, title, showTitle and inTab in the argument bundle, but onCreateView reads
 * back only url. The WebView it creates is the fragment's root view, and it is also what the
 * scroll layout around the fragment scrolls.
 */
package com.cyvimex.zhangshangbaiyin.webviewlibrary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;

/** Shows a web page inside a screen (a home page tab or a shop page). */
public class SystemWebViewFragment extends Fragment implements ScrollableHelper.ScrollableContainer {

    public static SystemWebViewFragment newInstance(String url, String title, boolean showTitle, boolean inTab) {
        SystemWebViewFragment fragment = new SystemWebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        args.putBoolean("showTitle", showTitle);
        args.putBoolean("inTab", inTab);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as newInstance with inTab set to false.
     */
    public static SystemWebViewFragment create(String url, String title, boolean showTitle) {
        return newInstance(url, title, showTitle, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        // A fragment created without a factory has no arguments, and a null url loads nothing. In
        // either case the WebView stays blank.
        String url = getArguments() != null ? getArguments().getString("url") : null;
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }

    @Override
    public View getScrollableView() {
        // getView returns the WebView, since onCreateView returns it as the root. It is null
        // before the view is created and after it is destroyed.
        return getView();
    }
}
