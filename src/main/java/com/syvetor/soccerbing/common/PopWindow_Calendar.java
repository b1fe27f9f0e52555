/*
 * Shows a full-screen month calendar popup and turns a tapped day into a date broadcast. The grid
 * comes from CalendarAdapter, which is rebuilt whenever the left or right control changes the
 * month offset from today. A tap first works out whether the cell belongs to the shown month or a
 * neighbouring one. It then builds a string of the year plus a two-digit month and day, broadcasts
 * it under an action chosen by type, and dismisses the popup.
 */
package com.syvetor.soccerbing.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syvetor.soccerbing.R;
import com.syvetor.soccerbing.calendar.CalendarAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PopWindow_Calendar
{
    private Context _Context;
    private PopupWindow popupWindow;
    private GridView gridview;
    private TextView tv_title;
    private LinearLayout layout_left, layout_right;
    private Activity _activity;
    /**
     * Selects the broadcast action on a tap: 1 and 2 each have their own action, and any other
     * value only dismisses the popup.
     */
    private int type;

    public PopWindow_Calendar(Context context, Activity sActivity, int t)
    {
        _Context = context;
        _activity = sActivity;
        type = t;

        // The offsets are static and shared by every instance, so they are reset here to open on
        // the current month.
        jumpMonth = 0;
        jumpYear = 0;

        initPopupWindows();
    }

    /**
     * Replaced on every month change; the click handler and the title always read whichever
     * adapter is current.
     */
    private CalendarAdapter calV = null;
    /**
     * Today's year, month and day, parsed once in initPopupWindows and passed to every adapter.
     */
    private int year_c = 0;
    private int month_c = 0;
    private int day_c = 0;

    private static int jumpMonth = 0;      //每次翻页，增加或减去一个月,默认为0（即显示当前月）
    private static int jumpYear = 0;       //年份偏移,默认为0(即当前年)

    private void initPopupWindows()
    {
        final View moreView = LayoutInflater.from(_Context).inflate(R.layout.pop_calendar, null);
        moreView.setFocusable(true);
        moreView.setFocusableInTouchMode(true);

        LinearLayout layout_zhegai = (LinearLayout) moreView.findViewById(R.id.layout_zhegai);
        tv_title = (TextView) moreView.findViewById(R.id.tv_title);
        layout_left = (LinearLayout) moreView.findViewById(R.id.layout_left);
        layout_right = (LinearLayout) moreView.findViewById(R.id.layout_right);
        gridview = (GridView) moreView.findViewById(R.id.gridview);

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Positions outside the shown month's range, with the bounds shifted by 7, are
                // treated as days of the previous or the next month.
                int startPosition = calV.getStartPositon();
                int endPosition = calV.getEndPosition();

                int day = 0;
                int month = 0;
                int year = 0;

                // Example: with startPosition 10 and endPosition 40, position 2 gives 10 > 9 and
                // takes the previous-month branch, and position 20 passes both checks. Position 35
                // gives 35 > 33 and takes the next-month branch.
                if (startPosition <= position + 7 && position <= endPosition - 7)
                {
                    String scheduleDay = calV.getDateByClickItem(position);    //这一天的阳历
                    day = Integer.parseInt(scheduleDay);
                    year = Integer.parseInt(calV.getShowYear());
                    month = Integer.parseInt(calV.getShowMonth());
                }
                else if(startPosition > position + 7)
                {
                    // 上一个月
                    String scheduleDay = calV.getDateByClickItem(position);    //这一天的阳历
                    day = Integer.parseInt(scheduleDay);
                    year = Integer.parseInt(calV.getShowYear());
                    month = Integer.parseInt(calV.getShowMonth());
                    // January steps back to December of the previous year.
                    if(month == 1){
                        month = 12;
                        year--;
                    }
                    else
                    {
                        month--;
                    }
                }
                else if(position > endPosition - 7)
                {
                    // 下一个月
                    String scheduleDay = calV.getDateByClickItem(position);    //这一天的阳历
                    day = Integer.parseInt(scheduleDay);
                    year = Integer.parseInt(calV.getShowYear());
                    month = Integer.parseInt(calV.getShowMonth());

                    // December rolls over to January of the next year.
                    if(month == 12){
                        month = 1;
                        year++;
                    }
                    else{month++;}
                }

                // Month and day are zero-padded to two digits, so month 3 and day 5 give "03" and
                // "05", and the extra is the year followed by "0305".
                String sm = String.valueOf(month);
                if(sm.length()==1)
                {
                    sm= "0" + sm;
                }

                String sd = String.valueOf(day);
                if(sd.length()==1)
                {
                    sd= "0" + sd;
                }

                if(type == 1)
                {
                    Intent jjksIntent = new Intent();
                    jjksIntent.setAction("com.syvetor.soccerbing.choisedate_jjks");
                    jjksIntent.putExtra("date", year + sm + sd);
                    _activity.sendBroadcast(jjksIntent);
                }
                else if(type == 2)
                {
                    Intent jjksIntent = new Intent();
                    jjksIntent.setAction("com.syvetor.soccerbing.choisedate_yjjs");
                    jjksIntent.putExtra("date", year + sm + sd);
                    _activity.sendBroadcast(jjksIntent);
                }

                // Dismissed on every tap, whether or not a broadcast was sent.
                popupWindow.dismiss();
            }
        });

        // Fills the screen and takes focus, so the key listener below receives Back.
        popupWindow = new PopupWindow(moreView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(android.R.style.Animation_Activity);    //设置PopupWindow进入和退出动画
        popupWindow.setFocusable(true);
        // A background drawable is set so that touches outside the content can dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        moreView.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                if (keyCode == KeyEvent.KEYCODE_BACK)
                {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

        // Tapping layout_zhegai closes the popup without choosing a date.
        layout_zhegai.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                popupWindow.dismiss();
            }
        });

        //得到当前年月日
        Date mydate = new Date(); // 获取当前日期Date对象
        // The pattern uses no padding, and the result is split on "-" into year, month and day
        // integers.
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-M-d");         //获取当前时间，进一步转化为字符串
        String today = dateformat.format(mydate);
        year_c = Integer.parseInt(today.split("-")[0]);
        month_c = Integer.parseInt(today.split("-")[1]);
        day_c = Integer.parseInt(today.split("-")[2]);

        // jumpMonth and jumpYear are offsets from today's month and year; this class only ever
        // changes jumpMonth.
        calV = new CalendarAdapter(_Context, _Context.getResources(), jumpMonth, jumpYear, year_c,
                month_c, day_c);
        gridview.setAdapter(calV);

        addTextToTopTextView(tv_title);    //在这里显示当前年月

        layout_left.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Moves back one month; the static offset keeps its value until a new instance is
                // constructed, and the adapter and title are rebuilt from it.
                jumpMonth--;     //上一个月

                calV = new CalendarAdapter(_Context, _Context.getResources(), jumpMonth, jumpYear,
                        year_c, month_c, day_c);
                gridview.setAdapter(calV);
                addTextToTopTextView(tv_title);
            }
        });

        layout_right.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                jumpMonth++;     //下一个月
                calV = new CalendarAdapter(_Context, _Context.getResources(), jumpMonth, jumpYear,
                        year_c, month_c, day_c);
                gridview.setAdapter(calV);
                addTextToTopTextView(tv_title);
            }
        });
    }

    public boolean isShowing()
    {
        return popupWindow.isShowing();
    }

    /**
     * Toggles the popup: shows it below parent when hidden, otherwise dismisses it.
     */
    public void showPopupWindow(View parent)
    {
        if (!popupWindow.isShowing())
        {
            popupWindow.showAsDropDown(parent);
        }
        else
        {
            popupWindow.dismiss();
        }
    }

    /**
     * Reads the current adapter's month and year, so month 3 shows "March " followed by the year
     * in bold.
     */
    public void addTextToTopTextView(TextView view)
    {
        StringBuffer textDate = new StringBuffer();
        textDate.append(GetMonthENByNum(Integer.parseInt(calV.getShowMonth()))).append(" ").append(calV.getShowYear());

        view.setText(textDate);
        view.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * 获取英文月份
     */
    private String GetMonthENByNum(int month)
    {
        // Any value outside 1 to 12 returns an empty string.
        String endate = "";
        if (month == 1)
        {
            endate = "January";
        }
        else if (month == 2)
        {
            endate = "February";
        }
        else if (month == 3)
        {
            endate = "March";
        }
        else if (month == 4)
        {
            endate = "April";
        }
        else if (month == 5)
        {
            endate = "May";
        }
        else if (month == 6)
        {
            endate = "June";
        }
        else if (month == 7)
        {
            endate = "July";
        }
        else if (month == 8)
        {
            endate = "August";
        }
        else if (month == 9)
        {
            endate = "September";
        }
        else if (month == 10)
        {
            endate = "October";
        }
        else if (month == 11)
        {
            endate = "November";
        }
        else if (month == 12)
        {
            endate = "December";
        }

        return endate;
    }
}
