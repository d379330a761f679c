/*
 * Bottom-sheet dialog that edits a room announcement. The constructor inflates the layout, seeds
 * two edit fields, wires a submit view and a close view, then pins the window to the bottom of the
 * screen at full width. Submit checks both fields before it passes their text to the callback set
 * through setCallback and closes. The chainable setters return the same instance, and show also
 * notifies TeenagerModeHelper.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanrorex.bubble.R;

import app.main.ui.click.ClickListener;
import app.lantaren.api2.util.ToastUtil;
import app.databinding2.EditTextPairBinding;
import app.track.TeenagerModeHelper;

public class AnnouncementDialog extends BaseDialog {

    public AnnouncementCallback callback;
    public EditTextPairBinding binding;

    public interface AnnouncementCallback {
        void onSubmit(String content, String title);
    }

    public AnnouncementDialog(Context context, String title, String content) {
        super(context, R.style.BottomSheetDialog);
        inflateContent(R.layout.dialog_room_announcement, title, content);
        configureWindow();
    }

    public final AnnouncementDialog inflateContent(int layoutId, String title, String announcement) {
        View view = LayoutInflater.from(getContext()).inflate(layoutId, null);
        binding = DataBindingUtil.bind(view);
        if (binding != null) {
            // contentEdit is seeded from the title argument and titleEdit from the announcement
            // argument, and the submit path reads them back in that same pairing.
            binding.contentEdit.setText(title);
            binding.titleEdit.setText(announcement);

            binding.hintText.setOnClickListener(new ClickListener() {
                @Override
                public void onClick(View view) {
                    // The fields are checked in order, so when both are empty only the first
                    // prompt shows, which asks for the title held in contentEdit.
                    // ObjectUtils.isEmpty treats both null and zero-length text as empty.
                    if (ObjectUtils.isEmpty(binding.contentEdit.getText())) {
                        ToastUtil.show("请输入公告标题");
                        return;
                    }
                    if (ObjectUtils.isEmpty(binding.titleEdit.getText())) {
                        ToastUtil.show("请输入公告内容");
                        return;
                    }
                    // With no callback set, a valid submit neither reports nor dismisses, so the
                    // dialog stays open.
                    if (callback != null) {
                        // Arguments go out as (contentEdit text, titleEdit text), so onSubmit's
                        // content parameter receives the text that the constructor's title
                        // argument seeded.
                        callback.onSubmit(binding.contentEdit.getText().toString(), binding.titleEdit.getText().toString());
                        dismiss();
                    }
                }
            });

            // countText acts as a plain close button and reports nothing to the callback.
            binding.countText.setOnClickListener(new ClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // If DataBindingUtil.bind returns null, the method sets no content and no listeners
            // but still returns this instance.
            setContentView(view);
        }
        return this;
    }

    public final void configureWindow() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.BOTTOM;
                window.setBackgroundDrawableResource(R.drawable.shape_while_top_12_back);
                window.setAttributes(params);
            }
        }
    }

    public AnnouncementDialog setCancelableFlag(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public AnnouncementDialog setCanceledOnOutside(boolean canceledOnOutside) {
        setCanceledOnTouchOutside(canceledOnOutside);
        return this;
    }

    public AnnouncementDialog setCallback(AnnouncementCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void show() {
        super.show();
        TeenagerModeHelper.onDialogShown();
    }
}
