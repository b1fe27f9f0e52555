package com.syvetor.soccerbing.calendar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Calendar;

/**
 * The cells of one month for PopWindow_Calendar's seven-column grid: six weeks from Sunday, the
 * shown month's days among the last days of the month before and the first days of the month
 * after. The shown month is today's (year_c, month_c) moved by jumpYear years and jumpMonth
 * months. Start and end positions count a seven-cell week header before the grid, as the popup
 * reckons them (the first day of the month stands at getStartPositon() - 7).
 */
public class CalendarAdapter extends BaseAdapter {

    private static final int CELLS = 42;
    private final Context context;
    private final int showYear;
    private final int showMonth;
    private final boolean showsToday;
    private final int day_c;
    private final String[] dayNumber = new String[CELLS];
    private final int firstCell;
    private final int daysOfMonth;

    public CalendarAdapter(Context context, Resources rs, int jumpMonth, int jumpYear, int year_c, int month_c, int day_c) {
        this.context = context;
        this.day_c = day_c;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year_c + jumpYear, month_c - 1, 1);
        c.add(Calendar.MONTH, jumpMonth);
        showYear = c.get(Calendar.YEAR);
        showMonth = c.get(Calendar.MONTH) + 1;
        showsToday = showYear == year_c && showMonth == month_c;
        firstCell = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        daysOfMonth = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        c.add(Calendar.MONTH, -1);
        int daysBefore = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < CELLS; i++) {
            if (i < firstCell) {
                dayNumber[i] = String.valueOf(daysBefore - firstCell + 1 + i);
            } else if (i < firstCell + daysOfMonth) {
                dayNumber[i] = String.valueOf(i - firstCell + 1);
            } else {
                dayNumber[i] = String.valueOf(i - firstCell - daysOfMonth + 1);
            }
        }
    }

    @Override
    public int getCount() {
        return CELLS;
    }

    @Override
    public Object getItem(int position) {
        return dayNumber[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 24, 0, 24);
        tv.setText(dayNumber[position]);
        boolean inMonth = position >= firstCell && position < firstCell + daysOfMonth;
        boolean today = inMonth && showsToday && position - firstCell + 1 == day_c;
        tv.setTextColor(today ? Color.WHITE : inMonth ? Color.BLACK : Color.GRAY);
        tv.setBackgroundColor(today ? Color.rgb(0x2E, 0x7D, 0x32) : Color.TRANSPARENT);
        tv.setTypeface(today ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        return tv;
    }

    /** Position of the month's first day, counting the week header. */
    public int getStartPositon() {
        return firstCell + 7;
    }

    /** Position of the month's last day, counting the week header. */
    public int getEndPosition() {
        return firstCell + daysOfMonth + 7 - 1;
    }

    /** The day number shown in the cell at position. */
    public String getDateByClickItem(int position) {
        return dayNumber[position];
    }

    public String getShowYear() {
        return String.valueOf(showYear);
    }

    public String getShowMonth() {
        return String.valueOf(showMonth);
    }
}
