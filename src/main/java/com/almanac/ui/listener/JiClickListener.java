/*
 * Click listener for the 忌 tab of BKYJSearchActivity; it switches to page index 2, the value
 * PerpetualCalendarActivity reads as a 忌 search.
 */
package com.almanac.ui.listener;

import android.view.View;

import com.dorvonix.ui.activity.BKYJSearchActivity;

/**
 * 宜忌查询“忌”标签的点击
 */
public final class JiClickListener implements View.OnClickListener {
    public final BKYJSearchActivity activity;

    public JiClickListener(BKYJSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.selectPage(2);
    }
}
