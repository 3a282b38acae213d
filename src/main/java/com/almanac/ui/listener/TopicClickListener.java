/*
 * Receives taps from TopicAdapter. A group title does nothing, while an item ends
 * BKYJSearchActivity with RESULT_OK, the item's title under "topic" and the open page under
 * "pageIndex". PerpetualCalendarActivity reads pageIndex 2 as 忌 and anything else as 宜.
 */
package com.almanac.ui.listener;

import android.app.Activity;
import android.content.Intent;

import com.almanac.ui.bean.TopicItem;
import com.dorvonix.ui.activity.BKYJSearchActivity;

/**
 * 事项的点击：带回事项和 pageIndex 并关闭；分组标题不响应
 */
public final class TopicClickListener {
    public final BKYJSearchActivity activity;

    public TopicClickListener(BKYJSearchActivity activity) {
        this.activity = activity;
    }

    public final void onTopicClick(TopicItem item) {
        if (item.header) {
            return;
        }
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("topic", item.title).putExtra("pageIndex", activity.pageIndex));
        activity.finish();
    }
}
