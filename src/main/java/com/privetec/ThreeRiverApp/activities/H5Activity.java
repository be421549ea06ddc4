/*
 * Feeds BaseWebActivity the page title and URL from the title and url intent extras, and returns
 * null for both the WebViewClient and WebChromeClient hooks.
 */
package com.privetec.ThreeRiverApp.activities;

import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

public class H5Activity extends BaseWebActivity{


    @Override
    protected String setWebTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected String setLoadWebUrl() {
        return getIntent().getStringExtra("url");
    }

    @Override
    protected WebViewClient setWebViewClient() {
        return null;
    }

    @Override
    protected WebChromeClient setWebViewChromeClient() {
        return null;
    }
}
