/*
 * The picker is started from the given day, month and year, and the OK text reads it back into a
 * day-start timestamp plus the three fields for the listener. OK does not dismiss the dialog
 * itself, so showing and closing it is left to the caller and the listener.
 */
package com.pribenex.thermometer.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribenex.thermometer.R;

import java.util.Calendar;

/**
 * Picks a day; month is 1 to 12 in and out.
 */
public class CalendarDailog extends Dialog {

    public interface OnClickListener {
        /**
         * @param date the day's start, in milliseconds
         */
        void selectDate(Long date, int day, int month, int year);
    }

    private final DatePicker picker;

    private CalendarDailog(int day, int month, int year, Context context, OnClickListener listener) {
        super(context, R.style.dialog_theme);
        picker = new DatePicker(context);
        // DatePicker months run 0 to 11, so the 1-to-12 month is lowered by one here and raised
        // again when reported.
        picker.init(year, month - 1, day, null);
        TextView confirm = new TextView(context);
        confirm.setText("OK");
        confirm.setTextColor(context.getResources().getColor(R.color.text_blue));
        confirm.setTextSize(16);
        confirm.setGravity(Gravity.CENTER);
        confirm.setPadding(0, 32, 0, 32);
        confirm.setOnClickListener(v -> {
            Calendar calendar = Calendar.getInstance();
            // clear zeroes every field, including the time of day, so the timestamp is midnight of
            // the picked day in the default time zone rather than the current time.
            calendar.clear();
            calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
            listener.selectDate(calendar.getTimeInMillis(), picker.getDayOfMonth(), picker.getMonth() + 1, picker.getYear());
        });
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(context.getResources().getColor(R.color.white));
        layout.addView(picker);
        layout.addView(confirm);
        setContentView(layout);
    }

    public static CalendarDailog getInstance(int day, int month, int year, Context context, OnClickListener listener) {
        return new CalendarDailog(day, month, year, context, listener);
    }
}
