/*
 * Bottom sheet that lists PickerBean titles and reports the one tapped. build must run before
 * show: it inflates the binding, creates the BaseDialog and stores the list and listener. It then
 * configures the window, fills the RecyclerView and wires the emptyText view. Until build runs,
 * show returns null. Tapping a row reports it through onPick and closes the sheet. Tapping
 * emptyText closes the sheet and reports onDismiss instead.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.dialog.bean.PickerBean;

import app.databinding2.SimpleListBindingBase;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PickerDialog {

    public Context context;
    public BaseDialog dialog;
    public SimpleListBindingBase binding;
    public PickerListener listener;
    public List<PickerBean> pickerList;
    public PickerAdapter adapter;

    public interface PickerListener {
        void onPick(PickerBean bean);
        void onDismiss();
    }

    public PickerDialog(Context context) {
        this.context = context;
    }

    public PickerDialog build(List<PickerBean> pickerList, PickerListener listener) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.dialog_pickers, null, false);
        dialog = new BaseDialog(this.context,com.lanrorex.bizlib.R.style.ActionSheetDialogStyle);
        dialog.setContentView(binding.getRoot());

        // The list must be stored before setupList, which reads this field, and the dialog must
        // exist before configureWindow reads its window.
        this.pickerList = pickerList;
        this.listener = listener;
        configureWindow();
        setupList();
        setupHeader();
        setupClicks();
        return this;
    }

    /**
     * 自定义dialog展示的样式
     */
    public final void configureWindow() {
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        if (lp != null) {
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(lp);
        }
        }
        // The layered background is built only on API 23 and up, because
        // LayerDrawable.setLayerInsetTop needs that level. Older devices keep the background that
        // comes from the dialog style.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            applyRoundedBackground(dialog);
        }
    }

    /**
     * Called after a row tap. Any exception thrown by dismiss is swallowed here.
     */
    public void dismissSafely() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception ignored) {}
    }

    public final void setupHeader() {
    }

    public final void setupClicks() {
        // Tapping emptyText dismisses the dialog and then calls onDismiss, which row taps never
        // do.
        binding.emptyText.setOnClickListener(this::onConfirmClick);
    }

    public final void setupList() {
        binding.list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PickerAdapter(R.layout.item_rv_dialog_picker);
        binding.list.setAdapter(adapter);
        // setList shows the list stored by build, one row per entry. An empty list leaves the
        // RecyclerView blank.
        adapter.setList(pickerList);
    }

    @RequiresApi(api = android.os.Build.VERSION_CODES.M)
    public final void applyRoundedBackground(@NonNull Dialog sheetDialog) {
        Window window = sheetDialog.getWindow();
        if (window != null) {
            // dm is filled with the display size in pixels, and its heightPixels later sets the
            // inset of the white layer.
            DisplayMetrics dm = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(dm);
            GradientDrawable roundRectShape = new GradientDrawable();
            //再new一个GradientDrawable
            GradientDrawable sd = new GradientDrawable();
            sd.setShape(GradientDrawable.RECTANGLE);
            sd.setColor(Color.WHITE);
            Drawable[] drawables = new Drawable[2];
            drawables[0] = roundRectShape;
            // Layer 0 is a GradientDrawable with no shape or color set, and layer 1 is a white
            // rectangle. Layer 1 is then inset from the top by the full display height: on a
            // 2400-pixel-tall display, the white rectangle starts 2400 px below the top of the
            // background's bounds.
            drawables[1] = sd;
            //再new一个LayerDrawable
            LayerDrawable ld = new LayerDrawable(drawables);
            //设置顶部偏移
            ld.setLayerInsetTop(1, dm.heightPixels);
            //设置背景
            window.setBackgroundDrawable(ld);
        }
    }

    public Dialog show() {
        // The isShowing check means a second call does not show the dialog again. If build was
        // never called, dialog is null and null is returned.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Declared as an inner, non-static class so that rows can reach the outer listener and
     * dismissSafely.
     */
    public class PickerAdapter extends BaseQuickAdapter<PickerBean, BaseViewHolder> {

        public PickerAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, PickerBean item) {
            helper.setText(com.lanrorex.bizlib.R.id.tv_title, item.title);
            // Each bind replaces the row's click listener, so a recycled view reports the item it
            // was bound to last.
            helper.itemView.setOnClickListener(v -> onItemClick(item, v));
        }

        private void onItemClick(PickerBean item, View view) {
            if (listener != null) {
                listener.onPick(item);
            }
            // A row tap reports onPick first and then closes, even when no listener is set. It
            // never reports onDismiss.
            dismissSafely();
        }
    }

    private void onConfirmClick(View view) {
        // Closes first and then reports onDismiss. This click is wired during build, so dialog is
        // already set when it runs.
        dialog.dismiss();
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
