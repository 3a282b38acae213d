/*
 * Static helpers for the system status bar. getStatusBarHeight reads the platform dimen and falls
 * back to 24dp. applyStatusBarPadding uses that height to push a view's content below the bar.
 * setLightStatusBar changes one flag on the window's decor view to switch the icon tint.
 */
package ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 状态栏相关工具方法
 */
public final class StatusBarKt {

    /**
     * 获取状态栏高度（px），获取不到时返回 24dp
     *
     * @param context 上下文
     * @return 状态栏高度（px）
     */
    public static final int getStatusBarHeight(Context context) {
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            return context.getResources().getDimensionPixelSize(identifier);
        }
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, Resources.getSystem().getDisplayMetrics());
    }


    public static final void applyStatusBarPadding(Context context, View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Only a fixed positive height grows. MATCH_PARENT and WRAP_CONTENT are negative constants
        // and stay as they are, so the added top padding does not squeeze the content.
        if (layoutParams != null && layoutParams.height > 0) {
            layoutParams.height += getStatusBarHeight(context);
        }
        // Each call adds the height again, so applying it twice doubles the padding.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(context), view.getPaddingRight(), view.getPaddingBottom());
    }


    public static final void setLightStatusBar(Activity activity, boolean light) {
        Window window = activity.getWindow();
        int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR gives dark status bar icons. Only that bit changes, so the
        // other flags survive.
        int value = light ? systemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : systemUiVisibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(value);
    }
}
