/*
 * One search cell; header set to true marks a group title, which TopicClickListener ignores.
 */
package com.almanac.ui.bean;

/**
 * 宜忌查询的一格：分组标题或事项
 */
public final class TopicItem {
    public String title;
    public int iconRes;
    public boolean header;
}
