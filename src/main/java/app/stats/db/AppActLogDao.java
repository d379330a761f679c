/*
 * Stores activity events in the app_act_log table of the shared stats database, then counts, reads
 * and clears them for batch upload. Every method borrows the database through acquireDatabase on
 * the single StatsDbHelper and hands it back with release in a finally block, so the helper's open
 * count stays balanced even when a statement throws. Failures are printed and swallowed rather
 * than passed on.
 */
package app.stats.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanrorex.bubble.stats.applog.bean.AppActBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AppActLogDao {
    public StatsDbHelper helper;
    public static volatile AppActLogDao instance;
    /**
     * The pattern puts two spaces between date and time; only insert formats with it, and insert
     * is synchronized on this DAO.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");

    public AppActLogDao(Context applicationContext) {
        helper = StatsDbHelper.getInstance(applicationContext);
    }

    /**
     * Passes on the application context so the singleton never holds an Activity; the first
     * context given wins and later ones are ignored.
     */
    public static AppActLogDao getInstance(Context context) {
        if (instance == null) {
            synchronized (AppActLogDao.class) {
                if (instance == null) {
                    instance = new AppActLogDao(context.getApplicationContext());
                }
            }
        }
        return instance;
    }


    public synchronized void insert(AppActBean bean) {
        try {
            SQLiteDatabase database = helper.acquireDatabase();
            long timestamp = System.currentTimeMillis();
            ContentValues values = new ContentValues();
            values.put("date", dateFormat.format(new Date(timestamp)));
            // Stored in whole seconds: 12345 ms since the epoch becomes 12, while the date column
            // keeps the formatted local time.
            values.put("timestamp", timestamp / 1000);
            values.put("actentryid", bean.getActentryid());
            values.put("entrytype", bean.getEntrytype());
            values.put("visitplatform", bean.getVisitplatform());
            values.put("actid", bean.getActid());
            values.put("subactid", bean.getSubactid());
            values.put("materialid", bean.getMaterialid());
            values.put("type", bean.getType());
            // The id column is left out and assigned by autoincrement, which gives queryAll its
            // oldest-first order.
            database.insert("app_act_log", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (helper != null) {
                helper.release();
            }
        }
    }


    public int count2() {
        Cursor cursor = null;
        try {
            SQLiteDatabase database = helper.acquireDatabase();
            cursor = database.rawQuery("select count(*) from app_act_log", null);
            // count(*) always yields one row; the 0 at the end is reached only when the query
            // throws.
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
     * The stored events, oldest first, as the beans they were stored from (empty when the query
     * fails).
     */
    public List<AppActBean> queryAll() {
        List<AppActBean> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = helper.acquireDatabase();
            cursor = database.rawQuery("select actentryid, entrytype, visitplatform, actid, subactid, materialid, type from app_act_log order by id", null);
            // Columns are read by position, so the indexes must follow the select list; a null
            // column comes back as a null string.
            while (cursor.moveToNext()) {
                AppActBean bean = new AppActBean();
                bean.setActentryid(cursor.getString(0));
                bean.setEntrytype(cursor.getString(1));
                bean.setVisitplatform(cursor.getString(2));
                bean.setActid(cursor.getString(3));
                bean.setSubactid(cursor.getString(4));
                bean.setMaterialid(cursor.getString(5));
                bean.setType(cursor.getString(6));
                list.add(bean);
            }
        } catch (Exception e) {
            // An exception mid-loop leaves the beans read so far in the returned list.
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
     * Removes every stored event (once they are sent).
     */
    public void deleteAll() {
        try {
            helper.acquireDatabase().delete("app_act_log", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (helper != null) {
                helper.release();
            }
        }
    }
}
