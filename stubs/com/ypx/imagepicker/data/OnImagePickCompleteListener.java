// Stand-in for com.ypx.yimagepicker (not served here): gets the picked items; not called when
// the pick is cancelled.
package com.ypx.imagepicker.data;

import com.ypx.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public interface OnImagePickCompleteListener {

    void onImagePickComplete(ArrayList<ImageItem> items);
}
