/*
 * Builds a three-column grid of topic tiles in six sections, each a header item with a title and
 * icon followed by one plain item per topic string. The section lists are instance fields, and
 * initView turns them into the items list in a fixed order before handing it to TopicAdapter with
 * a TopicClickListener. Two title tabs get their own click listeners, and selectPage stores the
 * current page in pageIndex and mirrors it in the tabs' selected state.
 */
package com.dorvonix.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvonix.ui.R;
import com.dorvonix.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.almanac.ui.adapter.TopicAdapter;
import com.almanac.ui.bean.TopicItem;
import com.almanac.ui.listener.FinishClickListener;
import com.almanac.ui.listener.JiClickListener;
import com.almanac.ui.listener.TopicClickListener;
import com.almanac.ui.listener.YiClickListener;
import ui.common.StatusBarKt;

import kotlin.collections.CollectionsKt;

public final class BKYJSearchActivity extends BaseActivity {
    /**
     * Starts at 1, so initView opens with the 宜 tab selected.
     */
    public int pageIndex = 1;
    public List<TopicItem> items;
    /**
     * Despite its name, this list fills the 热门 section; strings repeated in later sections each
     * become their own item.
     */
    public List<String> jiTopics = CollectionsKt.listOf(new String[]{"婚嫁", "入宅", "会亲友", "开市", "出行", "订盟", "置产", "盖屋", "祈福"});
    public List<String> marriageTopics = CollectionsKt.listOf(new String[]{"婚嫁", "纳采", "纳婿", "安床", "问名", "合帐"});
    public List<String> lifeTopics = CollectionsKt.listOf(new String[]{"会亲友", "出行", "扫舍", "入学", "理发", "习艺", "伐木", "栽种", "求医", "探病", "针灸", "移徙"});
    public List<String> businessTopics = CollectionsKt.listOf(new String[]{"开市", "开仓", "出货财", "赴任", "订盟", "纳财", "立券", "交易", "置产"});
    public List<String> constructionTopics = CollectionsKt.listOf(new String[]{"盖屋", "入宅", "开渠", "动土", "作灶", "造仓", "作梁", "上梁", "掘井"});
    public List<String> sacrificeTopics = CollectionsKt.listOf(new String[]{"祭祀", "求嗣", "开光", "祈福", "入殓", "安葬", "安香", "修坟", "行丧"});
    public static final int DEFAULT_INDEX = 0;
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public int setLayoutId() {
        return R.layout.bk_activity_search_yj;
    }

    public void initData() {
    }

    public void initView(Bundle savedInstanceState) {
        RelativeLayout topLayout = (RelativeLayout) this._$_findCachedViewById(R.id.rl_top);
        StatusBarKt.applyStatusBarPadding(this, topLayout);
        ((ImageView) this._$_findCachedViewById(R.id.iv_back)).setOnClickListener(new FinishClickListener(this));
        StatusBarKt.setLightStatusBar(this, true);
        ((LinearLayout) this._$_findCachedViewById(R.id.ll_title_ji)).setOnClickListener(new JiClickListener(this));
        ((LinearLayout) this._$_findCachedViewById(R.id.ll_title_yi)).setOnClickListener(new YiClickListener(this));
        selectPage(pageIndex);
        // A fresh list on each initView run, so the sections are rebuilt rather than appended to
        // an older list.
        this.items = new ArrayList();
        // Three cells per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        ((RecyclerView) this._$_findCachedViewById(R.id.rv_yj)).setLayoutManager(layoutManager);
        TopicItem hotHeader = new TopicItem();
        hotHeader.title = "热门";
        hotHeader.iconRes = R.mipmap.icon_hot;
        // header marks the item as a section title; topic items leave header and iconRes unset.
        hotHeader.header = true;
        List headerList = this.items;
        headerList.add(hotHeader);
        // Each string becomes one item in list order, so the 热门 section ends up with 9 items after
        // its header.
        Iterator hotIterator = this.jiTopics.iterator();

        TopicItem ita;
        List itemList;
        while (hotIterator.hasNext()) {
            String it = (String) hotIterator.next();
            TopicItem hotItem = new TopicItem();
            hotItem.title = it;
            itemList = this.items;
            itemList.add(hotItem);
        }

        TopicItem marriageHeader = new TopicItem();
        marriageHeader.title = "婚姻";
        marriageHeader.iconRes = R.mipmap.icon_marriage;
        marriageHeader.header = true;
        headerList = this.items;
        headerList.add(marriageHeader);
        // The same pattern follows for the other five sections; with 9, 6, 12, 9, 9 and 9 topics
        // the list holds 54 topic items plus 6 headers, 60 in all.
        Iterator topicIterator = this.marriageTopics.iterator();

        while (topicIterator.hasNext()) {
            ita = new TopicItem();
            String it = (String) topicIterator.next();
            ita.title = it;
            itemList = this.items;
            itemList.add(ita);
        }

        TopicItem lifeHeader = new TopicItem();
        lifeHeader.title = "生活";
        lifeHeader.iconRes = R.mipmap.icon_life;
        lifeHeader.header = true;
        headerList = this.items;
        headerList.add(lifeHeader);
        topicIterator = this.lifeTopics.iterator();

        while (topicIterator.hasNext()) {
            ita = new TopicItem();
            String it = (String) topicIterator.next();
            ita.title = it;
            itemList = this.items;
            itemList.add(ita);
        }

        TopicItem businessHeader = new TopicItem();
        businessHeader.title = "工商";
        businessHeader.iconRes = R.mipmap.icon_business;
        businessHeader.header = true;
        headerList = this.items;
        headerList.add(businessHeader);
        topicIterator = this.businessTopics.iterator();

        while (topicIterator.hasNext()) {
            ita = new TopicItem();
            String it = (String) topicIterator.next();
            ita.title = it;
            itemList = this.items;
            itemList.add(ita);
        }

        TopicItem constructionHeader = new TopicItem();
        constructionHeader.title = "建筑";
        constructionHeader.iconRes = R.mipmap.icon_architecture;
        constructionHeader.header = true;
        headerList = this.items;
        headerList.add(constructionHeader);
        topicIterator = this.constructionTopics.iterator();

        while (topicIterator.hasNext()) {
            ita = new TopicItem();
            String it = (String) topicIterator.next();
            ita.title = it;
            itemList = this.items;
            itemList.add(ita);
        }

        TopicItem sacrificeHeader = new TopicItem();
        sacrificeHeader.title = "祭祀";
        sacrificeHeader.iconRes = R.mipmap.icon_sacrifice;
        sacrificeHeader.header = true;
        headerList = this.items;
        headerList.add(sacrificeHeader);
        topicIterator = this.sacrificeTopics.iterator();

        while (topicIterator.hasNext()) {
            ita = new TopicItem();
            String it = (String) topicIterator.next();
            ita.title = it;
            itemList = this.items;
            itemList.add(ita);
        }

        // The click listener is set before the adapter is attached, so it is in place before any
        // tile is shown or clicked.
        TopicAdapter topicAdapter = new TopicAdapter(this, this.items);
        topicAdapter.clickListener = new TopicClickListener(this);
        ((RecyclerView) this._$_findCachedViewById(R.id.rv_yj)).setAdapter(topicAdapter);
    }

    /**
     * Switches to the 宜 (1) or 忌 (2) page and marks its tab as selected.
     */
    public void selectPage(int index) {
        pageIndex = index;
        // Any other index, such as 0, leaves both tabs unselected while still being stored in
        // pageIndex.
        this._$_findCachedViewById(R.id.ll_title_yi).setSelected(index == 1);
        this._$_findCachedViewById(R.id.ll_title_ji).setSelected(index == 2);
    }

    /**
     * Returns the cached view for id, or finds and caches it; ids with no view are not cached and
     * are searched again.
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
