/*
 * Holds integer IDs for four card background and shadow color resources as static constants.
 */
package androidx.cardview;

public final class R$color {
    public static final int cardview_dark_background = 2131099691;
    public static final int cardview_light_background = 2131099692;
    public static final int cardview_shadow_end_color = 2131099693;
    public static final int cardview_shadow_start_color = 2131099694;

    /**
     * The private constructor stops instances from being created.
     */
    private R$color() {}
}
