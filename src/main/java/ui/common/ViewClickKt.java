/*
 * Connects a listener to a view's RxBinding click stream with throttleFirst. The first click in
 * each window runs the listener and later clicks in that window are dropped.
 */
package ui.common;

import android.view.View;

import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public final class ViewClickKt {

    /**
     * seconds is the window length; with 3, clicks in the 3 seconds after an accepted one are
     * ignored.
     */
    public static final void debounceClicks(View view, OnViewClickListener onViewClickListener, long seconds) {
        // The returned Subscription is not kept, so nothing here unsubscribes.
        RxView.clicks(view).throttleFirst(seconds, TimeUnit.SECONDS).subscribe(new ClickAction1Adapter(event -> {
            onViewClickListener.onEventClick();
            return Unit.INSTANCE;
        }));
    }


    public static final void debounceClicksOneSecond(View view, OnViewClickListener onViewClickListener) {
        RxView.clicks(view).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new ThrottleAction1Adapter(event -> {
            onViewClickListener.onEventClick();
            return Unit.INSTANCE;
        }));
    }


    public interface OnViewClickListener {
        void onEventClick();
    }
}
