/*
 * Plain stand-in for the JShare share SDK (cn.jiguang.share.android): what is shared (a web page:
 * title, text and link).
 */
package cn.jiguang.share.android.api;

public class ShareParams {

    private String title;
    private String text;
    private String url;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
