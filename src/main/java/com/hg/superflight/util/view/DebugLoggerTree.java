package com.hg.superflight.util.view;

import timber.log.Timber;

/**
 * 调试用的 Timber 日志树：输出到 Logcat，以调用的类名为标签
 */
public class DebugLoggerTree extends Timber.DebugTree {
}
