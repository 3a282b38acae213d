/*
 * Plain holder for one time period's texts, filled by PerpetualCalendarActivity and shown by
 * HourYjAdapter.
 */
package com.almanac.ui.bean;

/**
 * 一个时辰的宜忌
 */
public final class HourItem {
    public String name;
    public String time;
    public String luck;
    public String yi;
    public String ji;
}
