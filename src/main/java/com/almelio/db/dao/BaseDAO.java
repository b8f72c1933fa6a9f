/*
 * Declares private SQLiteDatabase and DBHelper fields that no code here assigns.
 */
package com.almelio.db.dao;

import android.database.sqlite.SQLiteDatabase;

import com.almelio.db.DBHelper;

public class BaseDAO {
	
	private SQLiteDatabase database;
	private DBHelper dbhelper;

}
