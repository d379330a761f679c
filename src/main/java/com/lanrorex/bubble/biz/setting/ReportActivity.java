/*
 * Builds a report about a target named in the launching intent. The user picks one reason from a
 * fixed grid, writes at least 20 characters within a 200-character cap, and may attach images.
 * ReportAdapter holds the chosen reason as its default reason, and UploadImageAdapter holds the
 * images. The submit view checks the reason and text before submitReport sends everything with
 * HabityApi.report, and the page closes on success.
 */
package com.lanrorex.bubble.biz.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.torsavex.manage.api.HabityApi;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.host.bean.UploadImageBean;

import app.account.api.ApiObserver;
import app.util.ToastUtils2;
import app.api.BaseActivity;
import app.ui.report.ReportAdapter;
import app.databinding2.SearchTitleBinding;
import app.host.skill.adapter.UploadImageAdapter;
import app.main.ui.click.ClickListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BaseActivity {

    public SearchTitleBinding binding;
    public ReportAdapter reasonAdapter;
    public UploadImageAdapter imageAdapter;
    public List<String> reasonList;

    /**
     * Read from the intent in initView; defaults to 2 when the extra is absent.
     */
    public int reportType;
    /**
     * Null when the launching intent has no reportObject extra; it is passed to the request as is.
     */
    public String reportObject;

    @Override
    public String getPageNameInternal() {
        return "反馈页面";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report);
        initView();
    }

    public final void setupReasonList() {
        // Three columns, so the seven reasons fill two full rows plus one item on a third row.
        binding.historyList.setLayoutManager(new GridLayoutManager(this, 3));
        reasonAdapter = new ReportAdapter(R.layout.item_report);
        binding.historyList.setAdapter(reasonAdapter);
        // Reads reasonList, so initView must fill the list before calling setupReasonList.
        reasonAdapter.setList(reasonList);
        reasonAdapter.setOnItemClickListener(this::onReasonClick);
    }

    public final void setupImageList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false);
        binding.resultList.setLayoutManager(layoutManager);
        imageAdapter = new UploadImageAdapter(this, binding.emptyText, false,3);
        imageAdapter.setLayoutManager(layoutManager);
        binding.resultList.setAdapter(imageAdapter);
    }

    public final void initView() {
        binding.titleBar.setTitleText("举报");
        reasonList = new ArrayList<>();
        reasonList.add("低俗色情");
        reasonList.add("涉证");
        reasonList.add("广告");
        reasonList.add("侮辱诋毁");
        reasonList.add("诈骗");
        reasonList.add("侵权举报");
        reasonList.add("其他原因");
        reportType = getIntent().getIntExtra("reportType",2);
        reportObject = getIntent().getStringExtra("reportObject");
        setupReasonList();
        setupImageList();
        // Caps the report text at 200 characters and shows the live count in hintText.
        addLengthLimit(binding.searchInput, binding.hintText, 200);
        binding.cancelText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Checks run in order: a reason must be chosen, the text must not be empty, and it
                // must be at least 20 characters long. The first failing check shows its toast and
                // stops; for example, with a reason picked and 15 characters typed, the third
                // check blocks the submit.
                if (ObjectUtils.isEmpty(reasonAdapter.getDefaultReason())) {
                    ToastUtils2.showLongToast("请选择举报类型");
                    return;
                }
                if (ObjectUtils.isEmpty(binding.searchInput.getText())) {
                    ToastUtils2.showLongToast("请输入举报内容");
                    return;
                }
                if (binding.searchInput.getText().toString().length() < 20) {
                    ToastUtils2.showLongToast("请输入20字以上举报理由，");
                    return;
                }
                StringBuilder picUrls = new StringBuilder();
                // Joins the image URLs with commas and none after the last: images a and b give
                // "a,b", and no images give an empty string.
                if (imageAdapter.getImages().size() > 0) {
                    for (int i = 0;i < imageAdapter.getImages().size();i++) {
                        picUrls.append((i == imageAdapter.getImages().size() - 1) ? ((UploadImageBean) imageAdapter.getImages().get(i)).getUrl() : (((UploadImageBean) imageAdapter.getImages().get(i)).getUrl() + ","));
                    }
                }
                Log.d("picUrls","picUrls = " + picUrls);
                submitReport(reportType,reportObject,reasonAdapter.getDefaultReason(),binding.searchInput.getText().toString(),picUrls.toString());
            }
        });
    }

    public final void submitReport(int reportType,String reportObject,String defaultReason,String detail,String picUrls) {
        HabityApi.report(reportType, reportObject, defaultReason, detail,picUrls)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ApiResponse<Object>>(null) {
                    @Override
                    public void onResult(@NonNull ApiResponse<Object> response) {
                        // An unsuccessful response keeps the page open with no toast; only onError
                        // shows the retry toast.
                        if (response.isSucceed()) {
                            ToastUtils.showShort("举报成功！");
                            finish();
                        }
                    }

                    @Override
                    public void onError(@NonNull ApiException apiException) {
                        ToastUtils.showShort("举报失败,请重试");
                    }
                });
    }

    /**
     * Records the reason text at the tapped position as the adapter's selected reason; tapping
     * another item replaces it, so a single reason string is sent.
     */
    private void onReasonClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        reasonAdapter.setDefaultReason(reasonList.get(position));
    }

    /**
     * Attaches a watcher that keeps editText at no more than maxLen characters and writes
     * "length/maxLen" into textView on every change.
     */
    public void addLengthLimit(final EditText editText, final TextView textView, final int maxLen) {
        editText.addTextChangedListener(new TextWatcher() {
            private int num = maxLen;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the EditText's current content, which already includes the change this
                // callback reports.
                Editable editable = editText.getText();
                int len = editable.length();
                textView.setText(len + "/" + num);
                // When the text exceeds the cap, it is cut to its first maxLen characters and the
                // cursor is restored. With maxLen 200, pasting to 205 characters with the cursor
                // at the end cuts the text to 200 and clamps the cursor from 205 to 200; a cursor
                // at 50 stays at 50.
                if (len > num) {
                    ToastUtils.showShort("超出字数限制");
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString().substring(0, num);
                    // setText fires this watcher again with the shortened text; that nested call
                    // finds len equal to num, so it only updates the counter, for example to
                    // "200/200", and cuts nothing more.
                    editText.setText(str);
                    editable = editText.getText();
                    int newLen = editable.length();
                    if (selEndIndex > newLen)
                        selEndIndex = editable.length();

                    Selection.setSelection(editable, selEndIndex);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
    }
}
