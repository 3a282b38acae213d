package com.dorvonix.ui;

/**
 * Holds layout resource IDs as constants, taken from the app's R.
 */
public final class R$layout {
    public static final int activity_more_tools = com.talleto.weather.satellite.R.layout.activity_more_tools;
    public static final int activity_ruler_c = com.talleto.weather.satellite.R.layout.activity_ruler_c;
    public static final int bk_activity_hour_yj_detail = com.talleto.weather.satellite.R.layout.bk_activity_hour_yj_detail;
    public static final int bk_activity_search_yj = com.talleto.weather.satellite.R.layout.bk_activity_search_yj;

    /**
     * Private so this holder is never instantiated.
     */
    private R$layout() {}
}
