package com.hg.superflight.util.view;

import com.ypx.imagepicker.presenter.IPickerPresenter;

/**
 * 图片选择器的界面样式（仿微信）；选择器把选图交给系统的选择界面，这里没有要定制的内容
 */
public class WeChatPresenter implements IPickerPresenter {
}
