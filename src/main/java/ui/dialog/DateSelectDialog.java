/*
 * Bottom dialog around BKGregorianLunarCalendarView. It starts the wheels on the year, month and
 * day it was built with. Confirm passes the year, month and day fields to listener and closes;
 * cancel closes without calling listener.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvonix.ui.view.BKGregorianLunarCalendarView;
import com.talleto.weather.satellite.R;

/**
 * 日期选择弹框（月份 1~12）
 */
public final class DateSelectDialog extends Dialog {
    public int year;
    public int month;
    public int day;
    /**
     * Must be set before confirm is tapped, since it is called without a check.
     */
    public DateSelectListener listener;

    public DateSelectDialog(Context context, int year, int month, int day) {
        super(context, R.style.UpdateDialog);
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bk_dialog_date_select);
        // Anchored to the bottom at full width, with height fitted to the content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        BKGregorianLunarCalendarView calendarView = findViewById(R.id.calendar_view);
        // Set before setDate, because setDate reports the date to this listener at once.
        calendarView.listener = new DateChangeListener(this);
        calendarView.setDate(year, month, day);
        findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(view -> {
            // Reports the fields as they stand at the moment of the tap.
            listener.onDateSelected(year, month, day);
            dismiss();
        });
    }

    public void updateSelectedDate() {
        ((TextView) findViewById(R.id.tv_date_title)).setText(year + "年" + month + "月" + day + "日");
    }

    public interface DateSelectListener {
        void onDateSelected(int year, int month, int day);
    }
}
