/*
 * Shows a vertical list of HourItem entries in the rcv_hour RecyclerView, using whatever list the
 * static hourItems field holds when initData runs. initView pads the top bar for the status bar,
 * switches to dark status-bar icons and makes the back icon finish the screen.
 */
package com.dorvonix.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorvonix.ui.R;
import com.dorvonix.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import com.almanac.ui.adapter.HourYjAdapter;
import com.almanac.ui.bean.HourItem;
import com.almanac.ui.listener.FinishClickListener;
import ui.common.StatusBarKt;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class BKHourYJDetailActivity extends BaseActivity {
    /**
     * Shared by every instance of the activity; the list it holds at the moment initData runs is
     * what the adapter receives.
     */
    public static ArrayList<HourItem> hourItems;

    public Map<Integer, View> viewCache = new LinkedHashMap();

    public int setLayoutId() {
        return R.layout.bk_activity_hour_yj_detail;
    }

    public void initData() {
        // Skips all list setup when the layout has no rcv_hour view, since the calls below would
        // otherwise be made on null.
        if (this._$_findCachedViewById(R.id.rcv_hour) == null) {
            return;
        }
        BaseQuickAdapter<HourItem, BaseViewHolder> adapter = new HourYjAdapter();
        ((RecyclerView) this._$_findCachedViewById(R.id.rcv_hour)).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ((RecyclerView) this._$_findCachedViewById(R.id.rcv_hour)).setAdapter(adapter);
        adapter.setNewInstance(hourItems);
    }

    public void initView(Bundle savedInstanceState) {
        RelativeLayout topLayout = (RelativeLayout) this._$_findCachedViewById(R.id.rl_top);
        StatusBarKt.applyStatusBarPadding(this, topLayout);
        ((ImageView) this._$_findCachedViewById(R.id.iv_back)).setOnClickListener(new FinishClickListener(this));
        StatusBarKt.setLightStatusBar(this, true);
    }

    /**
     * Returns the cached view for id, or finds and caches it; a missing view is not cached, so it
     * is searched for again on each call.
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
}
