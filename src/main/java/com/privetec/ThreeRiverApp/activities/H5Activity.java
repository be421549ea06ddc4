package com.privetec.ThreeRiverApp.activities;

import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

/**
 * Web page screen whose title and URL come from the "title" and "url" intent extras. Either is
 * null if absent.
 */
public class H5Activity extends BaseWebActivity{


    @Override
    protected String setWebTitle() {
        String title = getIntent().getStringExtra("title");
        return title;
    }

    @Override
    protected String setLoadWebUrl() {
        String h5Url = getIntent().getStringExtra("url");
        return h5Url;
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
