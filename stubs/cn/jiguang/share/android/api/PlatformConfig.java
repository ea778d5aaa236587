/*
 * Plain stand-in for the JShare share SDK (cn.jiguang.share.android): the keys of the share
 * platforms, given at set-up.
 */
package cn.jiguang.share.android.api;

public class PlatformConfig {

    private String qqAppId;
    private String qqAppKey;

    public PlatformConfig setQQ(String appId, String appKey) {
        qqAppId = appId;
        qqAppKey = appKey;
        return this;
    }
}
