/*
 * Plain stand-in for the JShare share SDK (cn.jiguang.share.android): a share platform, as told
 * to a PlatActionListener.
 */
package cn.jiguang.share.android.api;

public class Platform {
}
