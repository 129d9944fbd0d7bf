/*
 * Wraps one SQLite file, TraceDb.db, holding a table of event strings keyed by an autoincrementing
 * _id, so id order is insertion order. Rows are read oldest-first in batches by readEvents or
 * queryEvents, and deleteUpTo(maxId) or deleteOldest(size) then removes that same range. Most
 * methods synchronize on the single shared instance; getLastEvents and deleteLast do not. Failures
 * are caught and turned into an empty result, false, -1 or 0, except in clear.
 */
package com.ximalaya.ting.android.xmtrace.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;
import android.database.sqlite.SQLiteStatement;
import android.support.annotation.Nullable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库操作
 *
 */
public class EventDatabase {
    /**
     * Schema version handed to EventDbHelper; a database stored at a lower version is dropped and
     * recreated by onUpgrade.
     */
    private final int version = 2;

    private SQLiteDatabase db;
    private EventDbHelper helper;

    /**
     * volatile so a thread passing the unsynchronized null check in getInstance sees a fully
     * constructed object.
     */
    private static volatile EventDatabase instance;

    private EventDatabase(Context context) {
        AppMethodBeat.i(44401);
        helper = new EventDbHelper(context, "TraceDb.db", null, version);
        // If opening fails, db stays null and the error is swallowed; later calls that catch
        // Exception then return their default value.
        try {
            // 创建或打开数据库
            db = helper.getWritableDatabase();
        } catch (SQLiteFullException ignored) {
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(44401);
    }

    public static EventDatabase getInstance(Context context) {
        AppMethodBeat.i(44403);
        if (instance == null) {
            synchronized (EventDatabase.class) {
                // Second check inside the lock stops two threads that both saw null from each
                // building an instance; the first caller's Context is kept.
                if (instance == null) {
                    instance = new EventDatabase(context);
                }
            }
        }
        EventDatabase eventDatabase = instance;
        AppMethodBeat.o(44403);
        return eventDatabase;
    }

    /**
     * Deletes the newest size rows, the same ones getLastEvents(size) reads: with ids 1 to 10 and
     * size 3, rows 8, 9 and 10 go. False when nothing was removed or the delete threw.
     */
    public boolean deleteLast(int size) {
        AppMethodBeat.i(44415);
        try {
            int row = db.delete("events", "_id in (select _id from events order by _id desc limit ?)",
                    new String[]{String.valueOf(size)});
            if (row > 0) {
                AppMethodBeat.o(44415);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(44415);
        return false;
    }

    /**
     * Reads up to size contents newest first, with size concatenated into the SQL. The 50 is only
     * initial capacity; on an exception the rows gathered so far are returned.
     */
    public List<String> getLastEvents(int size) {
        AppMethodBeat.i(44426);
        List<String> cache = new ArrayList<String>(50);
        try {
            Cursor cursor = db.rawQuery("select * from events order by _id desc Limit " + size, null);
            if (cursor.moveToFirst()) {
                do {
                    String content = cursor.getString(cursor.getColumnIndex("content"));
                    cache.add(content);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(44426);
        return cache;
    }

    /**
     * Returns the oldest rows first, at most size of them; the rows deleteOldest(size) removes.
     */
    public synchronized List<String> queryEvents(int size) {
        List<String> events = new ArrayList<String>();
        try {
            Cursor cursor = db.rawQuery("select content from events order by _id asc limit ?",
                    new String[]{String.valueOf(size)});
            while (cursor.moveToNext()) {
                events.add(cursor.getString(0));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return events;
    }

    /**
     * Removes the oldest size rows. Returns true only if at least one row was deleted.
     */
    public synchronized boolean deleteOldest(int size) {
        try {
            return db.delete("events", "_id in (select _id from events order by _id asc limit ?)",
                    new String[]{String.valueOf(size)}) > 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the new row's _id, or -1 when compiling, binding or executing fails.
     */
    public synchronized long insert(String event) {
        AppMethodBeat.i(44406);
        long rowId = -1;
        try {
            SQLiteStatement statement = db.compileStatement("insert into events(content) values(?)");
            statement.bindString(1, event);
            rowId = statement.executeInsert();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(44406);
        return rowId;
    }

    /**
     * 获取size条数据
     *
     * @param size 数量
     */
    @Nullable
    public synchronized EventBatch readEvents(long size) {
        // Joins the oldest size contents, each followed by a newline, and keeps the last row's _id
        // as maxId. Rows 4, 5, 6 with size 2 give two lines and maxId 5, so deleteUpTo(5) removes
        // just those. An empty table gives empty content and maxId 0; on an exception content and
        // maxId are left unset.
        AppMethodBeat.i(44424);
        final EventBatch trace = new EventBatch();
        int maxId = 0;
        try {
            Cursor cursor = db.rawQuery("select * from events order by _id asc Limit " + size, null);
            StringBuilder content = new StringBuilder();
            if (cursor.moveToFirst()) {
                do {
                    String pop = cursor.getString(cursor.getColumnIndex("content"));
                    maxId = cursor.getInt(cursor.getColumnIndex("_id"));
                    content.append(pop);
                    content.append('\n');
                } while (cursor.moveToNext());
            }
            trace.setContent(content.toString());
            trace.setMaxId(maxId);
            cursor.close();
        } catch (Exception e) {
            AppMethodBeat.o(44424);
            return trace;
        }
        AppMethodBeat.o(44424);
        return trace;
    }

    /**
     * 删除
     *
     * @param id item id
     */
    public synchronized boolean deleteUpTo(int id) {
        // Deletes every row with _id at or below id, which removes the batch readEvents reported
        // with that maxId plus anything older. True only if a row went.
        AppMethodBeat.i(44408);
        final String sql = "delete from events where _id <= " + id;
        try {
            int row = db.compileStatement(sql).executeUpdateDelete();
            if (row > 0) {
                AppMethodBeat.o(44408);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(44408);
        return false;
    }

    /**
     * Removes one row by exact _id; false when no row has it or the statement fails.
     */
    public synchronized boolean deleteById(long id) {
        AppMethodBeat.i(44410);
        final String sql = "delete from events where _id = " + id;
        try {
            int row = db.compileStatement(sql).executeUpdateDelete();
            if (row > 0) {
                AppMethodBeat.o(44410);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(44410);
        return false;
    }

    /**
     * 数据大小
     *
     * @return 数据大小
     */
    public synchronized long count() {
        // Counts by fetching every row and asking the cursor for its size; 0 if the cursor is null
        // or the query throws.
        AppMethodBeat.i(44434);
        try {
            final Cursor c = db.rawQuery("select * from events", null);
            if (c == null) {
                AppMethodBeat.o(44434);
                return 0;
            }
            final long count = c.getCount();
            c.close();
            AppMethodBeat.o(44434);
            return count;
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(44434);
        return 0;
    }

    /**
     * 数据清除
     *
     */
    public synchronized void clear() {
        AppMethodBeat.i(44430);
        // Not wrapped in try/catch, so a failure here propagates to the caller and AppMethodBeat.o
        // is skipped.
        db.compileStatement("delete from events").executeUpdateDelete();
        AppMethodBeat.o(44430);
    }
}
