/*
 * Runs SQL against one named database file: executeSql sends statements with no bound arguments to
 * the writable database, and getData returns a Cursor over the readable one. SQLiteOpenHelper
 * opens the file on the first of these calls, not in the constructor.
 */
package com.RalbeVan.GiaoTiep.adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens one screen's own database file. The screens create their tables themselves.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public void executeSql(String sql) {
        getWritableDatabase().execSQL(sql);
    }

    /**
     * The caller owns the returned Cursor and has to close it.
     */
    public Cursor getData(String sql) {
        return getReadableDatabase().rawQuery(sql, null);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * With no steps here, opening at a higher version leaves every table as it was.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
