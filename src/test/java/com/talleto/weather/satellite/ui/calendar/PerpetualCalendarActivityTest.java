/*
 * Tests a calendar activity that shows the solar date, the lunar date and the day's 宜 and 忌 lists,
 * together with its date-picker dialog. pickNext reopens the dialog each time, steps the year or
 * month wheel, and leaves the picker view in a field for later reads. The test sets a date
 * directly with onDateSelected, steps the picker, and then confirms or cancels.
 */
package com.talleto.weather.satellite.ui.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nlf.calendar.Solar;
import com.talleto.weather.satellite.R;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PerpetualCalendarActivityTest {
    private PerpetualCalendarActivity activity;
    /**
     * Set by pickNext and read only after a call to it.
     */
    private ViewGroup picker;

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Opens 选择日期 and taps the + of the year (0) or month (1) wheel. */
    private Dialog pickNext(int wheel) {
        activity.findViewById(R.id.btn_select_date).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        picker = dialog.findViewById(R.id.calendar_view);
        ((ViewGroup) ((ViewGroup) picker.getChildAt(0)).getChildAt(wheel)).getChildAt(0).performClick();
        return dialog;
    }

    @Test
    public void showsTodayThenTheDayPickedInTheDialog() {
        activity = Robolectric.buildActivity(PerpetualCalendarActivity.class).setup().get();
        // The expected text is built from the same lunar library for today's date, so the
        // assertion holds on any day the test runs.
        assertEquals("宜 " + String.join(" ", Solar.fromDate(new Date()).getLunar().getDayYi()), text(activity.findViewById(R.id.tv_yi)));

        // Months here start at 1, since one step forward from month 1 lands on February below.
        activity.onDateSelected(2025, 1, 31);
        Dialog dialog = pickNext(1);
        // February has no 31st: the day becomes its last
        assertEquals("2025年2月28日", text(dialog.findViewById(R.id.tv_date_title)));
        // The picker's second child shows the lunar date of the picked day.
        assertEquals("农历二〇二五年二月初一", text(picker.getChildAt(1)));
        dialog.findViewById(R.id.tv_confirm).performClick();
        // Confirming copies the picked day to the activity, and 2025-02-28 is a Friday.
        assertEquals("2025年2月28日 星期五", text(activity.findViewById(R.id.tv_solar)));
        assertEquals("宜 会亲友 冠笄 安床 会亲友 安机械 祭祀 祈福 求嗣 经络", text(activity.findViewById(R.id.tv_yi)));
        assertEquals("忌 嫁娶 开市 动土 作灶 安葬", text(activity.findViewById(R.id.tv_ji)));

        // The dialog reopens on the confirmed day, so a step of the year gives 2026-02-28.
        dialog = pickNext(0);
        assertEquals("2026年2月28日", text(dialog.findViewById(R.id.tv_date_title)));
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel leaves the activity on the last confirmed day.
        assertEquals("2025年2月28日 星期五", text(activity.findViewById(R.id.tv_solar)));
    }
}
