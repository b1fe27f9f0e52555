/*
 * Sorts small lists with three comparators and checks the resulting order as joined strings. Null
 * keys appear as "null" through StringBuilder.
 */
package com.syvetor.soccerbing.common;

import static org.junit.Assert.assertEquals;

import com.syvetor.soccerbing.model.FilterInfo;
import com.syvetor.soccerbing.model.JingCaiStatInfo;
import com.syvetor.soccerbing.model.RaceStatsInfo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The orders of the race filter groups, the guess groups and the race statistics. */
public class ComparatorsTest {

    @Test
    public void filterGroupsSortByWeightAscendingForType2AndDescendingForType1() {
        List<FilterInfo> groups = new ArrayList<>();
        for (String w : new String[]{"E", "A", "S"}) {
            FilterInfo f = new FilterInfo();
            f.weight = w;
            groups.add(f);
        }
        // Type 2 sorts the weight strings ascending, giving A,E,S, and type 1 below reverses this
        // to S,E,A.
        Collections.sort(groups, new RaceSortComparator(2));
        assertEquals("A,E,S", weights(groups));
        Collections.sort(groups, new RaceSortComparator(1));
        assertEquals("S,E,A", weights(groups));
    }

    private static String weights(List<FilterInfo> groups) {
        StringBuilder sb = new StringBuilder();
        for (FilterInfo f : groups) {
            // The comma goes before every weight except the first.
            sb.append(sb.length() > 0 ? "," : "").append(f.weight);
        }
        return sb.toString();
    }

    @Test
    public void guessGroupsGoFromHighestWeightWithUnweightedLast() {
        List<JingCaiStatInfo> groups = new ArrayList<>();
        // One null weight shows where unweighted groups land.
        for (String w : new String[]{"4", null, "9", "2", "7"}) {
            JingCaiStatInfo j = new JingCaiStatInfo();
            j.weight = w;
            groups.add(j);
        }
        Collections.sort(groups, new JingCaiComparator());
        StringBuilder sb = new StringBuilder();
        for (JingCaiStatInfo j : groups) {
            sb.append(j.weight).append(' ');
        }
        // Highest weight first, with the null weight after all the numbers.
        assertEquals("9 7 4 2 null ", sb.toString());
    }

    @Test
    public void raceStatsGoByTagWithUntaggedLast() {
        List<RaceStatsInfo> stats = new ArrayList<>();
        for (String t : new String[]{"3", null, "1", "7"}) {
            RaceStatsInfo s = new RaceStatsInfo();
            s.tag = t;
            stats.add(s);
        }
        Collections.sort(stats, new RaceStatsComparator());
        StringBuilder sb = new StringBuilder();
        for (RaceStatsInfo s : stats) {
            sb.append(s.tag).append(' ');
        }
        // Tags ascend, and the null tag comes last.
        assertEquals("1 3 7 null ", sb.toString());
    }
}
