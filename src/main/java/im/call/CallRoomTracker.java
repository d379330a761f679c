/*
 * Follows the call event bus forever and records the room id of calls whose callMode is 2 and that
 * have a positive time.
 */
package im.call;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanrorex.bubble.core.im.liteav.model.CallInfoBean;

import app.dravino.CallManager;

public class CallRoomTracker {
    public static final CallRoomTracker INSTANCE = new CallRoomTracker();
    private String roomId;
    private Observer<CallInfoBean> roomIdObserver;
    public void observeCallInfo() {

        // The observer is created once and reused, so repeated calls register the same instance.
        if (roomIdObserver == null) {
            roomIdObserver = new Observer<CallInfoBean>() {
                @Override
                public void onChanged(CallInfoBean callInfoBean) {
                    // Events with a null bean, another mode, or zero or negative time are ignored.
                    if (callInfoBean != null && callInfoBean.callMode == 2 && callInfoBean.getTime() > 0) {
                        if (!ObjectUtils.equals(callInfoBean.getRoomId(), roomId)) {
                            roomId = callInfoBean.getRoomId();
                        }
                    }
                }
            };
        }
        CallManager.obtainInstance().getCallEventBus().observeForever(roomIdObserver);
    }
}
