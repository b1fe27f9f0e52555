/*
 * Keeps process-wide state in one Application object. onCreate stores it in a static field, starts
 * Firebase and registers MyLifecycleHandler, and from then on any class can reach the context and
 * the shared data through getInstance or getGlobalContext. Screens pass vectors to each other by
 * calling a setter here and a getter elsewhere. They add themselves with addActivity so that exit
 * can finish them all before ending the process. Nothing is saved, so every stored vector is lost
 * when the process ends.
 */
package com.syvetor.soccerbing.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.google.firebase.FirebaseApp;
import com.syvetor.soccerbing.model.DiaryFilterInfo;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.model.PictureInfo;
import com.syvetor.soccerbing.model.ScoreInfo;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

/**
 * The app's Application: the global context, the activities to close on exit, and the lists that
 * one screen hands to another (races, filters, ads).
 */
public class DSApplication extends Application {
	/**
	 * Null until onCreate runs. getInstance and getGlobalContext read it without a check, so they
	 * only work once the Application has been created.
	 */
	private static DSApplication instance;
	/**
	 * Grows only through addActivity and is emptied only by exit. A LinkedList keeps the screens
	 * in the order they were added.
	 */
	private List<Activity> activityList = new LinkedList<Activity>();

	/**
	 * Each key, chosen by whoever calls set_advertHashMap, maps to its own list of pictures.
	 */
	private HashMap<String, Vector<PictureInfo>> _advertHashMap;
	private Vector<ScoreInfo> _scoreInfoVec;
	private Vector<DiaryInfo> _diaryInfoVec;
	private Vector<DiaryInfo> _diaryInfoVec_end;
	private Vector<DiaryInfo> _diaryInfoVec_shoucang;
	/**
	 * The filter vectors come in three groups of five (plain, jjks and yjjs), each with one vector
	 * for league, country, rangfen, daxiao and corner.
	 */
	private Vector<DiaryFilterInfo> _diaryFilterInfoVec_league, _diaryFilterInfoVec_country,
			_diaryFilterInfoVec_rangfen, _diaryFilterInfoVec_daxiao, _diaryFilterInfoVec_corner;
	private Vector<DiaryFilterInfo> _diaryFilterInfoVec_jjks_league, _diaryFilterInfoVec_jjks_country,
			_diaryFilterInfoVec_jjks_rangfen, _diaryFilterInfoVec_jjks_daxiao, _diaryFilterInfoVec_jjks_corner;
	private Vector<DiaryFilterInfo> _diaryFilterInfoVec_yjjs_league, _diaryFilterInfoVec_yjjs_country,
			_diaryFilterInfoVec_yjjs_rangfen, _diaryFilterInfoVec_yjjs_daxiao, _diaryFilterInfoVec_yjjs_corner;

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first, before Firebase starts, so any code reached from the calls that follow can
		// already use getInstance.
		instance = this;
		FirebaseApp.initializeApp(this);
		// Registered here, before any activity is created, so its resume and pause counts start at
		// zero and cover every screen.
		registerActivityLifecycleCallbacks(new MyLifecycleHandler());
	}

	public static DSApplication getInstance() {
		return instance;
	}

	public static Context getGlobalContext() {
		return instance.getApplicationContext();
	}

	public void addActivity(Activity activity) {
		activityList.add(activity);
	}

	/** Finishes every added activity, then ends the process. */
	public void exit() {
		// Calls finish on each activity in the order added. finish only asks the system to close
		// the screen, so none is destroyed yet when the loop ends.
		for (Activity activity : activityList) {
			activity.finish();
		}
		activityList.clear();
		// Kills this process, so all state in the fields above goes with it.
		Process.killProcess(Process.myPid());
	}

	/**
	 * Setters store the caller's own object and getters return that same reference, with no copy.
	 * A change one screen makes to a vector is therefore seen by every other screen that reads it.
	 */
	public HashMap<String, Vector<PictureInfo>> get_advertHashMap() { return _advertHashMap; }
	public void set_advertHashMap(HashMap<String, Vector<PictureInfo>> v) { _advertHashMap = v; }

	public Vector<ScoreInfo> get_scoreInfoVec() { return _scoreInfoVec; }
	public void set_scoreInfoVec(Vector<ScoreInfo> v) { _scoreInfoVec = v; }

	public Vector<DiaryInfo> get_diaryInfoVec() { return _diaryInfoVec; }
	public Vector<DiaryInfo> get_diaryInfoVec_end() { return _diaryInfoVec_end; }
	public Vector<DiaryInfo> get_diaryInfoVec_shoucang() { return _diaryInfoVec_shoucang; }
	public void set_diaryInfoVec_shoucang(Vector<DiaryInfo> v) { _diaryInfoVec_shoucang = v; }

	public Vector<DiaryFilterInfo> get_diaryFilterInfoVec_league() { return _diaryFilterInfoVec_league; }
	public Vector<DiaryFilterInfo> get_diaryFilterInfoVec_country() { return _diaryFilterInfoVec_country; }
	public Vector<DiaryFilterInfo> get_diaryFilterInfoVec_rangfen() { return _diaryFilterInfoVec_rangfen; }
	public Vector<DiaryFilterInfo> get_diaryFilterInfoVec_daxiao() { return _diaryFilterInfoVec_daxiao; }
	public Vector<DiaryFilterInfo> get_diaryFilterInfoVec_corner() { return _diaryFilterInfoVec_corner; }

	/**
	 * The setters in these two groups replace the whole vector. Passing null clears it, and the
	 * matching getter then returns null.
	 */
	public Vector<DiaryFilterInfo> get_diaryFilterInfoVec_jjks_league() { return _diaryFilterInfoVec_jjks_league; }
	public void set_diaryFilterInfoVec_jjks_league(Vector<DiaryFilterInfo> v) { _diaryFilterInfoVec_jjks_league = v; }
	public Vector<DiaryFilterInfo> get_diaryFilterInfoVec_jjks_country() { return _diaryFilterInfoVec_jjks_country; }
	public void set_diaryFilterInfoVec_jjks_country(Vector<DiaryFilterInfo> v) { _diaryFilterInfoVec_jjks_country = v; }
	public Vector<DiaryFilterInfo> get_diaryFilterInfoVec_jjks_rangfen() { return _diaryFilterInfoVec_jjks_rangfen; }
	public void set_diaryFilterInfoVec_jjks_rangfen(Vector<DiaryFilterInfo> v) { _diaryFilterInfoVec_jjks_rangfen = v; }
	public Vector<DiaryFilterInfo> get_diaryFilterInfoVec_jjks_daxiao() { return _diaryFilterInfoVec_jjks_daxiao; }
	public void set_diaryFilterInfoVec_jjks_daxiao(Vector<DiaryFilterInfo> v) { _diaryFilterInfoVec_jjks_daxiao = v; }
	public Vector<DiaryFilterInfo> get_diaryFilterInfoVec_jjks_corner() { return _diaryFilterInfoVec_jjks_corner; }
	public void set_diaryFilterInfoVec_jjks_corner(Vector<DiaryFilterInfo> v) { _diaryFilterInfoVec_jjks_corner = v; }

	public Vector<DiaryFilterInfo> get_diaryFilterInfoVec_yjjs_league() { return _diaryFilterInfoVec_yjjs_league; }
	public void set_diaryFilterInfoVec_yjjs_league(Vector<DiaryFilterInfo> v) { _diaryFilterInfoVec_yjjs_league = v; }
	public Vector<DiaryFilterInfo> get_diaryFilterInfoVec_yjjs_country() { return _diaryFilterInfoVec_yjjs_country; }
	public void set_diaryFilterInfoVec_yjjs_country(Vector<DiaryFilterInfo> v) { _diaryFilterInfoVec_yjjs_country = v; }
	public Vector<DiaryFilterInfo> get_diaryFilterInfoVec_yjjs_rangfen() { return _diaryFilterInfoVec_yjjs_rangfen; }
	public void set_diaryFilterInfoVec_yjjs_rangfen(Vector<DiaryFilterInfo> v) { _diaryFilterInfoVec_yjjs_rangfen = v; }
	public Vector<DiaryFilterInfo> get_diaryFilterInfoVec_yjjs_daxiao() { return _diaryFilterInfoVec_yjjs_daxiao; }
	public void set_diaryFilterInfoVec_yjjs_daxiao(Vector<DiaryFilterInfo> v) { _diaryFilterInfoVec_yjjs_daxiao = v; }
	public Vector<DiaryFilterInfo> get_diaryFilterInfoVec_yjjs_corner() { return _diaryFilterInfoVec_yjjs_corner; }
	public void set_diaryFilterInfoVec_yjjs_corner(Vector<DiaryFilterInfo> v) { _diaryFilterInfoVec_yjjs_corner = v; }
}
