/*
 * Copies the date picked in the calendar view into the dialog's year, month and day fields, then
 * has the dialog refresh its selected date.
 */
package ui.dialog;

import com.dorvonix.ui.view.BKGregorianLunarCalendarView;

import java.util.Calendar;

import ui.calendar.CalendarDate;

/**
 * 日历选择弹框的日期变化监听
 */
public final class DateChangeListener implements BKGregorianLunarCalendarView.OnDateChangedListener {
    public final DateSelectDialog dialog;

    public DateChangeListener(DateSelectDialog dateSelectDialog) {
        this.dialog = dateSelectDialog;
    }

    @Override
    public final void onDateChanged(BKGregorianLunarCalendarView.DateInfo dateInfo) {
        DateSelectDialog dateSelectDialog = dialog;
        CalendarDate calendar = dateInfo.calendar;
        dateSelectDialog.year = calendar.get(Calendar.YEAR);
        // 月份从 0 开始，转换为 1~12
        dateSelectDialog.month = calendar.get(Calendar.MONTH) + 1;
        dateSelectDialog.day = calendar.get(Calendar.DAY_OF_MONTH);
        // All three fields are set before this call, so the refresh sees the new date as a whole.
        dateSelectDialog.updateSelectedDate();
    }
}
