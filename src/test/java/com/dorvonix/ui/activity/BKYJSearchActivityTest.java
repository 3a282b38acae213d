/*
 * Robolectric test of the 宜忌 search round trip. It opens BKYJSearchActivity from the calendar,
 * checks the grid and tabs, taps a header and then an item, and feeds the search's result back
 * into the calendar by hand. A second, hand-built result checks the message shown when no day
 * within a year matches.
 */
package com.dorvonix.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talleto.weather.satellite.R;
import com.talleto.weather.satellite.ui.calendar.PerpetualCalendarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BKYJSearchActivityTest {
    @Test
    public void returnsATopicThatTheCalendarFinds() {
        PerpetualCalendarActivity calendar = Robolectric.buildActivity(PerpetualCalendarActivity.class).setup().get();
        calendar.onDateSelected(2025, 6, 1);
        calendar.findViewById(R.id.btn_search_yj).performClick();
        Intent request = shadowOf(calendar).getNextStartedActivityForResult().intent;
        BKYJSearchActivity search = Robolectric.buildActivity(BKYJSearchActivity.class, request).setup().get();

        RecyclerView grid = search.findViewById(R.id.rv_yj);
        // Sixty cells, group titles and items together.
        assertEquals(60, grid.getAdapter().getItemCount());
        View header = grid.findViewHolderForAdapterPosition(0).itemView;
        View topic = grid.findViewHolderForAdapterPosition(1).itemView;
        // The header cell at position 0 shows its icon; the item cell at position 1 hides it.
        assertEquals(View.VISIBLE, header.findViewById(R.id.iv_topic).getVisibility());
        assertEquals(View.GONE, topic.findViewById(R.id.iv_topic).getVisibility());

        View yi = search.findViewById(R.id.ll_title_yi);
        assertTrue(yi.isSelected());
        // Switches to the 忌 tab, so the item tapped below comes back with pageIndex 2.
        search.findViewById(R.id.ll_title_ji).performClick();
        assertFalse(yi.isSelected());

        // TopicClickListener ignores header taps, so the search must stay open.
        header.performClick();
        assertFalse(search.isFinishing());
        topic.performClick();
        ShadowActivity result = shadowOf(search);
        // Robolectric does not deliver activity results by itself, so the search's result is
        // passed to the calendar's onActivityResult here.
        shadowOf(calendar).receiveResult(request, result.getResultCode(), result.getResultIntent());
        // 婚嫁 is 嫁娶 in the almanac: the next day whose 忌 holds it
        TextView day = calendar.findViewById(R.id.tv_solar);
        assertEquals("2025年6月2日 星期一", day.getText().toString());

        // pageIndex 1 asks for 宜. No day within a year lists 探病, so a toast appears and the date
        // stays on 6月2日.
        shadowOf(calendar).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("topic", "探病").putExtra("pageIndex", 1));
        assertEquals("一年内没有宜探病的日子", ShadowToast.getTextOfLatestToast());
        assertEquals("2025年6月2日 星期一", day.getText().toString());
    }
}
