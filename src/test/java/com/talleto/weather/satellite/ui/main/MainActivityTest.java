/*
 * Tests the main screen's consent dialog and the rows that open other screens. start builds a
 * fresh activity, idles the main looper so the dialog queued at startup shows, and returns the
 * latest dialog. started takes the next started intent and describes it as its class name plus its
 * url extra when there is one. The consent test covers both links and the three ways of answering.
 * The row test agrees first and then checks where each row leads.
 */
package com.talleto.weather.satellite.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.talleto.weather.satellite.R;
import com.talleto.weather.satellite.ui.air.BKPersonalWeatherActivity;
import com.talleto.weather.satellite.ui.calendar.PerpetualCalendarActivity;
import com.talleto.weather.satellite.ui.guide.LifeGuideActivity;
import com.talleto.weather.satellite.ui.mine.BKFeedbackActivity;
import com.talleto.weather.satellite.ui.web.BKWAActivity3;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        // utilcodex keeps the Application of an earlier test in a static field
        Utils.init(RuntimeEnvironment.getApplication());
    }

    private Dialog start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dialog only appears after queued main-thread work has run.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private String started() {
        // getNextStartedActivity removes the intent from Robolectric's queue, so each call sees
        // the next screen that was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        String url = intent.getStringExtra("url");
        return intent.getComponent().getClassName() + (url == null ? "" : " " + url);
    }

    @Test
    public void consentDialogLinksAndButtons() {
        Dialog dialog = start();
        assertEquals("欢迎使用天气万年历", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        TextView agreement = dialog.findViewById(R.id.tv_agreement);
        // The spans come back in text order. As the asserts show, the first opens the privacy
        // agreement and the second the user agreement.
        ClickableSpan[] links = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        links[0].onClick(agreement);
        assertEquals(BKWAActivity3.class.getName() + " privacy_agreement", started());
        links[1].onClick(agreement);
        assertEquals(BKWAActivity3.class.getName() + " user_agreement", started());

        dialog.findViewById(R.id.tv_agree).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // Each start() builds a new activity and dialog, so cancel is tested on a fresh screen,
        // where it finishes the activity.
        start().findViewById(R.id.tv_cancel).performClick();
        assertTrue(activity.isFinishing());

        // Back on the dialog is handled like cancel and finishes the activity.
        start().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mineRowsOpenTheirScreens() {
        start().findViewById(R.id.tv_agree).performClick();
        // rows and screens are parallel arrays: entry i of one matches entry i of the other.
        int[] rows = {R.id.cstl_fifteen_weather, R.id.cstl_life_guide, R.id.cstl_perpetual_calendar, R.id.rl_ys, R.id.rl_user, R.id.rl_feedback};
        String[] screens = {BKPersonalWeatherActivity.class.getName(), LifeGuideActivity.class.getName(), PerpetualCalendarActivity.class.getName(),
                BKWAActivity3.class.getName() + " privacy_agreement", BKWAActivity3.class.getName() + " user_agreement", BKFeedbackActivity.class.getName()};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            assertEquals(screens[i], started());
        }
    }
}
