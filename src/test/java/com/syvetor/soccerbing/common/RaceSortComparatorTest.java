/*
 * Sorts task and prediction lists with RaceSortComparator_level and RaceSortComparator_jingcai,
 * then checks the resulting order of titles and race times.
 */
package com.syvetor.soccerbing.common;

import static org.junit.Assert.assertEquals;

import com.syvetor.soccerbing.model.JingCaiInfo;
import com.syvetor.soccerbing.model.TaskInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The orders the task list and the predictions are sorted in. */
public class RaceSortComparatorTest {

	@Test
	public void levelOrderPutsTasksByTheirDailyFlag() {
		List<TaskInfo> tasks = new ArrayList<TaskInfo>(Arrays.asList(
				new TaskInfo("daily", 1), new TaskInfo("once", 0), new TaskInfo("daily 2", 1), new TaskInfo("once 2", 0)));
		// Tasks with flag 0 come before those with flag 1, and ties keep their input order because
		// Collections.sort is stable.
		Collections.sort(tasks, new RaceSortComparator_level());

		List<String> titles = new ArrayList<String>();
		for (TaskInfo t : tasks) titles.add(t.title);
		assertEquals(Arrays.asList("once", "once 2", "daily", "daily 2"), titles);
	}

	private static List<String> sorted(int type, String... raceTimes) {
		List<JingCaiInfo> list = new ArrayList<JingCaiInfo>();
		for (String time : raceTimes) {
			JingCaiInfo info = new JingCaiInfo();
			info.raceTime = time;
			list.add(info);
		}
		Collections.sort(list, new RaceSortComparator_jingcai(type));
		List<String> out = new ArrayList<String>();
		for (JingCaiInfo info : list) out.add(info.raceTime);
		return out;
	}

	@Test
	public void jingcaiOrderIsLatestFirstForType1EarliestFirstForType2AndKeptOtherwise() {
		// Race times are strings in "yyyy-MM-dd HH:mm" form, given out of order.
		String a = "2024-05-01 20:00", b = "2024-05-03 18:30", c = "2024-05-02 12:00";
		// Type 1 puts the latest time first and type 2 the earliest, while type 0 leaves the input
		// order a, b, c.
		assertEquals(Arrays.asList(b, c, a), sorted(1, a, b, c));
		assertEquals(Arrays.asList(a, c, b), sorted(2, a, b, c));
		assertEquals(Arrays.asList(a, b, c), sorted(0, a, b, c));
	}
}
