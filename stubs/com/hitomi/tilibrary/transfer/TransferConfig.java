// Stand-in for Transferee (com.github.Hitomis.transferee, not served here): what the viewer
// shows: the image list, the page to open on, the indicators, and the list view whose
// thumbnails stand in while the full images load.
package com.hitomi.tilibrary.transfer;

import android.widget.AbsListView;

import com.hitomi.tilibrary.style.IIndexIndicator;
import com.hitomi.tilibrary.style.IProgressIndicator;

import java.util.ArrayList;
import java.util.List;

public class TransferConfig {

    List<String> sourceImageList = new ArrayList<>();
    IProgressIndicator progressIndicator;
    IIndexIndicator indexIndicator;
    boolean justLoadHitImage;
    Transferee.OnTransfereeLongClickListener longClickListener;
    AbsListView listView;
    int imageId;
    int nowThumbnailIndex;

    public static Builder build() {
        return new Builder();
    }

    /** The page the viewer opens on. */
    public void setNowThumbnailIndex(int nowThumbnailIndex) {
        this.nowThumbnailIndex = nowThumbnailIndex;
    }

    public static class Builder {

        private final TransferConfig mConfig = new TransferConfig();

        public Builder setSourceImageList(List<String> sourceImageList) {
            mConfig.sourceImageList = sourceImageList;
            return this;
        }

        public Builder setProgressIndicator(IProgressIndicator indicator) {
            mConfig.progressIndicator = indicator;
            return this;
        }

        public Builder setIndexIndicator(IIndexIndicator indicator) {
            mConfig.indexIndicator = indicator;
            return this;
        }

        /** true: only the page on screen loads its image; others load when turned to. */
        public Builder setJustLoadHitImage(boolean justLoadHitImage) {
            mConfig.justLoadHitImage = justLoadHitImage;
            return this;
        }

        public Builder setOnLongClcikListener(Transferee.OnTransfereeLongClickListener listener) {
            mConfig.longClickListener = listener;
            return this;
        }

        /** The list whose items hold the thumbnails, in the item view with id imageId. */
        public TransferConfig bindListView(AbsListView listView, int imageId) {
            mConfig.listView = listView;
            mConfig.imageId = imageId;
            return mConfig;
        }
    }
}
