/*
 * Binds each HourItem to one row of bk_item_hour_yj: a time period's name, hours and luck on one
 * line, with its 宜 and 忌 lists on their own lines below.
 */
package com.almanac.ui.adapter;

import com.almanac.ui.bean.HourItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talleto.weather.satellite.R;

/**
 * 时辰宜忌列表
 */
public final class HourYjAdapter extends BaseQuickAdapter<HourItem, BaseViewHolder> {
    public HourYjAdapter() {
        super(R.layout.bk_item_hour_yj);
    }

    @Override
    protected void convert(BaseViewHolder holder, HourItem item) {
        // The three parts are joined by single spaces, so name 戊子时, time 00:00-00:59 and luck 凶
        // show as "戊子时 00:00-00:59 凶".
        holder.setText(R.id.tv_hour_name, item.name + " " + item.time + " " + item.luck)
                .setText(R.id.tv_hour_yi, "宜 " + item.yi)
                .setText(R.id.tv_hour_ji, "忌 " + item.ji);
    }
}
