package app.stats.event;

import android.text.TextUtils;
import android.util.Log;

import app.core.AppHelper;
import app.stats.db.PageOnlineLogDao;
import app.stats.task.StatsExecutor;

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
        // Values are pasted in without escaping, and onlinetime is quoted as a string. For
        // example, ("home", "", 1500) gives { "pageid": "home","pageurl": "null","onlinetime":
        // "1500"}.
        String payload = "{ \"pageid\": \"" + pageid + "\"," +
                "\"pageurl\": \"" + pageurl + "\",\"onlinetime\": \"" + onlinetime + "\"}";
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

    public static void flushPages() {

    }
}
