// Stand-in for the cycle view pager library (com.zvp.cycleviewpager.lib, not served here): one
// banner entry, its image URL and a description.
package com.zvp.cycleviewpager.lib;

public class ADInfo {

    private String url;
    private String content;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
