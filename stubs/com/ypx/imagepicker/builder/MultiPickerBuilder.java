// Stand-in for com.ypx.yimagepicker (not served here): the settings of one pick, and pick()
// to run it. Picking is handed to the system's picker (ACTION_GET_CONTENT) through a headless
// fragment; each returned item is copied into the app's cache so it has a plain file path.
// Single mode (setSelectMode(0)) returns one item, multi mode (1) up to setMaxCount items.
// Videos longer than setMaxVideoDuration and items in the shield list are left out. The system
// picker has its own grid, camera entry and preview, so setColumnCount, showCamera,
// setSinglePickWithAutoComplete, setPreviewVideo and setLastImageList have nothing to set here.
package com.ypx.imagepicker.builder;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.widget.Toast;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public class MultiPickerBuilder {

    private static final int SELECT_MODE_SINGLE = 0;

    private int mMaxCount = 9;
    private Set<MimeType> mMimeTypes = EnumSet.allOf(MimeType.class);
    private boolean mVideoSinglePick;
    private boolean mSinglePickImageOrVideoType;
    private int mSelectMode = SELECT_MODE_SINGLE;
    private long mMaxVideoDuration = Long.MAX_VALUE;
    private List<ImageItem> mShieldList;

    /**
     * The presenter is ignored here, whereas the library uses it to load thumbnails and style its
     * own picker screens, which the system picker takes the place of.
     */
    public MultiPickerBuilder(IPickerPresenter presenter) {
    }

    public MultiPickerBuilder setMaxCount(int maxCount) {
        mMaxCount = Math.max(1, maxCount);
        return this;
    }

    public MultiPickerBuilder setColumnCount(int columnCount) {
        return this;
    }

    public MultiPickerBuilder mimeTypes(Set<MimeType> mimeTypes) {
        mMimeTypes = mimeTypes;
        return this;
    }

    public MultiPickerBuilder showCamera(boolean showCamera) {
        return this;
    }

    /** At most one video in a pick. */
    public MultiPickerBuilder setVideoSinglePick(boolean videoSinglePick) {
        mVideoSinglePick = videoSinglePick;
        return this;
    }

    /** A pick holds images or videos, not both: items of the other kind than the first are left out. */
    public MultiPickerBuilder setSinglePickImageOrVideoType(boolean singlePickImageOrVideoType) {
        mSinglePickImageOrVideoType = singlePickImageOrVideoType;
        return this;
    }

    public MultiPickerBuilder setSinglePickWithAutoComplete(boolean autoComplete) {
        return this;
    }

    /** 0 single, 1 multi. */
    public MultiPickerBuilder setSelectMode(int selectMode) {
        mSelectMode = selectMode;
        return this;
    }

    /** Longest video accepted, in milliseconds. */
    public MultiPickerBuilder setMaxVideoDuration(long duration) {
        mMaxVideoDuration = duration;
        return this;
    }

    public MultiPickerBuilder setLastImageList(ArrayList<ImageItem> lastImageList) {
        return this;
    }

    /** Items that may not be picked (compared by Uri). */
    public MultiPickerBuilder setShieldList(ArrayList<ImageItem> shieldList) {
        mShieldList = shieldList;
        return this;
    }

    public MultiPickerBuilder setPreviewVideo(boolean previewVideo) {
        return this;
    }

    /** Opens the picker; the listener gets the items on the main thread once they are copied. */
    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        PickFragment fragment = new PickFragment();
        fragment.mBuilder = this;
        fragment.mListener = listener;
        activity.getFragmentManager().beginTransaction().add(fragment, PickFragment.TAG).commitAllowingStateLoss();
    }

    private Intent pickIntent() {
        String[] types = new String[mMimeTypes.size()];
        boolean images = false, videos = false;
        int i = 0;
        for (MimeType type : mMimeTypes) {
            types[i++] = type.toString();
            images |= type.toString().startsWith("image/");
            videos |= type.toString().startsWith("video/");
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(images && !videos ? "image/*" : videos && !images ? "video/*" : "*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mSelectMode != SELECT_MODE_SINGLE && mMaxCount > 1);
        return intent;
    }

    /** Runs off the main thread: copies and measures the returned items and applies the limits. */
    private ArrayList<ImageItem> collect(Context context, List<Uri> uris, boolean[] skipped) {
        ContentResolver resolver = context.getContentResolver();
        int max = mSelectMode == SELECT_MODE_SINGLE ? 1 : mMaxCount;
        ArrayList<ImageItem> items = new ArrayList<>();
        Boolean firstIsVideo = null;
        boolean haveVideo = false;
        for (Uri uri : uris) {
            // Items past the limit are dropped quietly and don't set skipped, so no toast names
            // them; the library's own grid instead stops the user from selecting more than the
            // limit.
            if (items.size() >= max || shielded(uri)) {
                continue;
            }
            String type = resolver.getType(uri);
            boolean video = type != null ? type.startsWith("video/") : !mMimeTypes.isEmpty()
                    && mMimeTypes.iterator().next().toString().startsWith("video/");
            if ((mVideoSinglePick && video && haveVideo)
                    || (mSinglePickImageOrVideoType && firstIsVideo != null && firstIsVideo != video)) {
                continue;
            }
            try {
                String path = "file".equals(uri.getScheme()) ? uri.getPath() : copy(context, uri, items.size());
                int width = 0, height = 0;
                if (video) {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                        retriever.setDataSource(path);
                        width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                        height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                        long duration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                        if (duration > mMaxVideoDuration) {
                            skipped[0] = true;
                            continue;
                        }
                    } catch (RuntimeException e) {
                        // Unknown size and length: the video is kept.
                    } finally {
                        retriever.release();
                    }
                } else {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, options);
                    width = Math.max(0, options.outWidth);
                    height = Math.max(0, options.outHeight);
                }
                items.add(new ImageItem(uri, path, width, height));
                haveVideo |= video;
                if (firstIsVideo == null) {
                    firstIsVideo = video;
                }
            } catch (Exception e) {
                skipped[0] = true;
            }
        }
        return items;
    }

    private boolean shielded(Uri uri) {
        if (mShieldList != null) {
            for (ImageItem item : mShieldList) {
                if (uri.equals(item.getUri())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static int parse(String value) {
        try {
            return value == null ? 0 : (int) Math.min(Integer.MAX_VALUE, Long.parseLong(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String copy(Context context, Uri uri, int index) throws Exception {
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // No name from the provider: the Uri's last segment is used.
        }
        if (name == null) {
            name = uri.getLastPathSegment() == null ? "item" : uri.getLastPathSegment();
        }
        File dir = new File(context.getCacheDir(), "imagepicker");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + "_" + index + "_" + name.replace('/', '_'));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file.getAbsolutePath();
    }

    /** Starts the system picker and takes its answer; removes itself afterwards. */
    public static class PickFragment extends Fragment {

        static final String TAG = "com.ypx.imagepicker.pick";
        private static final int REQUEST_PICK = 0x7e11;

        MultiPickerBuilder mBuilder;
        OnImagePickCompleteListener mListener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mBuilder == null) {
                // Made again after the activity was recreated: the pick it belonged to is gone.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            if (savedInstanceState == null) {
                startActivityForResult(mBuilder.pickIntent(), REQUEST_PICK);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_PICK) {
                return;
            }
            final Context context = getActivity().getApplicationContext();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (resultCode != Activity.RESULT_OK || data == null || mBuilder == null) {
                return;
            }
            final List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            final MultiPickerBuilder builder = mBuilder;
            final OnImagePickCompleteListener listener = mListener;
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                boolean[] skipped = new boolean[1];
                ArrayList<ImageItem> items = builder.collect(context, uris, skipped);
                main.post(() -> {
                    if (skipped[0]) {
                        Toast.makeText(context, "部分文件不符合要求，已略过", Toast.LENGTH_SHORT).show();
                    }
                    if (!items.isEmpty() && listener != null) {
                        listener.onImagePickComplete(items);
                    }
                });
            }, "imagepicker").start();
        }
    }
}
