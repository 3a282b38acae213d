/*
 * Tests a web screen opened through BKWebHelper.showWeb1 with an agreement key. The screen loads
 * the address stored in the settings for that key, or an error page when none is stored. It takes
 * its title from the page and finishes on back. open starts a plain caller activity, captures the
 * intent that showWeb1 starts, and builds the screen from that intent.
 */
package com.talleto.weather.satellite.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.talleto.weather.satellite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BKWAActivity3Test {

    private BKWAActivity3 open(String key) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The third argument is an initial title, which the page's own title later replaces.
        BKWebHelper.showWeb1(caller, key, "隐私政策");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(BKWAActivity3.class, intent).setup().get();
    }

    @Test
    public void loadsTheAddressStoredForTheKeyElseTheErrorPage() {
        SPUtils.getInstance().put("privacy_agreement", "http://127.0.0.1:8080/privacy.html");
        BKWAActivity3 activity = open("privacy_agreement");
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("http://127.0.0.1:8080/privacy.html", shadowOf(webView).getLastLoadedUrl());
        // The page title arrives through the WebChromeClient, so the test calls it directly.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "隐私政策全文");
        assertEquals("隐私政策全文", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());

        // Nothing is stored under user_agreement, so the error page is loaded instead.
        WebView unknown = open("user_agreement").findViewById(R.id.webView);
        assertEquals("https://error/", shadowOf(unknown).getLastLoadedUrl());
    }
}
