package app.base.core.feature.popup;

import android.view.View;

import com.blankj.utilcode.util.ThreadUtils;
import com.lanrorex.bubble.core.bean.GiftNotifyBean;
import com.lanrorex.bubble.core.bean.OpenMemberBean;
import com.lanrorex.bubble.core.view.GiftNotifView;
import com.lanrorex.bubble.core.view.MemberNotifView;

import java.util.LinkedList;

/**
 * Shows the room's banners one at a time: gift notices in their view and noble-opening notices in
 * theirs. A banner asked for while another of its kind is showing waits until that one has gone.
 */
public class PopupEffectManager {

    /**
     * Told by a banner view when its banner has gone.
     */
    public interface Callback {
        void onFinish();
    }

    public static final PopupEffectManager INSTANCE = new PopupEffectManager();

    public static PopupEffectManager getInstance() {
        return INSTANCE;
    }

    public final LinkedList<Runnable> giftNotices = new LinkedList<>();
    public final LinkedList<Runnable> memberNotices = new LinkedList<>();
    public boolean giftNoticeShowing;
    public boolean memberNoticeShowing;
    /**
     * Raised by clear, so that banners shown before it do not start the next one when they go.
     */
    public int generation;

    public void showGiftNotice(GiftNotifyBean bean, GiftNotifView view, View.OnClickListener clickListener) {
        ThreadUtils.runOnUiThread(() -> {
            int showGeneration = generation;
            giftNotices.add(() -> view.showGiftNotif(bean, clickListener, () -> {
                if (showGeneration == generation) {
                    giftNoticeShowing = false;
                    showNextGiftNotice();
                }
            }));
            if (!giftNoticeShowing) {
                showNextGiftNotice();
            }
        });
    }

    public void showOpenMember(OpenMemberBean bean, MemberNotifView view, View.OnClickListener clickListener) {
        ThreadUtils.runOnUiThread(() -> {
            int showGeneration = generation;
            memberNotices.add(() -> view.showMemberNotif(bean, clickListener, () -> {
                if (showGeneration == generation) {
                    memberNoticeShowing = false;
                    showNextMemberNotice();
                }
            }));
            if (!memberNoticeShowing) {
                showNextMemberNotice();
            }
        });
    }

    /**
     * Drops the waiting banners; the next banner asked for shows at once.
     */
    public void clear() {
        ThreadUtils.runOnUiThread(() -> {
            generation++;
            giftNotices.clear();
            memberNotices.clear();
            giftNoticeShowing = false;
            memberNoticeShowing = false;
        });
    }

    public final void showNextGiftNotice() {
        Runnable next = giftNotices.poll();
        giftNoticeShowing = next != null;
        if (next != null) {
            next.run();
        }
    }

    public final void showNextMemberNotice() {
        Runnable next = memberNotices.poll();
        memberNoticeShowing = next != null;
        if (next != null) {
            next.run();
        }
    }
}
