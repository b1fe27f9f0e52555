package com.syvetor.soccerbing.dbutils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.syvetor.soccerbing.model.NotificationInfo_1;

import java.util.Vector;

/**
 * Keeps the push notifications received in the background in a separate SQLite file, rows of
 * (_id, no_id, push_type, param_1 .. param_5), until the user opens one.
 */
public class DbNotification {
	private SqlLitesHelper helper;
	private SQLiteDatabase db;

	public DbNotification(Context context) {
		helper = new SqlLitesHelper(context);
		db = helper.getWritableDatabase();
	}

	private class SqlLitesHelper extends SQLiteOpenHelper {

		private static final String DB_NAME = "com_syvetor_soccerbing_notification_db";
		private static final int DB_VERSION = 1;

		public SqlLitesHelper(Context context) {
			super(context, DB_NAME, null, DB_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			String notification_info = "CREATE TABLE IF NOT EXISTS notification_info ( _id INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ "no_id INTEGER,"
					+ "push_type text,"
					+ "param_1 INTEGER,"
					+ "param_2 INTEGER,"
					+ "param_3 INTEGER,"
					+ "param_4 text,"
					+ "param_5 text)";
			db.execSQL(notification_info);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion,
				int newVersion) {
			db.execSQL("DROP TABLE IF EXISTS notification_info");
			onCreate(db);
		}
	}

	/**
	 * Returns false when the insert fails; a null String param is stored as NULL.
	 */
	public boolean insertNotificationInfoBySql(NotificationInfo_1 info) {
		try {
			db.execSQL("insert into notification_info (no_id,push_type,param_1,param_2,param_3,param_4,param_5) values(?,?,?,?,?,?,?)",
					new Object[] { info.no_id, info.push_type, info.param_1, info.param_2, info.param_3,
							info.param_4, info.param_5 });
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * The rows stored under no_id, oldest first; empty when there are none or on an error.
	 */
	public Vector<NotificationInfo_1> selectNotificationInfoById(int no_id) {
		Vector<NotificationInfo_1> notificationInfoVec = new Vector<NotificationInfo_1>();
		Cursor cursor = null;
		try {
			// Column indices follow the CREATE order: 0 _id, 1 no_id, 2 push_type, 3-7 param_1-5.
			cursor = db.rawQuery("select * from notification_info where (no_id = ?) order by _id ASC",
					new String[] { String.valueOf(no_id) });
			while (cursor.moveToNext()) {
				NotificationInfo_1 info = new NotificationInfo_1();
				info.no_id = cursor.getInt(1);
				info.push_type = cursor.getString(2);
				info.param_1 = cursor.getInt(3);
				info.param_2 = cursor.getInt(4);
				info.param_3 = cursor.getInt(5);
				info.param_4 = cursor.getString(6);
				info.param_5 = cursor.getString(7);
				notificationInfoVec.add(info);
			}
		} catch (Exception localException) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return notificationInfoVec;
	}

	/**
	 * Removes every row stored under no_id.
	 */
	public void delNotification(int no_id) {
		db.execSQL("delete from notification_info where (no_id = ?)",
				new String[] { String.valueOf(no_id) });
	}
}
