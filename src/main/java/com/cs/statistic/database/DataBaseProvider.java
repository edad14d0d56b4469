package com.cs.statistic.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/** The statistics database: a key/value table (device ids) and the queue of records to upload. */
public class DataBaseProvider {

    private static final String DB_NAME = "statistics.db";
    private static Helper sHelper;

    private final Helper mHelper;

    public DataBaseProvider(Context context) {
        Context appContext = context.getApplicationContext();
        synchronized (DataBaseProvider.class) {
            if (sHelper == null || sHelper.mContext != appContext) {
                sHelper = new Helper(appContext);
            }
            mHelper = sHelper;
        }
    }

    public String queryValueByKey(String key) {
        try (Cursor cursor = mHelper.getReadableDatabase().query("keyvalue", new String[]{"value"},
                "key = ?", new String[]{key}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    public void insertKeyAndValue(String key, String value) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("value", value);
        mHelper.getWritableDatabase().insertWithOnConflict("keyvalue", null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    public String getGOId() {
        return queryValueByKey("go_id");
    }

    public String getGoogleAdvertisingId() {
        return queryValueByKey("ga_id");
    }

    /** Queues a record; returns its id. */
    public long insertRecord(int logId, int funId, String data, String location) {
        ContentValues values = new ContentValues();
        values.put("log_id", logId);
        values.put("fun_id", funId);
        values.put("data", data);
        values.put("location", location);
        return mHelper.getWritableDatabase().insert("queue", null, values);
    }

    /** The queued records, oldest first. */
    public List<Record> queryRecords() {
        List<Record> records = new ArrayList<>();
        try (Cursor cursor = mHelper.getReadableDatabase().query("queue",
                new String[]{"id", "log_id", "fun_id", "data", "location"}, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                records.add(new Record(cursor.getLong(0), cursor.getInt(1), cursor.getInt(2), cursor.getString(3), cursor.getString(4)));
            }
        }
        return records;
    }

    public void deleteRecord(long id) {
        mHelper.getWritableDatabase().delete("queue", "id = ?", new String[]{String.valueOf(id)});
    }

    public static class Record {
        public final long mId;
        public final int mLogId;
        public final int mFunId;
        public final String mData;
        public final String mLocation;

        Record(long id, int logId, int funId, String data, String location) {
            mId = id;
            mLogId = logId;
            mFunId = funId;
            mData = data;
            mLocation = location;
        }
    }

    private static class Helper extends SQLiteOpenHelper {
        final Context mContext;

        Helper(Context context) {
            super(context, DB_NAME, null, 1);
            mContext = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE keyvalue (key TEXT PRIMARY KEY, value TEXT)");
            db.execSQL("CREATE TABLE queue (id INTEGER PRIMARY KEY AUTOINCREMENT, log_id INTEGER,"
                    + " fun_id INTEGER, data TEXT, location TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
