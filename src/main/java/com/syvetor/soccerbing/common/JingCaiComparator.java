package com.syvetor.soccerbing.common;

import com.syvetor.soccerbing.model.JingCaiStatInfo;

import java.util.Comparator;

/**
 * Orders the guess groups of a race by weight, highest first (half-time win/lose "9" down to
 * corners "2"); a group whose type gave no weight comes last.
 */
public class JingCaiComparator implements Comparator<JingCaiStatInfo> {

	@Override
	public int compare(JingCaiStatInfo o1, JingCaiStatInfo o2) {
		if (o1.weight == null || o2.weight == null) {
			return (o1.weight == null ? 1 : 0) - (o2.weight == null ? 1 : 0);
		}
		return (o2.weight).compareTo(o1.weight);
	}

}
