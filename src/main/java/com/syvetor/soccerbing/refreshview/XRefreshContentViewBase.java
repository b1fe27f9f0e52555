package com.syvetor.soccerbing.refreshview;

/**
 * Tells XRefreshView where its content stands: a pull down starts a refresh only while isTop(),
 * a pull up starts a load only while isBottom().
 */
public interface XRefreshContentViewBase {
    boolean isTop();

    boolean isBottom();
}
