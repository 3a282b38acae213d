package ui.common;

import android.view.View;

import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import ua9e2.uaa04_2;

public final class ViewClickKt {

    public static final void debounceClicks(View view, OnViewClickListener onViewClickListener, long seconds) {
        // RxView.clicks observes through the view's OnClickListener. This replaces any listener
        // already on the view, and only one such binding per view is active.
        RxView.clicks(view).ꪁ(seconds, TimeUnit.SECONDS).ꤐ(new ClickAction1Adapter(event -> {
            onViewClickListener.onEventClick();
            return uaa04_2.ꪜ;
        }));
    }


    /**
     * Same pattern as debounceClicks with a fixed one-second window.
     */
    public static final void debounceClicksOneSecond(View view, OnViewClickListener onViewClickListener) {
        RxView.clicks(view).ꪁ(1L, TimeUnit.SECONDS).ꤐ(new ThrottleAction1Adapter(event -> {
            onViewClickListener.onEventClick();
            return uaa04_2.ꪜ;
        }));
    }


    public interface OnViewClickListener {
        void onEventClick();
    }
}
