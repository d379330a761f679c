/*
 * An image entry used both by a multi-type list and by an image previewer. getItemType returns
 * type so the list adapter can pick a layout, and getUrl and getBounds feed the previewer.
 * getVideoUrl always returns null. The object is written to a Parcel by writeToParcel and rebuilt
 * by the Parcel constructor through CREATOR, and both use the same field order.
 */
package com.lanrorex.bubble.host.bean;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.previewlibrary.enitity.IThumbViewInfo;

public class UploadImageBean implements MultiItemEntity, IThumbViewInfo {

    /**
     * CREATOR is the entry point Android uses to rebuild the bean from a Parcel. It delegates to
     * the Parcel constructor.
     */
    public static final Parcelable.Creator<UploadImageBean> CREATOR = new Parcelable.Creator<UploadImageBean>() {
        @Override
        public UploadImageBean createFromParcel(Parcel in) {
            return new UploadImageBean(in);
        }

        @Override
        public UploadImageBean[] newArray(int size) {
            return new UploadImageBean[size];
        }
    };

    private boolean isUpload = false;
    private String path;
    private int type;
    private String url;
    private Rect mBounds;
    private String fileName;


    /**
     * Local-file form with a file name and path; url stays null until setUrl is called. It differs
     * from the next constructor by argument order (String, String, int against String, int,
     * String), so the two overloads do not clash.
     */
    public UploadImageBean(String fileName,String path, int type) {
        this.path = path;
        this.type = type;
        this.fileName = fileName;
    }

    /**
     * Form with both a path and a url; fileName stays null.
     */
    public UploadImageBean(String path,int type, String url) {
        this.path = path;
        this.type = type;
        this.url = url;
    }

    /**
     * Reads path, type, url, the upload byte and bounds in exactly the order writeToParcel writes
     * them. Changing one side without the other corrupts every field read after the change.
     * fileName is not read, so it is null after a round trip.
     */
    public UploadImageBean(Parcel in) {
        path = in.readString();
        type = in.readInt();
        url = in.readString();
        // Any nonzero byte counts as uploaded, matching the 1 or 0 written below.
        isUpload = in.readByte() != 0;
        mBounds = in.readParcelable(Rect.class.getClassLoader());

    }


    @Nullable
    @Override
    public String getUrl() {
        return url;
    }

    @Nullable
    @Override
    public String getVideoUrl() {
        return null;
    }

    @Nullable
    @Override
    public Rect getBounds() {
        return mBounds;
    }

    @Override
    public int getItemType() {
        return type;
    }


    public void setUrl(String url) {
        this.url = url;
    }


    public void setBounds(Rect mBounds) {
        this.mBounds = mBounds;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isUpload() {
        return isUpload;
    }

    public void setUpload(boolean upload) {
        isUpload = upload;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeInt(type);
        dest.writeString(url);
        // The boolean is stored as one byte, 1 for uploaded and 0 otherwise.
        dest.writeByte((byte) (isUpload ? 1 : 0));
        // This is the last field written. fileName is not part of the parcel.
        dest.writeParcelable(mBounds, flags);
    }

}
