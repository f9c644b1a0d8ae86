/*
 * Derives the ad and config identifiers from the build's channel string and the package name.
 */
package com.melrivel.piano.ad;

import android.content.Context;

import com.melrivel.piano.R;

/**
 * This build's channel (R.string.channel) and the ad settings that depend on it.
 */
public class ChannelUtils {
    /**
     * Set by LauncherActivity from the config server; true makes the splash ad not clickable.
     */
    public static boolean adClickDisabled = false;

    /**
     * The key under which the config server keeps this app's per-channel values.
     */
    public static String getConfigKey(Context context) {
        return context.getPackageName();
    }

    /**
     * Example: a channel string of abc gives the code id abc_splash, and AdManager uses this same
     * id for its full-screen ads.
     */
    public static String getSplashCodeId(Context context) {
        return context.getString(R.string.channel) + "_splash";
    }
}
