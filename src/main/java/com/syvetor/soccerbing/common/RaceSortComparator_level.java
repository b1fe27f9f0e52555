/*
 * Sorts TaskInfo items by is_daily converted with String.valueOf, so the order is the
 * lexicographic order of those strings.
 */
package com.syvetor.soccerbing.common;

import com.syvetor.soccerbing.model.TaskInfo;

import java.util.Comparator;

public class RaceSortComparator_level implements Comparator<TaskInfo>  {

	@Override
	public int compare(TaskInfo o1, TaskInfo o2) {
		return String.valueOf(o1.is_daily).compareTo(String.valueOf(o2.is_daily));
	}

}
