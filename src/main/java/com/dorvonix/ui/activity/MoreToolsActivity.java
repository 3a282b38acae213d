/*
 * Hosts a CalculatorFragment in the fm container under a top bar titled 计算器, with status-bar
 * padding, dark status-bar icons and a back icon that finishes the screen.
 */
package com.dorvonix.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvonix.ui.R;
import com.dorvonix.ui.base.BaseActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.almanac.ui.fragment.CalculatorFragment;
import com.almanac.ui.listener.FinishClickListener;
import ui.common.StatusBarKt;

public final class MoreToolsActivity extends BaseActivity {
    @Override
    public void initView(Bundle savedInstanceState) {
        RelativeLayout topLayout = (RelativeLayout) this._$_findCachedViewById(R.id.rl_top);
        StatusBarKt.applyStatusBarPadding(this, topLayout);
        StatusBarKt.setLightStatusBar(this, true);
        ((ImageView) this._$_findCachedViewById(R.id.iv_back)).setOnClickListener(new FinishClickListener(this));
        ((TextView) this._$_findCachedViewById(R.id.tv_title)).setText("计算器");
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Each initView call adds a new fragment instance; commit schedules the transaction
        // instead of running it immediately, so the fragment is attached afterwards.
        transaction.add(R.id.fm, new CalculatorFragment());
        transaction.commit();
    }

    public int setLayoutId() {
        return R.layout.activity_more_tools;
    }

    public void initData() {
    }

    public Map<Integer, View> viewCache = new LinkedHashMap();

    /**
     * Looks up a view once and caches it by id; ids with no view are not cached and are searched
     * again on each call.
     */
    public View _$_findCachedViewById(int id) {
        View data = this.viewCache.get(id);
        if (data == null) {
            data = this.findViewById(id);
            if (data != null) {
                this.viewCache.put(id, data);
            }
        }
        return data;
    }

    public static final int DEFAULT_TAB = 0;
}
