package ui.common;

import android.view.View;

import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import ua9e2.uaa04_2;

public final class ViewSlowClickKt {

    public static final void debounceClicksTwoSeconds(View view, OnSlowClickListener onSlowClickListener) {
        // Fixed two-second window. Like the other helpers, this takes over the view's
        // OnClickListener.
        RxView.clicks(view).ꪁ(2L, TimeUnit.SECONDS).ꤐ(new SlowClickAction1Adapter(event -> {
            onSlowClickListener.onEventClick();
            return uaa04_2.ꪜ;
        }));
    }


    public interface OnSlowClickListener {
        void onEventClick();
    }
}
