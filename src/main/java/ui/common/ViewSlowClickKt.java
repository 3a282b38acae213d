/*
 * Runs a listener on the first click of a view, then ignores further clicks for two seconds, using
 * RxBinding's click stream with throttleFirst.
 */
package ui.common;

import android.view.View;

import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public final class ViewSlowClickKt {

    public static final void debounceClicksTwoSeconds(View view, OnSlowClickListener onSlowClickListener) {
        RxView.clicks(view).throttleFirst(2L, TimeUnit.SECONDS).subscribe(new SlowClickAction1Adapter(event -> {
            onSlowClickListener.onEventClick();
            return Unit.INSTANCE;
        }));
    }


    public interface OnSlowClickListener {
        void onEventClick();
    }
}
