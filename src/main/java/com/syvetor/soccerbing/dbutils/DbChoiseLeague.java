/*
 * Keeps a local list of chosen leagues in the SQLite table choiseleague_info, holding league_id
 * and name. The constructor opens a writable database that every method shares through the db
 * field, and closeDb must be the last call on the object. Inserts skip a league whose id is
 * already stored. The list is read back sorted by name, rows can be deleted by league id, and the
 * whole table can be emptied.
 */
package com.syvetor.soccerbing.dbutils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.syvetor.soccerbing.model.LeaguesInfo;

import java.util.Iterator;
import java.util.Vector;

public class DbChoiseLeague {
	private SqlLitesHelper helper;
	private SQLiteDatabase db;
	/**
	 * The cache is an instance field, so getInstance reuses a connection only when it is called
	 * again on the same object; separate objects each open their own.
	 */
	private DbChoiseLeague instance = null;
	
	public DbChoiseLeague(Context context) {
		helper = new SqlLitesHelper(context);
		// getWritableDatabase creates the file and runs onCreate on first use, so the table exists
		// before any query below.
		db = helper.getWritableDatabase();
	}

	public void closeDb() {
		db.close();
		helper.close();
	}

	public DbChoiseLeague getInstance(Context context) {
		if (instance == null) {
			instance = new DbChoiseLeague(context);
		}
		return instance;
	}

	private class SqlLitesHelper extends SQLiteOpenHelper {

		private static final String DB_NAME = "com_syvetor_soccerbing_choiseleague_db";
		private static final int DB_VERSION = 1;

		public SqlLitesHelper(Context context) {
			super(context, DB_NAME, null, DB_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			String followuser_info = "CREATE TABLE IF NOT EXISTS choiseleague_info ( _id INTEGER PRIMARY KEY AUTOINCREMENT,league_id INTEGER,name text)";
			db.execSQL(followuser_info);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion,
				int newVersion) {
			dropTable(DbChoiseLeague.this.db);
			onCreate(DbChoiseLeague.this.db);
		}

		private void dropTable(SQLiteDatabase db) {
			db.execSQL("DROP TABLE IF EXISTS choiseleague_info");
		}
	}

	public void emptyFollowUser() {
		// Removes every row but keeps the table; the method name is unrelated to the table it
		// clears.
		db.execSQL("delete from choiseleague_info");
	}

	public boolean insertLeagueInfoBySql(LeaguesInfo mLeaguesInfo) {
		String sql_choiseleague = "insert into choiseleague_info (league_id,name) values(?,?)";
		SQLiteStatement statement = null;
		try {
			Vector<LeaguesInfo> mLeaguesVec = new Vector<LeaguesInfo>();	
			
			// Duplicate check: if any row already has this league_id, nothing is inserted, and the
			// method still returns true.
			Cursor cursor = db.rawQuery("select * from choiseleague_info where (league_id = ?)", new String[] { String.valueOf(mLeaguesInfo.id) });
			while (cursor.moveToNext()) {
				LeaguesInfo _LeaguesInfo = new LeaguesInfo();
				// Column indexes follow the CREATE order: 0 is _id, 1 is league_id and 2 is name.
				// Reordering the schema would break every select * reader here.
				_LeaguesInfo.id = cursor.getInt(1);
				_LeaguesInfo.name = cursor.getString(2);
				mLeaguesVec.add(_LeaguesInfo);
			}
			cursor.close();
			if (mLeaguesVec.size() <= 0) {
				Vector<LeaguesInfo> mrecordList = new Vector<LeaguesInfo>();
				mrecordList.add(mLeaguesInfo);
				statement = db.compileStatement(sql_choiseleague);
				// The single insert runs inside a transaction. A negative row id returns false
				// before setTransactionSuccessful, so the finally block ends the transaction
				// without committing.
				db.beginTransaction();
				Iterator<LeaguesInfo> localIterator = mrecordList.iterator();
				while (localIterator.hasNext()) {
					LeaguesInfo mLeaguesInfos = localIterator.next();
					statement.bindLong(1, mLeaguesInfos.id);
					statement.bindString(2, mLeaguesInfos.name);
					 long l = statement.executeInsert();
					 if(l < 0){
	                      return false;
	                 }
				}
				db.setTransactionSuccessful();
			}
			return true;
		} catch (Exception e) {
			return false;
		} finally {
			if (statement != null)
				statement.close();
			// The inner try stops an exception from endTransaction, for example on the duplicate
			// path where no transaction was begun, from escaping; it is only printed.
			try {
				if (this.db != null)
					this.db.endTransaction();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public Vector<LeaguesInfo> selectContacts() {
		Vector<LeaguesInfo> mLeaguesVec = new Vector<LeaguesInfo>();
		try {
			// Any exception is swallowed, so callers get the rows read so far, or an empty vector,
			// and never an error.
			Cursor cursor = db.rawQuery("select * from choiseleague_info order by name ASC", null);
			while (cursor.moveToNext()) {
				LeaguesInfo mLeaguesInfo = new LeaguesInfo();
				mLeaguesInfo.id = cursor.getInt(1);
				mLeaguesInfo.name = cursor.getString(2);
				
				mLeaguesVec.add(mLeaguesInfo);
			}
			cursor.close();
		} catch (Exception localException) {}
		return mLeaguesVec;
	}

	public void delContacts(int pcount) {
		// The argument is matched against league_id, not _id; if no row matches, nothing changes.
		db.execSQL("delete from choiseleague_info where (league_id = ?)",
				new String[] { String.valueOf(pcount) });
	}
	}
