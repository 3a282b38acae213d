/*
 * GregorianCalendar with a year-month-day constructor; months are 0-based, so (2024, 1, 1) is 1
 * February 2024.
 */
package ui.calendar;

import java.util.GregorianCalendar;

/**
 * 日期选择器选中的公历日期（月份从 0 开始）
 */
public final class CalendarDate extends GregorianCalendar {
    public CalendarDate(int year, int month, int day) {
        super(year, month, day);
    }
}
