/*
 * Manages a row of up to maxCount picked images plus one trailing add tile. It uploads each picked
 * image and opens a zoomable preview on tap. Two lists move together: images holds only the picked
 * images, while the adapter data holds those same beans in order, followed by the add tile only
 * while images has room. openGallery, removeImage and setImages all keep that pairing, because the
 * preview and updateBounds use adapter positions as indexes into images. An image whose upload
 * fails is removed again.
 */
package app.host.skill.adapter;

import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.torsavex.manage.api.HabityApi;

import com.annimon.stream.Stream;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.host.bean.UploadFileResponse;
import com.lanrorex.bubble.host.bean.UploadImageBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;

import app.account.api.ApiObserver;
import app.account.api.UploadRequestBody;
import app.api.BaseActivity;
import app.gift.ImageLoaderEngine;
import app.track.GlideZoomMediaLoader;
import base.click.DebouncingClickListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class UploadImageAdapter extends BaseMultiItemQuickAdapter<UploadImageBean, BaseViewHolder> {

    /**
     * Picked images, without the add tile; its size drives the count text, the picker limit and
     * whether the add tile is shown.
     */
    public List<UploadImageBean> images;

    public BaseActivity activity;

    public TextView countView;

    /**
     * Upper limit on picked images; every constructor passes through init, which overwrites this
     * 5.
     */
    public int maxCount = 5;

    public boolean cropEnabled;

    /**
     * Must be supplied through setLayoutManager, otherwise taps on image tiles do nothing.
     */
    public LinearLayoutManager layoutManager;

    public UploadImageAdapter(BaseActivity baseActivity, TextView textView) {
        init(baseActivity, textView, true, 5);
    }

    public static LinearLayoutManager accessLayoutManager(UploadImageAdapter uploadImageAdapter) {
        return uploadImageAdapter.layoutManager;
    }

    public static List accessImages(UploadImageAdapter uploadImageAdapter) {
        return uploadImageAdapter.images;
    }

    public static BaseActivity accessActivity(UploadImageAdapter uploadImageAdapter) {
        return uploadImageAdapter.activity;
    }

    public static int accessMaxCount(UploadImageAdapter uploadImageAdapter) {
        return uploadImageAdapter.maxCount;
    }

    public static void accessRemoveImage(UploadImageAdapter uploadImageAdapter, UploadImageBean uploadImageBean) {
        uploadImageAdapter.removeImage(uploadImageBean);
    }

    public final void init(BaseActivity baseActivity, TextView textView, boolean cropEnabled, int maxCount) {
        this.cropEnabled = cropEnabled;
        this.maxCount = maxCount;
        // Sets the preview library's global media loader to a Glide-based one; this setting is
        // shared by all users of that library.
        ZoomMediaLoader.getInstance().init(new GlideZoomMediaLoader());
        this.activity = baseActivity;
        this.countView = textView;
        this.images = new ArrayList<>();
        // Type 0 is the add tile and type 1 is a picked image; the third argument of the bean's
        // constructor selects the type.
        addItemType(0, R.layout.item_update_img_header);
        addItemType(1, R.layout.item_update_img_img);
        // Starts with only the add tile, so an empty row still offers one tap target.
        addData(new UploadImageBean(null, null, 0));
    }

    public final void updateCountText() {
        // Renders as picked/limit, for example 3/5, with the picked count in grey when it is zero
        // and in a second colour otherwise.
        SpanUtils.with(this.countView).append(Integer.toString(this.images.size())).setForegroundColor(Color.parseColor(this.images.size() == 0 ? "#999999" : "#FF5A8C")).append("/" + this.maxCount).create();
    }

    public final void removeImage(UploadImageBean uploadImageBean) {
        remove(uploadImageBean);
        this.images.remove(uploadImageBean);
        // The list was full, so the "add" header item has to come back
        if (this.images.size() == this.maxCount - 1) {
            addData(new UploadImageBean(null, null, 0));
        }
        updateCountText();
    }

    public final void openGallery() {
        // With a limit of 5 and 2 images picked, the picker allows up to 3 more; when the list is
        // full the tap does nothing.
        int remaining = this.maxCount - this.images.size();
        if (remaining > 0) {
            // Compressed image picking with optional cropping to a 720 by 720 square, capped at
            // the remaining slots so the total can reach maxCount but never pass it.
            PictureSelector.create(this.activity).openGallery(PictureMimeType.ofImage()).isEnableCrop(this.cropEnabled).theme(R.style.picture_WeChat_style).imageEngine(ImageLoaderEngine.getInstance()).isCompress(true).compressFocusAlpha(true).minimumCompressSize(1024).cropImageWideHigh(720, 720).withAspectRatio(1, 1).selectionMode(2).maxSelectNum(remaining).forResult(new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onResult(List<LocalMedia> list) {
                    // Each result becomes a type 1 bean that uses the cropped path when the picker
                    // cropped the image and the original path otherwise.
                    final List<UploadImageBean> list2 = Stream.of(list).map(media -> new UploadImageBean(media.getFileName(), media.isCut() ? media.getCutPath() : media.getPath(), 1)).toList();
                    UploadImageAdapter.accessImages(UploadImageAdapter.this).addAll(list2);
                    // When this pick fills the list, the add tile at the end is dropped and the
                    // new beans are appended; otherwise they are inserted just before the tile.
                    // With 2 images and the tile, itemCount is 3, so a single new image goes in at
                    // index 2 and the tile moves to index 3.
                    if (UploadImageAdapter.accessImages(UploadImageAdapter.this).size() == UploadImageAdapter.accessMaxCount(UploadImageAdapter.this)) {
                        UploadImageAdapter uploadImageAdapter = UploadImageAdapter.this;
                        uploadImageAdapter.removeAt(uploadImageAdapter.getItemCount() - 1);
                        UploadImageAdapter.this.addData(list2);
                    } else {
                        UploadImageAdapter uploadImageAdapter2 = UploadImageAdapter.this;
                        uploadImageAdapter2.addData(uploadImageAdapter2.getItemCount() - 1, list2);
                    }
                    UploadImageAdapter.this.updateCountText();
                    for (UploadImageBean bean : list2) {
                        UploadImageAdapter.this.uploadImage(bean);
                    }
                }
            });
        }
    }

    public final void uploadImage(final UploadImageBean uploadImageBean) {
        if (this.activity != null) {
            this.activity.showLoadingForDuration(20000L);
        }
        HabityApi.upLoadFile("ddd", uploadImageBean.getFileName(), Uri.parse(uploadImageBean.getPath()), new UploadRequestBody.ProgressListener() {
            @Override
            public void onFinish() {
                Log.d("updateFile", "onFinish");
            }

            @Override
            public void onProgress(int progress) {
                uploadImageBean.setUpload(true);
                Log.d("updateFile", progress + "%");
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<ApiResponse<UploadFileResponse>>(null) {
            @Override
            public void onError(@NonNull ApiException e) {
                uploadImageBean.setUpload(false);
                // A failed upload removes the image from the row and from the count, which can
                // bring the add tile back.
                UploadImageAdapter.accessRemoveImage(UploadImageAdapter.this, uploadImageBean);
                if (UploadImageAdapter.accessActivity(UploadImageAdapter.this) != null) {
                    UploadImageAdapter.accessActivity(UploadImageAdapter.this).dismissLoading();
                }
            }

            @Override
            public void onResult(@NonNull ApiResponse<UploadFileResponse> apiResponse) {
                if (apiResponse.isSucceedWithData()) {
                    Log.d("updateFile", apiResponse.getData().getUrl());
                    // The server URL is stored on the bean while the local path stays, so the tile
                    // keeps drawing from the local file.
                    uploadImageBean.setUrl(apiResponse.getData().getUrl());
                } else {
                    // A response without data is handled like a failure and drops the image.
                    UploadImageAdapter.accessRemoveImage(UploadImageAdapter.this, uploadImageBean);
                }
                uploadImageBean.setUpload(false);
                if (UploadImageAdapter.accessActivity(UploadImageAdapter.this) != null) {
                    UploadImageAdapter.accessActivity(UploadImageAdapter.this).dismissLoading();
                }
            }
        });
    }

    @Override
    public void convert(@NotNull final BaseViewHolder baseViewHolder, final UploadImageBean uploadImageBean) {
        int itemViewType = baseViewHolder.getItemViewType();
        if (itemViewType == 0) {
            baseViewHolder.itemView.setOnClickListener(new DebouncingClickListener() {
                @Override
                public void onDebouncingClick(View view) {
                    UploadImageAdapter.this.openGallery();
                }
            });
        } else if (itemViewType != 1) {
        } else {
            baseViewHolder.itemView.setOnClickListener(new DebouncingClickListener() {
                @Override
                public void onDebouncingClick(View view) {
                    // Without a layout manager the tap is ignored. With one, bounds are refreshed
                    // from the first visible position before the preview opens.
                    if (UploadImageAdapter.accessLayoutManager(UploadImageAdapter.this) != null) {
                        UploadImageAdapter.this.updateBounds(UploadImageAdapter.accessLayoutManager(UploadImageAdapter.this).findFirstVisibleItemPosition());
                        // The tapped adapter position serves as the index into images; this holds
                        // because picked images occupy positions 0 to size minus 1 and the add
                        // tile comes last.
                        GPreviewBuilder.from(UploadImageAdapter.accessActivity(UploadImageAdapter.this)).setData(UploadImageAdapter.accessImages(UploadImageAdapter.this)).setCurrentIndex(baseViewHolder.getAdapterPosition()).setSingleFling(true).setType(GPreviewBuilder.IndicatorType.Number).start();
                    }
                }
            });
            // The local path is preferred, and the server URL is used only when no path is set.
            if (!ObjectUtils.isEmpty(uploadImageBean.getPath())) {
                Glide.with(baseViewHolder.itemView).load(uploadImageBean.getPath()).into((ImageView) baseViewHolder.getView(R.id.img_item_upload));
            } else if (!ObjectUtils.isEmpty(uploadImageBean.getUrl())) {
                Glide.with(baseViewHolder.itemView).load(uploadImageBean.getUrl()).into((ImageView) baseViewHolder.getView(R.id.img_item_upload));
            }
            baseViewHolder.getView(R.id.img_item_upload_close).setOnClickListener(new DebouncingClickListener() {
                @Override
                public void onDebouncingClick(View view) {
                    UploadImageAdapter.accessRemoveImage(UploadImageAdapter.this, uploadImageBean);
                }
            });
        }
    }

    /**
     * Returns the live list, not a copy, so callers see later picks and removals along with each
     * bean's stored URL.
     */
    public List<UploadImageBean> getImages() {
        return this.images;
    }

    // Stores each image's on-screen bounds for the preview transition
    public final void updateBounds(int start) {
        // Walks image indexes only, so the add tile is never measured. Positions before start keep
        // their old bounds, and an image whose view is off screen gets an empty Rect.
        for (int position = start; position < this.images.size(); position++) {
            View findViewByPosition = this.layoutManager.findViewByPosition(position);
            Rect rect = new Rect();
            if (findViewByPosition != null) {
                ((ImageView) findViewByPosition.findViewById(R.id.img_item_upload)).getGlobalVisibleRect(rect);
            }
            this.images.get(position).setBounds(rect);
        }
    }

    public void setImages(List<UploadImageBean> list) {
        // A list longer than maxCount is ignored with no change and no message.
        if (list.size() > this.maxCount) {
            return;
        }
        // The given list itself becomes images, so later picks and removals change the caller's
        // list.
        this.images = list;
        // Clears all adapter data, including any add tile, before rebuilding it from the list and
        // adding the tile back only if there is room.
        setList(null);
        addData(list);
        if (list.size() < this.maxCount) {
            addData(new UploadImageBean(null, null, 0));
        }
        updateCountText();
    }

    public void setLayoutManager(LinearLayoutManager linearLayoutManager) {
        this.layoutManager = linearLayoutManager;
    }

    /**
     * Keeps the default limit of 5 but lets the caller choose whether picked images are cropped.
     */
    public UploadImageAdapter(BaseActivity baseActivity, TextView textView, boolean cropEnabled) {
        init(baseActivity, textView, cropEnabled, 5);
    }

    public UploadImageAdapter(BaseActivity baseActivity, TextView textView, boolean cropEnabled, int maxCount) {
        init(baseActivity, textView, cropEnabled, maxCount);
    }
}
