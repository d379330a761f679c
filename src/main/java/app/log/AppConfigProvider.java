package app.log;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ThreadUtils;
import com.lanrorex.bubble.biz.manager.bean.InitConfigBean;
import com.lanrorex.bubble.biz.manager.bean.InitConfigModel;

/**
 * The app's server configuration (initData: contact groups, room notice, prices). Until load()
 * has succeeded, getConfig() answers an empty configuration whose values are all "".
 */
public class AppConfigProvider {

    private static volatile AppConfigProvider instance;

    private final InitConfigModel model = new InitConfigModel();
    private volatile InitConfigBean config = new InitConfigBean();
    private boolean observing;

    public static AppConfigProvider getInstance() {
        if (instance == null) {
            synchronized (AppConfigProvider.class) {
                if (instance == null) {
                    instance = new AppConfigProvider();
                }
            }
        }
        return instance;
    }

    public InitConfigBean getConfig() {
        return config;
    }

    /**
     * Requests the configuration; it replaces the current one when it arrives. A failed request
     * keeps the current one.
     */
    public void load() {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!observing) {
                    observing = true;
                    model.getMainData().observeForever(new Observer<InitConfigBean>() {
                        @Override
                        public void onChanged(InitConfigBean bean) {
                            if (model.isIdle() && bean != null) {
                                config = bean;
                            }
                        }
                    });
                }
                model.getInitData();
            }
        });
    }
}
