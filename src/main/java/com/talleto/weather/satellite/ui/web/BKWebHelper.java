package com.talleto.weather.satellite.ui.web;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the agreement pages.
 */
public final class BKWebHelper {

    /**
     * Starts BKWAActivity3 with the agreement key as "url"; a null context opens nothing.
     */
    public static void showWeb1(Context context, String key, String title) {
        if (context != null) {
            context.startActivity(new Intent(context, BKWAActivity3.class).putExtra("url", key).putExtra("title", title));
        }
    }

    public interface WebLoadCallBack {
    }
}
