/*
 * Checks that debounceClicks lets only the first of two clicks in quick succession reach the
 * action.
 */
package ui.common;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewClickKtTest {

    @Test
    public void aSecondClickInsideTheWindowIsDropped() {
        View view = new View(RuntimeEnvironment.getApplication());
        int[] clicks = {0};
        ViewClickKt.debounceClicks(view, () -> clicks[0]++, 1);
        // The two clicks run back to back with no time passing between them.
        view.performClick();
        view.performClick();
        assertEquals(1, clicks[0]);
    }
}
