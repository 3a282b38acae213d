/*
 * Date picker built in code: three NumberPickers in a row for year (1901–2099), month and day,
 * with the lunar date of the chosen day beneath. Every wheel change goes through setDate, which
 * caps the day to the month's length, updates the lunar text and reports the date to listener as a
 * CalendarDate.
 */
package com.dorvonix.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.nlf.calendar.Solar;

import java.util.Calendar;

import ui.calendar.CalendarDate;

/**
 * 公历日期选择：年、月、日三个滚轮，下方是所选日期的农历
 */
public final class BKGregorianLunarCalendarView extends LinearLayout implements NumberPicker.OnValueChangeListener {
    /**
     * Declared before the pickers because their initializers add themselves to this row. Field
     * initializers run after the LinearLayout constructor, so getContext() is ready.
     */
    private final LinearLayout pickers = new LinearLayout(getContext());
    private final NumberPicker yearPicker = addPicker(1901, 2099);
    private final NumberPicker monthPicker = addPicker(1, 12);
    private final NumberPicker dayPicker = addPicker(1, 31);
    private final TextView lunarText = new TextView(getContext());
    /**
     * Must be set before the first setDate, since setDate calls it without a check.
     */
    public OnDateChangedListener listener;

    public BKGregorianLunarCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        addView(pickers);
        addView(lunarText);
    }

    private NumberPicker addPicker(int min, int max) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setOnValueChangedListener(this);
        // Width 0 with weight 1 gives the three wheels equal shares of the row.
        pickers.addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** Shows and reports a date (month 1~12); a day past the month's end becomes its last. */
    public void setDate(int year, int month, int day) {
        yearPicker.setValue(year);
        monthPicker.setValue(month);
        // Month is 1~12 here but 0-based in CalendarDate, hence month - 1.
        CalendarDate calendar = new CalendarDate(year, month - 1, 1);
        // Example: setDate(2024, 2, 31). February 2024 has 29 days, so the day wheel tops out at
        // 29 and shows 29.
        dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        dayPicker.setValue(Math.min(day, dayPicker.getMaxValue()));
        calendar.set(Calendar.DAY_OF_MONTH, dayPicker.getValue());
        // Solar.fromCalendar reads the capped date, so the lunar text matches the wheels.
        lunarText.setText("农历" + Solar.fromCalendar(calendar).getLunar());
        DateInfo dateInfo = new DateInfo();
        dateInfo.calendar = calendar;
        listener.onDateChanged(dateInfo);
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Rebuilds the date from all three wheels, so a month change also recaps the day.
        setDate(yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
    }

    public interface OnDateChangedListener {
        void onDateChanged(DateInfo dateInfo);
    }

    public static final class DateInfo {
        public CalendarDate calendar;
    }
}
