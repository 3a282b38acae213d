/*
 * Click listener for the 宜 tab of BKYJSearchActivity; it switches to page index 1, which
 * PerpetualCalendarActivity treats as a 宜 search.
 */
package com.almanac.ui.listener;

import android.view.View;

import com.dorvonix.ui.activity.BKYJSearchActivity;

/**
 * 宜忌查询“宜”标签的点击
 */
public final class YiClickListener implements View.OnClickListener {
    public final BKYJSearchActivity activity;

    public YiClickListener(BKYJSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.selectPage(1);
    }
}
