package com.privetec.ThreeRiverApp.netbase;

import android.app.Application;

import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import org.xutils.x;

/**
 * The application object: reachable statically for code that has no Context of its own.
 */
public class App extends Application {

    public static App mApp;
    public static RefWatcher mRefWatcher;

    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
        mRefWatcher = LeakCanary.install(this);
        x.Ext.init(this);
    }
}
