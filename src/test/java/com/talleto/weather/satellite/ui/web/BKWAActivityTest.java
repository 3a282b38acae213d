/*
 * Tests a web screen that loads the url extra and takes its title from the title extra. It also
 * covers the WebViewClient's rules. The stored token is written to the page's localStorage once
 * the starting url finishes, followed by a single reload. Links with non-web schemes are handed to
 * other apps through ACTION_VIEW, and SSL errors are cancelled. goMain finishes the screen with
 * RESULT_OK.
 */
package com.talleto.weather.satellite.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.talleto.weather.satellite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class BKWAActivityTest {

    @Test
    public void loadsThePagePassesTheTokenOnceAndHandsOnAppLinks() {
        SPUtils.getInstance().put("token", "t-42");
        Intent intent = new Intent().putExtra("url", "https://m.example.com/pay?id=1").putExtra("title", "支付");
        BKWAActivity activity = Robolectric.buildActivity(BKWAActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(webView);
        WebViewClient client = shadow.getWebViewClient();
        assertEquals("https://m.example.com/pay?id=1", shadow.getLastLoadedUrl());
        assertEquals("支付", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        // A finished page other than the starting url gets no token.
        client.onPageFinished(webView, "https://other.example.com/");
        assertNull(shadow.getLastEvaluatedJavascript());
        // The token is injected only when the starting url finishes.
        client.onPageFinished(webView, "https://m.example.com/pay?id=1");
        assertEquals("window.localStorage.setItem('token','t-42');", shadow.getLastEvaluatedJavascript());
        // Across two finishes of the starting url exactly one reload happens, so injecting and
        // reloading does not repeat in a loop.
        client.onPageFinished(webView, "https://m.example.com/pay?id=1");
        assertEquals(1, shadow.getReloadInvocations());

        // Returning true means the client handled the link itself by starting an activity with the
        // link as its data.
        assertTrue(client.shouldOverrideUrlLoading(webView, "weixin://wap/pay?x=1"));
        assertEquals("weixin://wap/pay?x=1", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(client.shouldOverrideUrlLoading(webView, "alipays://platformapi/startapp"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        // An https link returns false, so the WebView loads it itself.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://m.example.com/next"));

        boolean[] cancelled = {false};
        // Only cancel is overridden to record the call, and no SslError object is passed.
        client.onReceivedSslError(webView, new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        }, null);
        assertTrue(cancelled[0]);

        activity.goMain();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
