package ua91b.ua86f.uaa9c.uaa9c.ua910.uaa9c.ua910;

import com.blankj.utilcode.util.SPUtils;

/**
 * Stand-in for the maker's lookup of the address stored for an agreement key: it reads the address
 * stored in the app's settings under the key itself, null when none is stored.
 */
public final class uaa9c {
    public static String ꤝ(String key) {
        return SPUtils.getInstance().getString(key, null);
    }
}
