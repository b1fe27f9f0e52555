package com.syvetor.soccerbing.dbutils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.syvetor.soccerbing.model.SearchHistoryInfo;

import java.util.Vector;

/**
 * Keeps the search keys per user and per search type in a separate SQLite file, rows of
 * (_id, user_id, type, content); a key is stored once per user and type.
 */
public class DbSearchHistory {
	private SqlLitesHelper helper;
	private SQLiteDatabase db;

	public DbSearchHistory(Context context) {
		helper = new SqlLitesHelper(context);
		db = helper.getWritableDatabase();
	}

	private class SqlLitesHelper extends SQLiteOpenHelper {

		private static final String DB_NAME = "com_syvetor_soccerbing_searchhistory_db";
		private static final int DB_VERSION = 1;

		public SqlLitesHelper(Context context) {
			super(context, DB_NAME, null, DB_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			String searchhistory_info = "CREATE TABLE IF NOT EXISTS searchhistory_info ( _id INTEGER PRIMARY KEY AUTOINCREMENT,user_id INTEGER,type INTEGER,content text)";
			db.execSQL(searchhistory_info);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion,
				int newVersion) {
			db.execSQL("DROP TABLE IF EXISTS searchhistory_info");
			onCreate(db);
		}
	}

	/**
	 * Inserts only when this user has no row with the same type and content. Returns true after
	 * inserting or when the key was already stored, false on an error (a null content included).
	 */
	public boolean insertHistoryInfoBySql(int user_id, int type, String content) {
		Cursor cursor = null;
		try {
			cursor = db.rawQuery("select * from searchhistory_info where (user_id = ? and type = ? and content = ?)",
					new String[] { String.valueOf(user_id), String.valueOf(type), content });
			if (cursor.getCount() <= 0) {
				db.execSQL("insert into searchhistory_info (user_id,type,content) values(?,?,?)",
						new Object[] { user_id, type, content });
			}
			return true;
		} catch (Exception e) {
			return false;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * This user's keys of this type, newest first; empty when there are none or on an error.
	 */
	public Vector<SearchHistoryInfo> selectContactsByKey(int user_id, int type) {
		Vector<SearchHistoryInfo> historyVec = new Vector<SearchHistoryInfo>();
		Cursor cursor = null;
		try {
			// Column indices follow the CREATE order: 0 _id, 1 user_id, 2 type, 3 content.
			cursor = db.rawQuery("select * from searchhistory_info where (user_id = ? and type = ?) order by _id DESC",
					new String[] { String.valueOf(user_id), String.valueOf(type) });
			while (cursor.moveToNext()) {
				SearchHistoryInfo info = new SearchHistoryInfo();
				info.user_id = cursor.getInt(1);
				info.type = cursor.getInt(2);
				info.content = cursor.getString(3);
				historyVec.add(info);
			}
		} catch (Exception localException) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return historyVec;
	}
}
