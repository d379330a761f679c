/*
 * Keeps page stay records as opaque text in the page_online_log table of the shared stats
 * database, then counts, reads and clears them for batch upload. Each call pairs acquireDatabase
 * with release in a finally block on the single StatsDbHelper, and errors are printed and
 * swallowed.
 */
package app.stats.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PageOnlineLogDao {
    public StatsDbHelper helper;
    public static volatile PageOnlineLogDao instance;
    /**
     * Two spaces separate date and time; insert, synchronized on this DAO, is the only method that
     * formats with it.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");

    public PageOnlineLogDao(Context applicationContext) {
        helper = StatsDbHelper.getInstance(applicationContext);
    }

    /**
     * Keeps the application context, so the first caller's context decides and no Activity is
     * held.
     */
    public static PageOnlineLogDao getInstance(Context context) {
        if (instance == null) {
            synchronized (PageOnlineLogDao.class) {
                if (instance == null) {
                    instance = new PageOnlineLogDao(context.getApplicationContext());
                }
            }
        }
        return instance;
    }


    public synchronized void insert(String object) {
        try {
            SQLiteDatabase database = helper.acquireDatabase();
            long timestamp = System.currentTimeMillis();
            ContentValues values = new ContentValues();
            values.put("date", dateFormat.format(new Date(timestamp)));
            // Kept in milliseconds as System.currentTimeMillis gives it, unlike app_act_log, which
            // stores seconds.
            values.put("timestamp", timestamp);
            // The string is stored exactly as passed; nothing here checks that it is valid JSON.
            values.put("object", object);
            database.insert("page_online_log", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (helper != null) {
                helper.release();
            }
        }
    }


    public int count3() {
        Cursor cursor = null;
        try {
            SQLiteDatabase database = helper.acquireDatabase();
            cursor = database.rawQuery("select count(*) from page_online_log", null);
            // count(*) returns one row, so 0 comes back only when the query throws.
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (helper != null) {
                helper.release();
            }
        }
        return 0;
    }

    /**
     * The stored JSON records, oldest first (empty when the query fails).
     */
    public List<String> queryAll() {
        List<String> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = helper.acquireDatabase();
            // Only object is read; date and timestamp stay in the table and are not returned.
            cursor = database.rawQuery("select object from page_online_log order by id", null);
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } catch (Exception e) {
            // On failure the list holds whatever rows were read before it.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (helper != null) {
                helper.release();
            }
        }
        return list;
    }

    /**
     * Removes every stored record (once they are sent).
     */
    public void deleteAll() {
        try {
            helper.acquireDatabase().delete("page_online_log", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (helper != null) {
                helper.release();
            }
        }
    }
}
