/*
 * Provides the shared web screen. onCreate inflates the layout, sets the title, configures the
 * WebView, installs the clients and loads the URL, in that order. The four abstract methods are
 * called from onCreate, so a subclass must answer them from data available then, such as its
 * intent, not from fields it sets after super.onCreate. Back first walks the page history, and
 * onDestroy releases the WebView.
 */
package com.privetec.ThreeRiverApp.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetec.ThreeRiverApp.R;

/**
 * Web page under a title bar (back button + title). Subclasses give the title, the URL and,
 * optionally, their own clients; a null client means the default one, which keeps links inside
 * this WebView.
 */
public abstract class BaseWebActivity extends AppCompatActivity implements View.OnClickListener {

    protected WebView mWebView;
    private ImageView mImageBack;
    private TextView mTextTitle;

    protected abstract String setWebTitle();

    protected abstract String setLoadWebUrl();

    protected abstract WebViewClient setWebViewClient();

    protected abstract WebChromeClient setWebViewChromeClient();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_web_activity);
        mImageBack = findViewById(R.id.factory_back);
        mTextTitle = findViewById(R.id.fatory_center_title);
        mWebView = findViewById(R.id.base_web_view);
        mImageBack.setOnClickListener(this);
        mTextTitle.setText(setWebTitle());

        WebSettings settings = mWebView.getSettings();
        // JavaScript and DOM storage are on for pages that need them; wide viewport plus overview
        // mode scales the page to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        WebViewClient webViewClient = setWebViewClient();
        mWebView.setWebViewClient(webViewClient != null ? webViewClient : new WebViewClient());
        WebChromeClient webChromeClient = setWebViewChromeClient();
        mWebView.setWebChromeClient(webChromeClient != null ? webChromeClient : new WebChromeClient());

        String url = setLoadWebUrl();
        // A null URL leaves the WebView blank rather than failing.
        if (url != null) {
            // Some callers pass the URL with a leading space.
            mWebView.loadUrl(url.trim());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.factory_back) {
            finish();
        }
    }

    //返回键先在网页内后退
    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy and then nulled so nothing later reuses the destroyed
        // view.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
