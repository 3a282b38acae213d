/*
 * Shows TopicItems as cells of a single layout, where a group title and a plain item differ only
 * in whether the icon is visible. A tap on any cell goes to clickListener, which decides what to
 * do with it.
 */
package com.almanac.ui.adapter;

import android.content.Context;

import com.almanac.ui.bean.TopicItem;
import com.almanac.ui.listener.TopicClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talleto.weather.satellite.R;

import java.util.List;

/**
 * 宜忌查询的事项网格，分组标题带图标
 */
public final class TopicAdapter extends BaseQuickAdapter<TopicItem, BaseViewHolder> {
    /**
     * Must be set before any cell is tapped, since each cell's click calls it without a check.
     */
    public TopicClickListener clickListener;

    public TopicAdapter(Context context, List<TopicItem> items) {
        super(R.layout.bk_item_topic, items);
    }

    @Override
    protected void convert(BaseViewHolder holder, TopicItem item) {
        holder.setText(R.id.tv_topic, item.title)
                .setImageResource(R.id.iv_topic, item.iconRes)
                .setGone(R.id.iv_topic, !item.header);
        // Rebinding a recycled row replaces its listener, so a tap reports the item the row shows
        // now.
        holder.itemView.setOnClickListener(view -> clickListener.onTopicClick(item));
    }
}
