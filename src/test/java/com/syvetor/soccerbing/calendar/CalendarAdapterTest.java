package com.syvetor.soccerbing.calendar;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The month grid PopWindow_Calendar reads its dates from. */
@RunWith(RobolectricTestRunner.class)
public class CalendarAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void gridHoldsTheShownMonthAmongItsNeighbours() {
        // January 2026 starts on a Thursday: four December days come first.
        CalendarAdapter jan = new CalendarAdapter(context, context.getResources(), 0, 0, 2026, 1, 16);
        assertEquals(42, jan.getCount());
        assertEquals("2026", jan.getShowYear());
        assertEquals("1", jan.getShowMonth());
        assertEquals("28", jan.getDateByClickItem(0));
        assertEquals("1", jan.getDateByClickItem(4));
        assertEquals("31", jan.getDateByClickItem(34));
        assertEquals("1", jan.getDateByClickItem(35));
        // Start and end count the week header row, as the popup reckons them.
        assertEquals(4 + 7, jan.getStartPositon());
        assertEquals(34 + 7, jan.getEndPosition());
    }

    @Test
    public void jumpsMoveAcrossYears() {
        CalendarAdapter dec = new CalendarAdapter(context, context.getResources(), -1, 0, 2026, 1, 16);
        assertEquals("2025", dec.getShowYear());
        assertEquals("12", dec.getShowMonth());
        CalendarAdapter feb = new CalendarAdapter(context, context.getResources(), 13, 0, 2026, 1, 16);
        assertEquals("2027", feb.getShowYear());
        assertEquals("2", feb.getShowMonth());
        // February 2027 starts on a Monday and has 28 days.
        assertEquals("1", feb.getDateByClickItem(1));
        assertEquals(1 + 28 - 1 + 7, feb.getEndPosition());
    }
}
