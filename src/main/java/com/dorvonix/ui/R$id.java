package com.dorvonix.ui;

/**
 * Holds id resource IDs as constants, taken from the app's R.
 */
public final class R$id {
    public static final int rl_top = com.talleto.weather.satellite.R.id.rl_top;
    public static final int iv_back = com.talleto.weather.satellite.R.id.iv_back;
    public static final int tv_title = com.talleto.weather.satellite.R.id.tv_title;
    public static final int fm = com.talleto.weather.satellite.R.id.fm;
    public static final int rcv_hour = com.talleto.weather.satellite.R.id.rcv_hour;
    public static final int ll_title_yi = com.talleto.weather.satellite.R.id.ll_title_yi;
    public static final int ll_title_ji = com.talleto.weather.satellite.R.id.ll_title_ji;
    public static final int rv_yj = com.talleto.weather.satellite.R.id.rv_yj;
    public static final int camera_swicth = com.talleto.weather.satellite.R.id.camera_swicth;
    public static final int surface = com.talleto.weather.satellite.R.id.surface;

    /**
     * Private so this holder is never instantiated.
     */
    private R$id() {}
}
