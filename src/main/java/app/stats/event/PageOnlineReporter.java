package app.stats.event;

import android.text.TextUtils;
import android.util.Log;

import com.lanrorex.bubble.stats.applog.bean.OnlineLogBean;

import java.util.Collections;
import java.util.List;

import app.core.AppHelper;
import app.stats.db.PageOnlineLogDao;
import app.stats.task.JsonUtils2;
import app.stats.task.StatsExecutor;
import cn.torsavex.manage.api.HabityApi;

public class PageOnlineReporter {

    /**
     * Calls with an empty pageid are ignored.
     */
    public static void reportPageOnline(String pageid, String pageurl, long onlinetime) {
        if (TextUtils.isEmpty(pageid)) {
            return;
        }
        /** 日志结果
              {
                  "pageid":"XXX",        字符串  客户端数据 页面id
                  "pageurl":"XXXX",     字符串   客户端数据 页面来源
                  "onlinetime":"XXXXX", 数值     客户端数据 在线时间
               }
          */
        if (TextUtils.isEmpty(pageurl)) {
            pageurl = "null";
        }
        // Values are written as JSON strings, and onlinetime is quoted as a string. For
        // example, ("home", "", 1500) gives { "pageid": "home","pageurl": "null","onlinetime":
        // "1500"}.
        String payload = "{ \"pageid\": " + JsonUtils2.gson.toJson(pageid) + "," +
                "\"pageurl\": " + JsonUtils2.gson.toJson(pageurl) + ",\"onlinetime\": \"" + onlinetime + "\"}";
        StatsExecutor.post2(new Runnable() {
            @Override
            public void run() {
                PageOnlineLogDao dao = PageOnlineLogDao.getInstance(AppHelper.getApplication());
                Log.d("statslog", "AppOnlineLogDao " + payload);
                dao.insert(payload);
                // Reporting is triggered once 10 or more page rows are stored.
                if (dao.count3() >= 10) {
                    //上报数据
                  flushPages();
                }
            }
        });
    }

    /**
     * Sends the stored records in one batch and removes them once the backend took them; they stay
     * for the next flush when sending fails. Runs on the stats thread, like every stats database
     * task, so no row is added between reading and removing.
     */
    public static void flushPages() {
        PageOnlineLogDao dao = PageOnlineLogDao.getInstance(AppHelper.getApplication());
        List<String> rows = dao.queryAll();
        if (rows.isEmpty()) {
            return;
        }
        List<OnlineLogBean> logs = JsonUtils2.fromJsonList("[" + TextUtils.join(",", rows) + "]", OnlineLogBean.class);
        try {
            if (HabityApi.updataOnlineTime(Collections.singletonMap("list", logs)).blockingFirst().isSucceed()) {
                dao.deleteAll();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
