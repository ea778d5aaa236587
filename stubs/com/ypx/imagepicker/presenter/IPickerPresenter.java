// Stand-in for com.ypx.yimagepicker (not served here): the app's hook into the picker's looks.
// The stand-in hands picking to the system's own picker, which draws its own grid, so there is
// nothing for a presenter to do yet.
package com.ypx.imagepicker.presenter;

public interface IPickerPresenter {
}
