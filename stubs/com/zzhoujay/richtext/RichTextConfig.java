// Stand-in for com.zzhoujay.richtext:richtext (not served here): the set-up of one HTML text
// started by RichText.fromHtml.
package com.zzhoujay.richtext;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RichTextConfig {

    /** Pictures of texts set up with singleLoad(true) are fetched one after another here. */
    private static final ExecutorService SINGLE = Executors.newSingleThreadExecutor();
    private static final ExecutorService SHARED = Executors.newCachedThreadPool();

    private final String mSource;
    private boolean mSingleLoad = true;

    RichTextConfig(String source) {
        mSource = source == null ? "" : source;
    }

    /** true: pictures load one at a time, shared with other such texts; false: all at once. */
    public RichTextConfig singleLoad(boolean singleLoad) {
        mSingleLoad = singleLoad;
        return this;
    }

    public void into(final TextView textView) {
        final Handler main = new Handler(Looper.getMainLooper());
        Html.ImageGetter getter = source -> {
            final PictureDrawable picture = new PictureDrawable();
            (mSingleLoad ? SINGLE : SHARED).execute(() -> {
                final Bitmap bitmap = load(source);
                if (bitmap != null) {
                    main.post(() -> picture.show(textView, new BitmapDrawable(textView.getResources(), bitmap)));
                }
            });
            return picture;
        };
        textView.setText(Html.fromHtml(mSource, Html.FROM_HTML_MODE_LEGACY, getter, null));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static Bitmap load(String source) {
        try {
            File cached = RichText.sCacheDir == null ? null
                    : new File(RichText.sCacheDir, Integer.toHexString(source.hashCode()));
            if (cached != null && cached.isFile()) {
                return BitmapFactory.decodeFile(cached.getPath());
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(source).openConnection();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
            } finally {
                connection.disconnect();
            }
            byte[] data = bytes.toByteArray();
            if (cached != null) {
                try (OutputStream out = new FileOutputStream(cached)) {
                    out.write(data);
                }
            }
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (Exception e) {
            return null;
        }
    }

    /** Takes the picture's place in the text: empty until the picture arrives. */
    private static class PictureDrawable extends DrawableWrapper {

        PictureDrawable() {
            super(new ColorDrawable(0));
            setBounds(0, 0, 0, 0);
        }

        void show(TextView textView, Drawable drawable) {
            int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
            int w = drawable.getIntrinsicWidth();
            int h = drawable.getIntrinsicHeight();
            if (width > 0 && w > width) {
                h = h * width / w;
                w = width;
            }
            drawable.setBounds(0, 0, w, h);
            setDrawable(drawable);
            setBounds(0, 0, w, h);
            // Setting the text again makes the TextView lay out the lines around the new size.
            textView.setText(textView.getText());
        }
    }
}
