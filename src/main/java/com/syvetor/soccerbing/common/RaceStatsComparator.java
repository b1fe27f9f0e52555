package com.syvetor.soccerbing.common;

import com.syvetor.soccerbing.model.RaceStatsInfo;

import java.util.Comparator;

/**
 * Orders a race's statistics by tag, "1" first; a statistic of a key that got no tag comes last.
 */
public class RaceStatsComparator implements Comparator<RaceStatsInfo> {

	@Override
	public int compare(RaceStatsInfo o1, RaceStatsInfo o2) {
		if (o1.tag == null || o2.tag == null) {
			return (o1.tag == null ? 1 : 0) - (o2.tag == null ? 1 : 0);
		}
		return (o1.tag).compareTo(o2.tag);
	}

}
