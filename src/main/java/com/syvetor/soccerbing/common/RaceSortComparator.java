package com.syvetor.soccerbing.common;

import com.syvetor.soccerbing.model.FilterInfo;

import java.util.Comparator;

public class RaceSortComparator implements Comparator<FilterInfo> {

	private int type;
	public RaceSortComparator(int type) {
		this.type = type;
	}

	@Override
	public int compare(FilterInfo o1, FilterInfo o2) {
		// As RaceSortComparator_jingcai: type 1 sorts by weight descending and type 2 ascending.
		// Any other type treats all items as equal.
		if (type == 1) {
			return (o2.weight).compareTo(o1.weight);
		} else if (type == 2) {
			return (o1.weight).compareTo(o2.weight);
		} else {
			return 0;
		}
	}

}
