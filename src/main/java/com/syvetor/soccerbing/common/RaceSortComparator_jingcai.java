/*
 * Sorts JingCaiInfo items by raceTime: type 1 gives newest-first (descending), type 2 gives
 * ascending, and any other type returns 0, so a stable sort keeps the input order.
 */
package com.syvetor.soccerbing.common;

import com.syvetor.soccerbing.model.JingCaiInfo;

import java.util.Comparator;

public class RaceSortComparator_jingcai implements Comparator<JingCaiInfo>  {
	
	private int type;
	public RaceSortComparator_jingcai(int type) {
		this.type = type;
	}
	
	public int compare(JingCaiInfo o1, JingCaiInfo o2) {
		if (type == 1) {
			return (o2.raceTime).compareTo(o1.raceTime);
		}else if (type == 2) {
			return (o1.raceTime).compareTo(o2.raceTime);
		}else {
			return 0;
		}
	}

}
