/*
 * Sorts DiaryFilterInfo items by ascending natural String order of their initial field; a null
 * initial on the left throws NullPointerException.
 */
package com.syvetor.soccerbing.common;

import com.syvetor.soccerbing.model.DiaryFilterInfo;

import java.util.Comparator;

public class RaceSortComparator_1 implements Comparator<DiaryFilterInfo>  {

	@Override
	public int compare(DiaryFilterInfo o1, DiaryFilterInfo o2) {
		return (o1.initial).compareTo(o2.initial);
	}

}
