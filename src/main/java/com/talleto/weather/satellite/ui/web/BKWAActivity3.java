/*
 * Shows one of four agreement pages in a WebView, picked by the key passed in the "url" extra.
 * onCreate sets the layout, locks portrait, styles the status bar and calls initData, which reads
 * the "url", "title" and "type" extras and runs initViewsAndEvents. For type 0 the page goes
 * through getAgreementList and loadWebView, which load what the lookup returns for a known key and
 * a fixed error address otherwise. For any other type the key is looked up directly, and only an
 * empty result falls back to loadWebView. The header shows the page's own title, and the back key
 * or back icon closes the screen.
 */
package com.talleto.weather.satellite.ui.web;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talleto.weather.satellite.R;
import ui.common.StatusBarKt;

import com.gyf.immersionbar.ImmersionBar;

import kotlin.jvm.internal.Intrinsics;

public final class BKWAActivity3 extends AppCompatActivity {
    /**
     * Holds an agreement key such as "user_agreement", not an address; the key is what gets passed
     * to the lookup.
     */
    private String mUrl;
    private String mInitTitle;
    /**
     * Picks the load path in initViewsAndEvents; it is 0 when the extra is absent.
     */
    private int mType;


    /**
     * setContentView must come before initData, since everything after it looks up views by id.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayoutId());
        try {
            // A failure here is ignored so the screen still opens.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception unused) {
        }
        initImmersionBar();

        initData();
    }

    /**
     * Only delegates, so both load paths end in loadWebView's error fallback.
     */
    private final void getAgreementList() {
        loadWebView();
    }

    public final int setLayoutId() {
        return R.layout.bk_activity_web;
    }

    /**
     * Unlike the cached settings elsewhere, LOAD_NO_CACHE makes each opening fetch the page again.
     */
    private final void initWebView() {
        final WebSettings webSettings = ((WebView) findViewById(R.id.webView)).getSettings();
        Intrinsics.checkNotNullExpressionValue(webSettings, "webView.settings");
        webSettings.setJavaScriptEnabled(true);
        ((WebView) findViewById(R.id.webView)).setWebViewClient(this.webClien);
        ((WebView) findViewById(R.id.webView)).setWebChromeClient(this.webChomrClient);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(true);
        webSettings.setDefaultFontSize(12);
    }

    /**
     * Having any WebViewClient keeps followed links inside this WebView instead of handing them to
     * a browser.
     */
    private final WebViewClient webClien = new WebViewClient() {
    };

    /**
     * The header text is replaced by each page's title, including the error page's.
     */
    private final WebChromeClient webChomrClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            TextView textView = (TextView) findViewById(R.id.tv_title);
            Intrinsics.checkNotNull(textView);
            textView.setText(title);
        }
    };

    // Loads the stored address for the given agreement key, or the error page when none is stored
    private final void loadWebView() {
        // A null key skips the switch and drops to the error load at the end.
        String str = mUrl;
        if (str != null) {
            switch (str) {
                case "user_agreement": {
                    // A null or empty result counts as "no address" and leads to the error page
                    // for this key. Example: "privacy_agreement" with an empty result loads the
                    // error address.
                    CharSequence agreementUrl = ua91b.ua86f.uaa9c.uaa9c.ua910.uaa9c.ua910.uaa9c.ꤝ("user_agreement");
                    if (agreementUrl != null && agreementUrl.length() != 0) {
                        WebView webView = (WebView) findViewById(R.id.webView);
                        if (webView != null) {
                            webView.loadUrl(ua91b.ua86f.uaa9c.uaa9c.ua910.uaa9c.ua910.uaa9c.ꤝ("user_agreement"));
                        }
                        return;
                    }
                    WebView webView = (WebView) findViewById(R.id.webView);
                    if (webView != null) {
                        webView.loadUrl("https://error/");
                    }
                    return;
                }
                case "detailed_list_agreement": {
                    CharSequence agreementUrl = ua91b.ua86f.uaa9c.uaa9c.ua910.uaa9c.ua910.uaa9c.ꤝ("detailed_list_agreement");
                    if (agreementUrl != null && agreementUrl.length() != 0) {
                        WebView webView = (WebView) findViewById(R.id.webView);
                        if (webView != null) {
                            webView.loadUrl(ua91b.ua86f.uaa9c.uaa9c.ua910.uaa9c.ua910.uaa9c.ꤝ("detailed_list_agreement"));
                        }
                        return;
                    }
                    WebView webView = (WebView) findViewById(R.id.webView);
                    if (webView != null) {
                        webView.loadUrl("https://error/");
                    }
                    return;
                }
                case "privacy_agreement": {
                    CharSequence agreementUrl = ua91b.ua86f.uaa9c.uaa9c.ua910.uaa9c.ua910.uaa9c.ꤝ("privacy_agreement");
                    if (agreementUrl != null && agreementUrl.length() != 0) {
                        WebView webView = (WebView) findViewById(R.id.webView);
                        if (webView != null) {
                            webView.loadUrl(ua91b.ua86f.uaa9c.uaa9c.ua910.uaa9c.ua910.uaa9c.ꤝ("privacy_agreement"));
                        }
                        return;
                    }
                    WebView webView = (WebView) findViewById(R.id.webView);
                    if (webView != null) {
                        webView.loadUrl("https://error/");
                    }
                    return;
                }
                case "sdk_list_agreement": {
                    CharSequence agreementUrl = ua91b.ua86f.uaa9c.uaa9c.ua910.uaa9c.ua910.uaa9c.ꤝ("sdk_list_agreement");
                    if (agreementUrl != null && agreementUrl.length() != 0) {
                        WebView webView = (WebView) findViewById(R.id.webView);
                        if (webView != null) {
                            webView.loadUrl(ua91b.ua86f.uaa9c.uaa9c.ua910.uaa9c.ua910.uaa9c.ꤝ("sdk_list_agreement"));
                        }
                        return;
                    }
                    WebView webView = (WebView) findViewById(R.id.webView);
                    if (webView != null) {
                        webView.loadUrl("https://error/");
                    }
                    return;
                }
                // An unrecognised key leaves the switch and uses the shared error load below.
                default:
                    break;
            }
        }
        // Reached only for a null or unknown key; the known keys return earlier.
        WebView webView = (WebView) findViewById(R.id.webView);
        if (webView != null) {
            webView.loadUrl("https://error/");
        }
    }

    /**
     * Missing keys give "", "" and 0, so a bare intent takes the type-0 path.
     */
    public final void getBundleExtras(Bundle extras) {
        Intrinsics.checkNotNullParameter(extras, "extras");
        mUrl = extras.getString("url", "");
        mInitTitle = extras.getString("title", "");
        mType = extras.getInt("type", 0);
    }

    public final WebChromeClient getWebChomrClient() {
        return webChomrClient;
    }

    public final WebViewClient getWebClien() {
        return webClien;
    }

    /**
     * With no extras at all, mUrl stays null and mType stays 0, so loadWebView ends on the error
     * page.
     */
    public final void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }
        initViewsAndEvents();
    }


    /**
     * Dark status-bar icons over the status_bar colour; init applies the settings, so it must come
     * after them.
     */
    public final void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.statusBarColor(R.color.status_bar);
        immersionBar.init();
    }

    /**
     * Example trace: type 1 with "sdk_list_agreement" and an empty lookup result calls
     * getAgreementList, then loadWebView looks the key up again, finds it empty and loads the
     * error address.
     */
    public final void initViewsAndEvents() {
        StatusBarKt.applyStatusBarPadding(this, (RelativeLayout) findViewById(R.id.rl_top));
        StatusBarKt.setLightStatusBar(this, true);
        initWebView();
        // Type 0 leaves every choice, including errors, to loadWebView.
        if (mType == 0) {
            getAgreementList();
        } else {
            String str = mUrl;
            if (str != null) {
                switch (str) {
                    case "user_agreement": {
                        CharSequence agreementUrl = ua91b.ua86f.uaa9c.uaa9c.ua910.uaa9c.ua910.uaa9c.ꤝ("user_agreement");
                        // A non-empty result is loaded directly; an empty one goes through
                        // loadWebView, which ends on the error page for this key.
                        if (agreementUrl == null || agreementUrl.length() == 0) {
                            getAgreementList();
                            break;
                        } else {
                            WebView webView = (WebView) findViewById(R.id.webView);
                            if (webView != null) {
                                webView.loadUrl(ua91b.ua86f.uaa9c.uaa9c.ua910.uaa9c.ua910.uaa9c.ꤝ("user_agreement"));
                            }
                            break;
                        }
                    }
                    case "detailed_list_agreement": {
                        CharSequence agreementUrl = ua91b.ua86f.uaa9c.uaa9c.ua910.uaa9c.ua910.uaa9c.ꤝ("detailed_list_agreement");
                        if (agreementUrl == null || agreementUrl.length() == 0) {
                            getAgreementList();
                            break;
                        } else {
                            WebView webView = (WebView) findViewById(R.id.webView);
                            if (webView != null) {
                                webView.loadUrl(ua91b.ua86f.uaa9c.uaa9c.ua910.uaa9c.ua910.uaa9c.ꤝ("detailed_list_agreement"));
                            }
                            break;
                        }
                    }
                    case "privacy_agreement": {
                        CharSequence agreementUrl = ua91b.ua86f.uaa9c.uaa9c.ua910.uaa9c.ua910.uaa9c.ꤝ("privacy_agreement");
                        if (agreementUrl == null || agreementUrl.length() == 0) {
                            getAgreementList();
                            break;
                        } else {
                            WebView webView = (WebView) findViewById(R.id.webView);
                            if (webView != null) {
                                webView.loadUrl(ua91b.ua86f.uaa9c.uaa9c.ua910.uaa9c.ua910.uaa9c.ꤝ("privacy_agreement"));
                            }
                            break;
                        }
                    }
                    case "sdk_list_agreement": {
                        CharSequence agreementUrl = ua91b.ua86f.uaa9c.uaa9c.ua910.uaa9c.ua910.uaa9c.ꤝ("sdk_list_agreement");
                        if (agreementUrl == null || agreementUrl.length() == 0) {
                            getAgreementList();
                            break;
                        } else {
                            WebView webView = (WebView) findViewById(R.id.webView);
                            if (webView != null) {
                                webView.loadUrl(ua91b.ua86f.uaa9c.uaa9c.ua910.uaa9c.ua910.uaa9c.ꤝ("sdk_list_agreement"));
                            }
                            break;
                        }
                    }
                    // With a non-zero type, an unknown or null key loads no page at all, so the
                    // WebView stays blank.
                    default:
                        break;
                }
            }
        }
        initLisenter();
    }

    /**
     * Restarts timers for every WebView in the process, along with this view's own processing.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((WebView) findViewById(R.id.webView)).resumeTimers();
        ((WebView) findViewById(R.id.webView)).onResume();
    }

    /**
     * Child views are removed before destroy, and any exception is ignored so closing never fails.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            WebView webView = (WebView) findViewById(R.id.webView);
            Intrinsics.checkNotNull(webView);
            webView.removeAllViews();
            WebView webView2 = (WebView) findViewById(R.id.webView);
            Intrinsics.checkNotNull(webView2);
            webView2.destroy();
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The screen closes instead of going back in page history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The back icon finishes the screen the same way the back key does.
     */
    public final void initLisenter() {
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(view -> {
            finish();
        });
    }

}
