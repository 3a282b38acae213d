package com.talleto.weather.satellite.ui.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.talleto.weather.satellite.R;
import com.dorvonix.ui.base.BaseActivity;
import ui.common.StatusBarKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BKWAActivity extends BaseActivity {

    /**
     * The starting address from the "url" extra; it is empty when the extra is missing and null
     * when the intent has no extras. It is both the page first loaded and the origin the token is
     * limited to.
     */
    private String mUrl;
    private String mInitTitle;
    /**
     * Static, so one value is shared by every instance of this screen and outlives each of them;
     * finish sets it back to null.
     */
    private static BKWebHelper.WebLoadCallBack webLoadCallBack;
    /**
     * Read only in onResume, which loads it again on every resume while it is non-empty.
     */
    private String redirect_url;


    /**
     * False until the token has been written; once true, the reload's own onPageFinished skips the
     * injection, which would otherwise reload without end.
     */
    private boolean isLoad;

    public static final Companion Companion = new Companion();
    public static final class Companion {
        
        private Companion() {
        }

        public final void setWebLoadCallBack(BKWebHelper.WebLoadCallBack webLoadCallBack) {
            BKWAActivity.webLoadCallBack = webLoadCallBack;
        }
    }

    /**
     * Static shortcut with the same effect as Companion.setWebLoadCallBack.
     */
    public static final void setWebLoadCallBack(BKWebHelper.WebLoadCallBack webLoadCallBack) {
        Companion.setWebLoadCallBack(webLoadCallBack);
    }
    
    /**
     * Left empty; all setup runs from initData.
     */
    @Override
    public void initView(Bundle savedInstanceState) {

    }

    /**
     * Missing keys become empty strings, so the later TextUtils.isEmpty checks treat "absent" and
     * "blank" the same.
     */
    public final void getBundleExtras(Bundle extras) {
        Intrinsics.checkNotNullParameter(extras, "extras");
        this.mUrl = extras.getString("url", "");
        this.mInitTitle = extras.getString("title", "");
    }

    @Override
    public int setLayoutId() {
        return R.layout.bk_activity_web;
    }

    /**
     * Must run before loadUrl, because the clients that do the token injection and scheme handling
     * are attached here.
     */
    @SuppressLint("JavascriptInterface")
    private final void initWebView() {
        final WebSettings webSettings = ((WebView) findViewById(R.id.webView)).getSettings();
        Intrinsics.checkNotNullExpressionValue(webSettings, "webView.settings");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        ((WebView) findViewById(R.id.webView)).setWebViewClient(this.webClien);
        ((WebView) findViewById(R.id.webView)).setWebChromeClient(this.webChomrClient);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Cached copies are used even when stale; the network is used only when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(true);
        webSettings.setDefaultFontSize(12);
        // Remote debugging of page content is switched on only for debuggable builds.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        ((WebView) findViewById(R.id.webView)).addJavascriptInterface(this, "android");
    }

    /**
     * Extras are read first so that mUrl is set before initViewsAndEvents loads it.
     */
    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }
        initViewsAndEvents();
    }

    /**
     * The page title is not shown; the header keeps the "title" extra.
     */
    private final WebChromeClient webChomrClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);


        }
    };

    public final WebChromeClient getWebChomrClient() {
        return webChomrClient;
    }

    public final WebViewClient getWebClien() {
        return webClien;
    }

    /**
     * Clearing the static callback here drops the reference to it once this screen closes.
     */
    @Override
    public void finish() {
        super.finish();
        webLoadCallBack = null;
    }
    private final WebViewClient webClien = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Hand the stored token to the page once, then reload it
            if (!isLoad() && isRequestedOrigin(url)){
                ((WebView) findViewById(R.id.webView)).evaluateJavascript("window.localStorage.setItem('" +
                        "token" +"','" + SPUtils.getInstance().getString("token") + "');", null);

                ((WebView) findViewById(R.id.webView)).reload();
                // The reload is only queued, so the flag is already true by the time the reloaded
                // page reports it has finished.
                setLoad(true);

            }
        }

        // Any certificate error cancels the load instead of continuing.
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            Intrinsics.checkNotNullParameter(sslErrorHandler, "sslErrorHandler");
            sslErrorHandler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView wv, String url) {
            Intrinsics.checkNotNullParameter(wv, "wv");
            Intrinsics.checkNotNullParameter(url, "url");
            try {
                if (! url.startsWith("weixin://")) {
                    if (! url.startsWith("alipays://")) {
                        return false;
                    }
                }
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                startActivity(intent);
                return true;
            } catch (Exception e) {
                return false;
            }
        }

    };
    /**
     * Compares scheme and host without regard to case, and the port exactly; path and query are
     * ignored. Example: if the start address has no port (-1) and the page shows ":443", then 443
     * != -1 and the result is false.
     */
    private boolean isRequestedOrigin(String url) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(this.mUrl)) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri start = Uri.parse(this.mUrl);
        return page.getScheme() != null && page.getHost() != null
                && page.getScheme().equalsIgnoreCase(start.getScheme())
                && page.getHost().equalsIgnoreCase(start.getHost())
                && page.getPort() == start.getPort();
    }

    /**
     * With an empty mUrl nothing is loaded, and with an empty title the layout's own header text
     * stays.
     */
    public final void initViewsAndEvents() {
        StatusBarKt.applyStatusBarPadding(this, (RelativeLayout) findViewById(R.id.rl_top));
        StatusBarKt.setLightStatusBar(this, true);
        initWebView();
        if (!TextUtils.isEmpty(this.mUrl)) {
            WebView webView = (WebView) findViewById(R.id.webView);
            Intrinsics.checkNotNull(webView);
            webView.loadUrl(this.mUrl);
        }
        if (!TextUtils.isEmpty(this.mInitTitle)) {
            ((TextView) findViewById(R.id.tv_title)).setText(mInitTitle);
        }
        initLisenter();
    }

    public final void initLisenter() {
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                finish();
            }
        });
    }
    
    
    /**
     * resumeTimers affects every WebView in the process, not only this one.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((WebView) findViewById(R.id.webView)).resumeTimers();
        ((WebView) findViewById(R.id.webView)).onResume();
        if (!TextUtils.isEmpty(redirect_url)){
            ((WebView) findViewById(R.id.webView)).loadUrl(redirect_url);
        }
    }
    
    
    /**
     * Child views are removed before destroy. Any exception, such as from a view that is already
     * gone, is ignored so that teardown never crashes the screen.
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
    
    /**
     * Called from page script as android.goMain(); the WebView runs such calls on its own
     * background thread, not the main thread.
     */
    @JavascriptInterface
    public final void goMain() {
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    /**
     * Scans every installed package for one fixed package name and returns true on the first
     * match. Returns false for a null or empty list.
     */
    public final boolean isWeixinAvilible(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        PackageManager manager = context.getPackageManager();
        Intrinsics.checkNotNullExpressionValue(manager, "context.packageManager");
        List<PackageInfo> packageInfo = manager.getInstalledPackages(0);
        if (packageInfo != null) {
            int size = packageInfo.size();
            for (int i = 0; i < size; i++) {
                if (Intrinsics.areEqual(packageInfo.get(i).packageName, "com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }
    public final boolean isLoad() {
        return isLoad;
    }

    public final void setLoad(boolean load) {
        isLoad = load;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen instead of stepping back through page
        // history, and the key is still passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
