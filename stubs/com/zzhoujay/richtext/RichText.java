// Stand-in for com.zzhoujay.richtext:richtext (not served here): shows an HTML text in a
// TextView, links tappable, with its <img> pictures fetched in the background, kept in the
// cache directory given to initCacheDir and put in place at the TextView's width.
package com.zzhoujay.richtext;

import android.content.Context;

import java.io.File;

public class RichText {

    static File sCacheDir;

    /** Where downloaded pictures are kept; without it pictures are fetched each time. */
    public static void initCacheDir(Context context) {
        sCacheDir = new File(context.getCacheDir(), "richText");
        sCacheDir.mkdirs();
    }

    /** Starts the set-up of one HTML text; into(TextView) shows it. */
    public static RichTextConfig fromHtml(String source) {
        return new RichTextConfig(source);
    }
}
