/*
 * Process-wide queue that shows one BaseDialog at a time. addDialog tags and enqueues a dialog,
 * then calls showNext. showNext picks the next dialog unless a blocked tag remains or the current
 * dialog is still showing. showDialog wraps the dialog's own dismiss listener in a DismissWrapper,
 * so each dismissal clears currentDialog and calls showNext again, or empties the queue, which
 * chains the dialogs in turn. pendingTags lets chosen tags jump ahead of insertion order.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 统一管理弹框，避免弹框重叠
 * 依赖{@link BaseDialog}使用，会按添加顺序显示dialog
 */
public class DialogQueue {

    public static DialogQueue queue = new DialogQueue();
    public BaseDialog currentDialog;
    /**
     * Tags to show first, consumed from the front by showNext. setTagLists stores the caller's
     * list itself, so that list must be mutable once it holds tags.
     */
    public List<String> pendingTags = Collections.emptyList();
    /**
     * While this list is non-empty, showNext shows nothing. addDialog removes its tag from here,
     * so adding the dialog for every blocked tag releases the queue.
     */
    public List<String> blockedTags = Collections.emptyList();
    public List<BaseDialog> dialogQueue = new ArrayList<>();

    public void clearQueue() {
        dialogQueue.clear();
    }


    public static DialogQueue getInstance() {
        return queue;
    }

    public final BaseDialog findDialogByTag(String tag) {
        if (ObjectUtils.isNotEmpty(tag)) {
            for (BaseDialog dialog : dialogQueue) {
                if (tag.equals(dialog.getTag())) {
                    return dialog;
                }
            }
        }
        return null;
    }

    public BaseDialog getCurrentDialog() {
        return currentDialog;
    }

    public void clearCurrentDialog() {
        this.currentDialog = null;
    }

    public DialogQueue setTagLists(@NonNull List<String> pendingTags, @NonNull List<String> blockedTags) {
        this.pendingTags = pendingTags;
        this.blockedTags = blockedTags;
        return this;
    }

    /**
     * Pending tags win over FIFO order. With queue [A tagged a, B tagged b] and pendingTags [x,
     * b], x matches nothing and is dropped by the recursive call, then B is shown. A waits until
     * pendingTags is empty.
     */
    public final synchronized void showNext() {
        if (ObjectUtils.isNotEmpty(blockedTags)) {
            return;
        }
        if (currentDialog != null && currentDialog.isShowing()) {
            return;
        }

        BaseDialog preDialog = null;

        if (ObjectUtils.isNotEmpty(pendingTags)) {
            String tag = pendingTags.remove(0);
            preDialog = findDialogByTag(tag);
            if (preDialog == null) {
                showNext();
                return;
            } else {
                dialogQueue.remove(preDialog);
            }
        } else if (ObjectUtils.isNotEmpty(dialogQueue)) {
            preDialog = dialogQueue.remove(0);
        }

        showDialog(preDialog);
    }

    /**
     * A tag equal to the showing dialog's tag is ignored. A queued dialog with the same tag is
     * replaced in its own slot, so it keeps its place, and the contains check below stops the new
     * dialog being appended a second time.
     */
    public synchronized DialogQueue addDialog(String tag, @Nullable BaseDialog dialog) {
        blockedTags.remove(tag);
        // 判断当前显示dialog的标签，避免重复显示
        if (currentDialog != null && ObjectUtils.equals(currentDialog.getTag(), tag)) {
            return this;
        }

        BaseDialog originDialog = findDialogByTag(tag);
        if (originDialog != null) {
            // 相同tag已存在时用新的替换旧的
            LogUtils.e(String.format("已存在tag为%s的弹窗，请确认逻辑正确并且tag惟一", tag));
            dialog.setTag(tag);
            dialogQueue.set(dialogQueue.indexOf(originDialog), dialog);
            if (originDialog == currentDialog) {
                currentDialog.dismiss();
            }
        }
        if (dialog != null && !dialogQueue.contains(dialog)) {
            dialog.setTag(tag);
            dialogQueue.add(dialog);
        }
        showNext();
        return this;
    }

    /**
     * A null dialog is a no-op, which showNext relies on when nothing is left to show.
     */
    public final void showDialog(BaseDialog dialog) {
        if (dialog != null) {
            currentDialog = dialog;
            dialog.setSafeDismissListener(new DismissWrapper(dialog.getDismissListener()));
            dialog.show();
        }
    }

    public static class DismissWrapper implements DialogInterface.OnDismissListener {

        public DialogInterface.OnDismissListener originalListener;

        public DismissWrapper(DialogInterface.OnDismissListener orginalListener) {
            this.originalListener = orginalListener;
        }

        /**
         * Order matters: currentDialog is cleared before showNext, because showNext returns early
         * while a current dialog is still showing. A dialog that is both dismissible and
         * persistent clears every queued dialog instead of advancing. A dismissed non-BaseDialog
         * advances nothing. The wrapped listener always runs last.
         */
        @Override
        public void onDismiss(DialogInterface dialog) {
            if (dialog != null && dialog == getInstance().getCurrentDialog()) {
                getInstance().clearCurrentDialog();
            }
            if (dialog instanceof BaseDialog) {
                BaseDialog baseDialog = (BaseDialog) dialog;
                if (baseDialog.isDismissible() && baseDialog.isPersistent()) {
                    getInstance().clearQueue();
                } else {
                    showNextOf(getInstance());
                }
            }
            if (originalListener != null) {
                originalListener.onDismiss(dialog);
            }
        }
    }

    public static void showNextOf(DialogQueue queue) {
        queue.showNext();
    }
}
