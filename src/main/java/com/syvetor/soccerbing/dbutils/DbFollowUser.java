/*
 * Caches followed users in the SQLite table followuser_info, holding user id, name, initial and
 * photo URL. The database is opened writable in the constructor and shared by all methods until
 * closeDb. The batch insert writes a whole vector in one transaction without checking for existing
 * rows, so the same userid can be stored more than once. Both readers return rows ordered by
 * initial, one of them filtered by a substring of the username. Single users are removed by
 * userid, and emptyFollowUser clears the table.
 */
package com.syvetor.soccerbing.dbutils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.syvetor.soccerbing.model.FollowerInfo;

import java.util.Iterator;
import java.util.Vector;

public class DbFollowUser {
	private SqlLitesHelper helper;
	private SQLiteDatabase db;
	/**
	 * Per-object cache, not static, so getInstance on different objects opens different
	 * connections.
	 */
	private DbFollowUser instance = null;
	
	public DbFollowUser(Context context) {
		helper = new SqlLitesHelper(context);
		db = helper.getWritableDatabase();
	}

	public void closeDb() {
		db.close();
		helper.close();
	}

	public DbFollowUser getInstance(Context context) {
		if (instance == null) {
			instance = new DbFollowUser(context);
		}
		return instance;
	}

	private class SqlLitesHelper extends SQLiteOpenHelper {

		private static final String DB_NAME = "com_syvetor_soccerbing_followuser_db";
		private static final int DB_VERSION = 1;

		public SqlLitesHelper(Context context) {
			super(context, DB_NAME, null, DB_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			String followuser_info = "CREATE TABLE IF NOT EXISTS followuser_info ( _id INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ "userid INTEGER,"
					+ "username text,"
					+ "initial text,"
					+ "photourl text)";
			
			db.execSQL(followuser_info);
		}

		// 更新数据库
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion,
				int newVersion) {
			dropTable(DbFollowUser.this.db);
			onCreate(DbFollowUser.this.db);
		}

		private void dropTable(SQLiteDatabase db) {
			db.execSQL("DROP TABLE IF EXISTS followuser_info");
		}
	}

	// 清空关注用户表
	public void emptyFollowUser() {
		db.execSQL("delete from followuser_info");
	}

	/**
	 * All-or-nothing batch. A negative row id, or any exception, returns false, and the finally
	 * block ends the transaction uncommitted, so no row from the vector is kept. An exception can
	 * come from a null name, initial or photo URL, because bindString rejects null. An empty
	 * vector commits nothing and returns true.
	 */
	public boolean insertContactsVecBySql(Vector<FollowerInfo> paramVector) {
		String sql_followuser = "insert into followuser_info (userid,username,initial,photourl) values(?,?,?,?)";
		SQLiteStatement statement = null;
		try {
			// The statement is compiled once and rebound for each row; each bind call overwrites
			// the value the previous row set.
			statement = db.compileStatement(sql_followuser);
			db.beginTransaction();
			
			Iterator<FollowerInfo> localIterator = paramVector.iterator();
			while (localIterator.hasNext()) {
				FollowerInfo mFollowerInfo = localIterator.next();
				
				statement.bindLong(1, mFollowerInfo.user_id);
				statement.bindString(2, mFollowerInfo.username);
				statement.bindString(3, mFollowerInfo.initial);
				statement.bindString(4, mFollowerInfo.photo_url);
				
				
				 long l = statement.executeInsert();
				 if(l < 0){
					 return false;
				 }
			}
			db.setTransactionSuccessful();
			return true;
		} catch (Exception e) {
			return false;
		} finally {
			if (statement != null)
				statement.close();
			try {
				if (this.db != null)
					this.db.endTransaction();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public Vector<FollowerInfo> selectContacts() {
		Vector<FollowerInfo> mFollowerInfoVec = new Vector<FollowerInfo>();
		Cursor localCursor = null;
		
		try {
			// Indexes 1 to 4 map to userid, username, initial and photourl in CREATE order. Errors
			// are swallowed, and the cursor is always closed in finally.
			localCursor = db.rawQuery("select * from followuser_info order by initial ASC", null);
			while (localCursor.moveToNext()) {
				FollowerInfo mFollowerInfo = new FollowerInfo();
				
				mFollowerInfo.user_id = localCursor.getInt(1);
				mFollowerInfo.username = localCursor.getString(2);
				mFollowerInfo.initial = localCursor.getString(3);
				mFollowerInfo.photo_url = localCursor.getString(4);
				
				mFollowerInfoVec.add(mFollowerInfo);
			}
		} catch (Exception localException) {
		} finally {
			if (localCursor != null)
				localCursor.close();
		}
		return mFollowerInfoVec;
	}

	public Vector<FollowerInfo> selectContactsByKey(String paramString) {
		Vector<FollowerInfo> mFollowerInfoVec = new Vector<FollowerInfo>();
		Cursor localCursor = null;
		try {

			// The key is wrapped as %key% for a substring match; for example, "li" matches
			// "Oliver". It is a bound argument, but a % or _ typed inside it still acts as a
			// wildcard. A null key becomes the text %null%.
			String str = "%";
			str = str + paramString;
			str = str + "%";

			localCursor = db.rawQuery("select * from followuser_info where username like ? order by initial ASC",
					new String[] { str });
			while (localCursor.moveToNext()) {
				FollowerInfo mFollowerInfo = new FollowerInfo();
				
				mFollowerInfo.user_id = localCursor.getInt(1);
				mFollowerInfo.username = localCursor.getString(2);
				mFollowerInfo.initial = localCursor.getString(3);
				mFollowerInfo.photo_url = localCursor.getString(4);
				
				mFollowerInfoVec.add(mFollowerInfo);
			}
		} catch (Exception localException) {
		} finally {
			if (localCursor != null)
				localCursor.close();
		}
		return mFollowerInfoVec;
	}

	public void delContacts(int ptype) {
		// The parameter is compared with userid, so every stored copy of that user is removed.
		db.execSQL("delete from followuser_info where (userid = ?)",
				new String[] { String.valueOf(ptype) });
	}
}
