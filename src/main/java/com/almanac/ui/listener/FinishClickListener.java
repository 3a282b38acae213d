/*
 * Click listener shared by back buttons: any click finishes the activity it was built with, as the
 * weather, feedback and calendar screens use it.
 */
package com.almanac.ui.listener;

import android.app.Activity;
import android.view.View;

/**
 * 返回按钮的点击：关闭所在页面
 */
public final class FinishClickListener implements View.OnClickListener {
    public final Activity activity;

    public FinishClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
