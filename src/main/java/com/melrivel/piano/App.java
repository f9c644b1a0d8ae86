/*
 * Application start-up. It stores the application context in a static field for code that has
 * none, then sets up the network client and Bmob, using the app id from resources.
 */
package com.melrivel.piano;

import android.app.Application;
import android.content.Context;

import cn.bmob.v3.Bmob;

import com.melrivel.piano.tools.NetworkInit;

/**
 * The application: keeps the context for the parts that have none of their own and starts the
 * network client and the Bmob cloud before the first screen.
 */
public class App extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the two initialisers, so getContext() returns a value for the rest of
        // the process.
        context = getApplicationContext();
        NetworkInit.initNetwork(this);
        Bmob.initialize(this, getString(R.string.bmob_app_id));
    }
}
