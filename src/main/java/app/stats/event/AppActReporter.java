/*
 * Reports activity events both to Umeng right away and to the backend in batches. reportEvent
 * builds the Umeng parameters and an AppActBean, queues the insert on the stats thread, and
 * flushLogs later sends every stored bean in one request. A batch goes out once ten or more rows
 * are stored, or at once when forceFlush is set.
 */
package app.stats.event;

import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanrorex.bubble.stats.applog.bean.AppActBean;
import com.umeng.analytics.MobclickAgent;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config2.StatsConfig;
import app.core.AppHelper;
import app.stats.db.AppActLogDao;
import app.stats.task.StatsExecutor;
import cn.torsavex.manage.api.HabityApi;

@SuppressWarnings("unused")
public class AppActReporter {
    public static void reportClick(String actentryid) {
        reportEvent(actentryid, "", StatsConfig.defaultActId, "", "", "click", false);
    }

    public static void reportAct(String entryid, String entryType, String actid, String subactid, String materialId, String type) {
        reportEvent(entryid, entryType, actid, subactid, materialId, type, false);
    }


    public static void reportEvent(String entryid, String entryType, String actid, String subactid, String materialId, String type, boolean forceFlush) {
        // An empty entry id drops the event before anything is stored or sent.
        if (TextUtils.isEmpty(entryid)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();

        // Only one key goes into the Umeng parameters: click maps to the material id, show with a
        // material id maps likewise, and anything else sends the type itself.
        if ("click".equals(type)) {
            params.put(type, materialId);
        } else if ("show".equals(type) && ObjectUtils.isNotEmpty(materialId)) {
            params.put("show", materialId);
        } else {
            params.put("type", type);
        }
        AppActBean bean = new AppActBean();
        bean.setActentryid(entryid);
        bean.setEntrytype(entryType);
        // The platform column always receives the text "null", not a null value.
        bean.setVisitplatform("null");
        bean.setActid(actid);
        bean.setSubactid(subactid);
        bean.setMaterialid(materialId);
        bean.setType(type);
        StatsExecutor.post2(new Runnable() {
            @Override
            public void run() {
                AppActLogDao dao = AppActLogDao.getInstance(AppHelper.getApplication());

                dao.insert(bean);
                if (dao.count2() >= 10 || forceFlush) {
                    //批量上报数据
                    flushLogs();
                }
            }
        });
        // Runs on the caller's thread without waiting for the queued insert, with entryid as the
        // Umeng event id.
        MobclickAgent.onEventObject(AppHelper.getApplication(), entryid, params);
    }


    public static void reportShow(String entryId, String material_id, String type, boolean forceFlush) {
        // Trace: type "show" blanks the material id, so reportEvent skips its show branch and
        // Umeng receives {"type": "show"} while the bean stores an empty material id.
        if ("show".equals(type)) {
            material_id = "";
        }
        reportEvent(entryId, "", StatsConfig.defaultActId, "", material_id, type, forceFlush);
    }


    /**
     * Sends the stored events in one batch and removes them once the backend took them; they stay
     * for the next flush when sending fails. Runs on the stats thread, like every stats database
     * task, so no row is added between reading and removing.
     */
    public static void flushLogs() {
        AppActLogDao dao = AppActLogDao.getInstance(AppHelper.getApplication());
        List<AppActBean> logs = dao.queryAll();
        if (logs.isEmpty()) {
            return;
        }
        try {
            if (HabityApi.buriedPoint(Collections.singletonMap("list", logs)).blockingFirst().isSucceed()) {
                dao.deleteAll();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
