// Stand-in for com.ypx.yimagepicker (not served here): one picked image or video: its content
// Uri, a readable file path (a copy in the app's cache when the source is not a plain file) and
// its size in pixels (0 when unknown).
package com.ypx.imagepicker.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class ImageItem implements Parcelable {

    public String path;
    public int width;
    public int height;
    private final Uri uri;

    public ImageItem(Uri uri, String path, int width, int height) {
        this.uri = uri;
        this.path = path;
        this.width = width;
        this.height = height;
    }

    public Uri getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        dest.writeString(path);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    public static final Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel in) {
            Uri uri = in.readParcelable(Uri.class.getClassLoader());
            return new ImageItem(uri, in.readString(), in.readInt(), in.readInt());
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };
}
