/*
 * Opens the stats database file app_log.db, creates its three log tables, and shares one open
 * connection among the DAOs. acquireDatabase and release keep a count of current users: the first
 * acquire opens the writable database and the release that brings the count back to zero closes
 * it. Both are synchronized, so an open and a close never overlap.
 */
package app.stats.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.atomic.AtomicInteger;

public class StatsDbHelper extends SQLiteOpenHelper {
    public static volatile StatsDbHelper instance;
    /**
     * Number of acquireDatabase calls not yet matched by release; each caller must call release
     * exactly once per acquire.
     */
    public AtomicInteger openCount = new AtomicInteger();

    public StatsDbHelper(Context context) {
        this(context, "app_log.db");
    }

    public StatsDbHelper(Context context, String name) {
        // The chain fixes schema version 1 unless the three- or four-argument constructor is used.
        this(context, name, 1);
    }

    public StatsDbHelper(Context context, String name, int version) {
        this(context, name, null, version);
    }

    public StatsDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public static StatsDbHelper getInstance(Context applicationContext) {
        if (instance == null) {
            synchronized (StatsDbHelper.class) {
                if (instance == null) {
                    // getApplicationContext is called again here, so even a passed Activity is not
                    // kept by the singleton.
                    instance = new StatsDbHelper(applicationContext.getApplicationContext());
                }
            }
        }
        return instance;
    }


    public SQLiteDatabase database;

    // 引用计数归零时关闭数据库
    public synchronized void release() {
        // Trace: two nested users raise the count to 2; the first release leaves 1 and keeps the
        // database open, the second reaches 0 and closes it, and the next acquire reopens it.
        if (openCount.decrementAndGet() == 0) {
            if (database != null) {
                database.close();
            }
        }

    }

    // 首个使用者打开数据库
    public synchronized SQLiteDatabase acquireDatabase() {
        if (openCount.incrementAndGet() == 1) {
            database = getWritableDatabase();
        }
        return database;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("create table page_online_log(" +
                "id  integer primary key autoincrement not null," +
                "date text," +
                "timestamp integer," +
                "object text)");

        //页面点击
        sqLiteDatabase.execSQL("create table btn_click_log(" +
                "id  integer primary key autoincrement not null," +
                "date text," +
                "timestamp integer," +
                "object text)");

        // Same columns as in onUpgrade; both must match what AppActLogDao writes and reads.
        sqLiteDatabase.execSQL("create table app_act_log(" +
                "id  integer primary key autoincrement not null," +
                "date text," +
                "timestamp integer," +
                "actentryid text," +
                "entrytype text," +
                "visitplatform text," +
                "actid text," +
                "subactid text," +
                "materialid text," +
                "type text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        if (oldVersion < 2) { //旧版本补建 app_act_log 表
            sqLiteDatabase.execSQL("create table app_act_log(" +
                    "id  integer primary key autoincrement not null," +
                    "date text," +
                    "timestamp integer," +
                    "actentryid text," +
                    "entrytype text," +
                    "visitplatform text," +
                    "actid text," +
                    "subactid text," +
                    "materialid text," +
                    "type text)");
        }
    }
}
