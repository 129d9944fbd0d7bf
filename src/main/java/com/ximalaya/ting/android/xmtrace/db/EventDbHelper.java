/*
 * Opens TraceDb.db through SQLiteOpenHelper, creating the events table on first use; when the
 * version EventDatabase passes is higher than the stored one, the table is dropped and rebuilt.
 */
package com.ximalaya.ting.android.xmtrace.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 数据库帮助类
 */
public class EventDbHelper extends SQLiteOpenHelper {
    private Context context;

    EventDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        AppMethodBeat.i(35317);
        db.execSQL("create table if not exists events(_id integer primary key autoincrement,content text)");
        AppMethodBeat.o(35317);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        AppMethodBeat.i(35321);
        // No migration: every queued event row is lost before onCreate recreates the empty table.
        db.execSQL("drop table if exists events");
        onCreate(db);
        AppMethodBeat.o(35321);
    }
}
