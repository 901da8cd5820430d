package com.fennovo.bunnysabc.weidget;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 时间选择器，基于系统的 DatePickerDialog / TimePickerDialog。
 * Dates are given and returned as "yyyy-MM-dd HH:mm"; only dates from startDate to endDate can be
 * picked.
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(String time);
    }

    private Context context;
    private ResultHandler handler;
    private Calendar startCalendar;
    private Calendar endCalendar;
    private boolean showSpecificTime;

    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.context = context;
        this.handler = resultHandler;
        this.startCalendar = parse("yyyy-MM-dd HH:mm", startDate);
        this.endCalendar = parse("yyyy-MM-dd HH:mm", endDate);
    }

    /**
     * Opens the date dialog on date ("yyyy-MM-dd").
     */
    public void show(String date) {
        Calendar selected = parse("yyyy-MM-dd", date);
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, final int year, final int month, final int dayOfMonth) {
                if (showSpecificTime) {
                    new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            handler.handle(format(year, month, dayOfMonth, hourOfDay, minute));
                        }
                    }, 0, 0, true).show();
                } else {
                    handler.handle(format(year, month, dayOfMonth, 0, 0));
                }
            }
        }, selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(startCalendar.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(endCalendar.getTimeInMillis());
        dialog.show();
    }

    /**
     * true: after the date, hour and minute are picked too; false: the time is always 00:00.
     */
    public void showSpecificTime(boolean show) {
        this.showSpecificTime = show;
    }

    /**
     * The framework date picker has no looping wheel, so there is nothing to switch.
     */
    public void setIsLoop(boolean isLoop) {
    }

    private static Calendar parse(String pattern, String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(date));
        } catch (ParseException e) {
            throw new IllegalArgumentException("日期格式错误: " + date, e);
        }
        return calendar;
    }

    // month is 0-based, as the picker gives it; e.g. (1990, 4, 3, 0, 0) gives "1990-05-03 00:00".
    private static String format(int year, int month, int day, int hour, int minute) {
        return String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d", year, month + 1, day, hour, minute);
    }
}
