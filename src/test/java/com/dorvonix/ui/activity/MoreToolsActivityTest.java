/*
 * Drives a calculator activity by tapping its key grid by the labels the keys show. It then checks
 * the display, the base-conversion dialog and the amount spelled out in Chinese. press finds keys
 * by their text. chooseBase opens the base dialog with the 进制 key, taps one option and asserts
 * that the dialog closed. All steps run in order on one activity, so each result feeds the next.
 */
package com.dorvonix.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talleto.weather.satellite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MoreToolsActivityTest {
    private MoreToolsActivity activity;

    /**
     * For each label, every grid child whose text matches exactly is clicked. A label with no key
     * is skipped silently, so a typo only shows up later as a wrong result.
     */
    private void press(String... keys) {
        ViewGroup grid = activity.findViewById(R.id.grid_keys);
        for (String key : keys) {
            for (int i = 0; i < grid.getChildCount(); i++) {
                TextView button = (TextView) grid.getChildAt(i);
                if (button.getText().toString().equals(key)) {
                    button.performClick();
                }
            }
        }
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * This relies on the latest dialog being the one the 进制 key opened, and on every option,
     * cancel included, dismissing it.
     */
    private void chooseBase(int optionId) {
        press("进制");
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(optionId).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void calculatesConvertsAndSpellsOut() {
        activity = Robolectric.buildActivity(MoreToolsActivity.class).setup().get();
        assertEquals("计算器", text(R.id.tv_title));

        // Worked: 12 × 3 is 36, and 36 − 6 is 30.
        press("1", "2", "×", "3", "−", "6", "=");
        assertEquals("30", text(R.id.tv_display));
        // The displayed 30 carries into the next operation: 30 ÷ 4 = 7.5, so fractions are kept.
        press("÷", "4", "=");
        assertEquals("7.5", text(R.id.tv_display));

        chooseBase(R.id.tv_base_2);
        // 111 in binary is 7, so only the integer part of 7.5 is converted.
        assertEquals("二进制：111", text(R.id.tv_result));
        chooseBase(R.id.tv_base_16);
        assertEquals("十六进制：7", text(R.id.tv_result));
        // Cancel closes the dialog and leaves the previous hexadecimal result in place.
        chooseBase(R.id.tv_cancel);
        assertEquals("十六进制：7", text(R.id.tv_result));

        press("大写");
        // 7.5 is spelled as 7 元 and 5 角.
        assertEquals("柒元伍角", text(R.id.tv_result));
        // C clears the display, then 17 digits are typed, one more than the converter accepts.
        press("C", "1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "1", "2", "3", "4", "5", "6", "7", "大写");
        assertEquals("数值太大无法转换", text(R.id.tv_result));

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
