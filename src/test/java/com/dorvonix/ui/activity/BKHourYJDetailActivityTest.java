/*
 * Robolectric test of the hours flow. It sets the calendar to 2025-06-01, taps the hours button,
 * then starts BKHourYJDetailActivity with the intent the calendar sent and checks its list.
 * PerpetualCalendarActivity fills the static hourItems before sending that intent, so the detail
 * screen finds them.
 */
package com.dorvonix.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talleto.weather.satellite.R;
import com.talleto.weather.satellite.ui.calendar.PerpetualCalendarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BKHourYJDetailActivityTest {
    @Test
    public void listsTheTwelveHoursOfTheCalendarDay() {
        PerpetualCalendarActivity calendar = Robolectric.buildActivity(PerpetualCalendarActivity.class).setup().get();
        calendar.onDateSelected(2025, 6, 1);
        calendar.findViewById(R.id.btn_hour_yj).performClick();
        BKHourYJDetailActivity activity = Robolectric.buildActivity(BKHourYJDetailActivity.class, shadowOf(calendar).getNextStartedActivity()).setup().get();

        RecyclerView list = activity.findViewById(R.id.rcv_hour);
        // Twelve rows, because take(12) drops the late 子时.
        assertEquals(12, list.getAdapter().getItemCount());
        View first = list.getLayoutManager().findViewByPosition(0);
        // The first row joins name, hours and luck with spaces, as HourYjAdapter binds them.
        assertEquals("戊子时 00:00-00:59 凶", ((TextView) first.findViewById(R.id.tv_hour_name)).getText().toString());
        assertEquals("宜 祭祀 祈福 酬神 出行 求财 见贵 订婚 嫁娶 修造 安葬 赴任", ((TextView) first.findViewById(R.id.tv_hour_yi)).getText().toString());
    }
}
