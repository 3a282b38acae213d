package com.dorvonix.ui;

/**
 * Holds mipmap resource IDs as constants, taken from the app's R.
 */
public final class R$mipmap {
    public static final int icon_hot = com.talleto.weather.satellite.R.mipmap.icon_hot;
    public static final int icon_marriage = com.talleto.weather.satellite.R.mipmap.icon_marriage;
    public static final int icon_life = com.talleto.weather.satellite.R.mipmap.icon_life;
    public static final int icon_business = com.talleto.weather.satellite.R.mipmap.icon_business;
    public static final int icon_architecture = com.talleto.weather.satellite.R.mipmap.icon_architecture;
    public static final int icon_sacrifice = com.talleto.weather.satellite.R.mipmap.icon_sacrifice;

    /**
     * Private so this holder is never instantiated.
     */
    private R$mipmap() {}
}
