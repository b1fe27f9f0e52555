/*
 * Remembers, for each race, the highest comment id already seen, in the SQLite table
 * labacomment_info holding race_id and comment_id. selectContactsBySql answers whether a given
 * comment id is newer than the stored one. operateContactsBySql then stores that id, updating an
 * existing row or inserting a new one. Both use the database opened in the constructor, until
 * closeDb.
 */
package com.syvetor.soccerbing.dbutils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbLabaComment {
	private SqlLitesHelper helper;
	private SQLiteDatabase db;
	private DbLabaComment instance = null;
	
	public DbLabaComment(Context context) {
		helper = new SqlLitesHelper(context);
		db = helper.getWritableDatabase();
	}

	public void closeDb() {
		db.close();
		helper.close();
	}

	public DbLabaComment getInstance(Context context) {
		if (instance == null) {
			instance = new DbLabaComment(context);
		}
		return instance;
	}

	private class SqlLitesHelper extends SQLiteOpenHelper {

		private static final String DB_NAME = "com_syvetor_soccerbing_labacomment_db";
		private static final int DB_VERSION = 1;

		public SqlLitesHelper(Context context) {
			super(context, DB_NAME, null, DB_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			String followuser_info = "CREATE TABLE IF NOT EXISTS labacomment_info ( _id INTEGER PRIMARY KEY AUTOINCREMENT,race_id INTEGER,comment_id INTEGER)";
			db.execSQL(followuser_info);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion,
				int newVersion) {
			dropTable(DbLabaComment.this.db);
			onCreate(DbLabaComment.this.db);
		}

		private void dropTable(SQLiteDatabase db) {
			db.execSQL("DROP TABLE IF EXISTS labacomment_info");
		}
	}

	public void emptyLabaComment() {
		db.execSQL("delete from labacomment_info");
	}
	
	//查询
	public boolean selectContactsBySql(int race_id, int comment_id) {
		boolean isVisible = false;
		Cursor cursor = null;
		int comment_id_tem = 0;
		try {
			cursor = db.rawQuery("select * from labacomment_info where (race_id = ?)", new String[] { String.valueOf(race_id) });
			// If several rows share the race_id, the last one read wins; with no row, the stored
			// value stays 0.
			while (cursor.moveToNext()) {
				comment_id_tem = cursor.getInt(2);
			}
			
			// Strictly greater means newer. With stored 5, comment_id 7 gives true and comment_id
			// 5 gives false. With no row, any positive id gives true.
			if (comment_id > comment_id_tem) {
				isVisible = true;
			}
		} catch (Exception localException) {
			if (cursor != null) {
				cursor.close();
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return isVisible;
	}
	
	//操作
	public void operateContactsBySql(int race_id, int comment_id) {
		Cursor cursor = null;
		int cout = 0;
		try {
			cursor = db.rawQuery("select * from labacomment_info where (race_id = ?)", new String[] { String.valueOf(race_id) });
			while (cursor.moveToNext()) {
				cout = cursor.getInt(2);
			}
			
			// A row counts as present only when its comment_id is above 0. A race whose row holds
			// 0 or a negative id gets a second row inserted instead of being updated.
			if (cout > 0) {
				//有记录  【update】
				db.execSQL("update labacomment_info set comment_id=? where race_id=?", new String[] {String.valueOf(comment_id), String.valueOf(race_id)});
			}else {
				//没有记录 【insert】
				db.execSQL("insert into labacomment_info(race_id,comment_id) values(?,?)", new String[] { String.valueOf(race_id),String.valueOf(comment_id) });
			}
			
		} catch (Exception localException) {
			if (cursor != null) {
				cursor.close();
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		
	}
}
