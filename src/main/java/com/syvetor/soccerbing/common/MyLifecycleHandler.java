package com.syvetor.soccerbing.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts resumed and paused activities so that a push handler can tell whether a screen of the
 * app is in front. The application registers it once with registerActivityLifecycleCallbacks.
 */
public class MyLifecycleHandler implements Application.ActivityLifecycleCallbacks {
	private static MyLifecycleHandler registered;
	private int resumed;
	private int paused;

	public MyLifecycleHandler() {
		registered = this;
	}

	public static boolean isApplicationInForeground() {
		return registered != null && registered.resumed > registered.paused;
	}

	@Override
	public void onActivityResumed(Activity activity) {
		++resumed;
	}

	@Override
	public void onActivityPaused(Activity activity) {
		++paused;
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public void onActivityStarted(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
	}
}
