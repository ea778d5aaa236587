/*
 * Three dynamic-list channels; ordinal() gives 0, 1 and 2 in declaration order, so reordering the
 * constants changes each value.
 */
package com.hg.superflight.base;

/**
 * 动态的频道：推荐、朋友、关注（顺序与动态列表接口的类型 0、1、2 相同）
 */
public enum CHANNEL {
    RECOMMEND,
    FRIEND,
    ATTENTION
}
