/*
 * Hosts the app's main screen: a non-swipeable pager of five fragments driven by a bottom
 * navigation bar, which maps each menu item id to a page index. On startup it stores the screen
 * size and an online flag in mmkv, asks for storage permission and listens for the soft keyboard
 * so the bar can hide while typing. Back presses go first to the video view manager, then to a
 * two-second "press again" window that sends the task to the background and then finishes every
 * activity on the stack.
 */
package com.hg.superflight.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.base.BaseFragmentAdapter;
import com.hg.superflight.base.BaseViewPagerView;
import com.hg.superflight.fragment.CardPackageActivityFragment;
import com.hg.superflight.fragment.DynamicListFragment;
import com.hg.superflight.fragment.MyFragment;
import com.hg.superflight.fragment.MyFriendFragment;
import com.hg.superflight.util.ActivityStackManager;
import com.hg.superflight.util.view.KeyboardWatcher;
import com.hjq.toast.ToastUtils;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import timber.log.Timber;

/**
 * des   :每个功能模块页面的主页 包含多个fragment
 */

public class MainActivity extends BaseActivity implements
        BottomNavigationView.OnNavigationItemSelectedListener, KeyboardWatcher.SoftKeyboardStateListener {

    /**
     * Pager holding the five feature pages; onDestroy clears its adapter.
     */
    @BindView(R.id.vp_personal_page)
    BaseViewPagerView vpPersonalPage;
    /**
     * Bottom bar whose selections drive the pager; its visibility follows the soft keyboard.
     */
    @BindView(R.id.nv_personal_page)
    public BottomNavigationViewEx nvPersonalPage;

    //用来记录第一次点击返回键的时间
    private long exitTime = 0;

    // 权限
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Requested together whenever the write permission is missing, under request code
     * REQUEST_EXTERNAL_STORAGE.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // With pan mode the window slides up to keep the focused field visible instead of resizing
        // the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN); //软键盘弹出时平移布局
        WindowManager wm = this.getWindowManager();
        // Width and height are saved under fixed keys so other code can read them back from mmkv.
        mmkv.encode("screen_width", wm.getDefaultDisplay().getWidth());
        mmkv.encode("screen_height", wm.getDefaultDisplay().getHeight());

        mmkv.encode("onlineStatus", true);

        checkJoin();

        HideKeyboard(nvPersonalPage);
    }

    @Override
    public void initData() {
        // The order of addFragment calls fixes the page indices 0 to 4 that
        // onNavigationItemSelected switches to.
        BaseFragmentAdapter adapter = new BaseFragmentAdapter<>(this);
        adapter.addFragment(DynamicListFragment.newInstance());
        adapter.addFragment(MyFriendFragment.newInstance());
        adapter.addFragment(PersonalDynamicsFragment.newInstance());
        adapter.addFragment(CardPackageActivityFragment.newInstance());
        adapter.addFragment(MyFragment.newInstance());
        //设置ViewPager适配器
        vpPersonalPage.setAdapter(adapter);
        //设置是否允许预加载(true=关闭预加载)
        adapter.setLazyMode(true);
        // The listener is cleared again in onDestroy.
        nvPersonalPage.setOnNavigationItemSelectedListener(this);

        // Puts the circle-cropped app logo into the bar's icon at position 2, the middle item,
        // which selects pager page 2.
        Glide.with(context)
                .load(R.mipmap.applogo_y)
                .circleCrop()
                .dontAnimate()
                .into(nvPersonalPage.getIconAt(2));

        //软键盘监听
        KeyboardWatcher.with(this).setListener(this);
    }


    /**
     * Maps menu ids to pages by id, not by menu position: card package opens page 3 and my-page
     * opens page 4. It returns false for an unknown id, so the bar does not mark that item
     * selected.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_card_package:
                vpPersonalPage.setCurrentItem(3);
                return true;
            case R.id.menu_home:
                vpPersonalPage.setCurrentItem(0);
                return true;
            case R.id.menu_my_friend:
                vpPersonalPage.setCurrentItem(1);
                return true;
            case R.id.menu_pp_dynamic:
                vpPersonalPage.setCurrentItem(2);
                return true;
            case R.id.menu_pp_my:
                vpPersonalPage.setCurrentItem(4);
                return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Returns early when the video manager handles the press itself, e.g. to leave fullscreen
        // playback.
        if (getVideoViewManager().onBackPress("list")) return;
        // Because exitTime starts at 0, the first press always falls in this branch. Example: a
        // press at t=10000 ms shows the toast and sets exitTime to 10000; a second press at 11500
        // ms is 1500 ms later, not over 2000, so the app exits. A press exactly 2000 ms later also
        // exits.
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtils.show(R.string.toast_twice);
            exitTime = System.currentTimeMillis();
        } else {    //关闭程序
            exitApp();
        }
    }

    /**
     * 软键盘打开的监听
     */
    @Override
    public void onSoftKeyboardOpened(int keyboardHeightInPx) {
        // Hides the bar so it does not ride up above the keyboard.
        nvPersonalPage.setVisibility(View.GONE);
    }

    /**
     * 软键盘关闭的监听
     */
    @Override
    public void onSoftKeyboardClosed() {
        nvPersonalPage.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and detaches the adapter and the listener, so neither keeps
        // references after the activity is gone.
        vpPersonalPage.setAdapter(null);
        nvPersonalPage.setOnNavigationItemSelectedListener(null);
    }

    /**
     * The task is moved to the background without finishing, and 300 ms later every activity
     * tracked by ActivityStackManager is finished.
     */
    private void exitApp() {                                    // home键切换，结束Activity
        //退出到后台
        moveTaskToBack (false);
        postDelayed(() ->
                ActivityStackManager.getInstance().finishAllActivities()
                , 300);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.e("返回...");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs right after super.onCreate, which fills the @BindView fields.
        ButterKnife.bind(this);
        verifyStoragePermissions(this); // 权限
    }

    /**
     * 检查权限
     * @param activity 上下文
     */
    public static void verifyStoragePermissions(Activity activity) {
        // Only the write permission is checked, but both read and write are requested. The answer
        // comes back through the activity's permission callback with request code 1. Any exception
        // is printed and ignored.
        try {
            //检测是否有写的权限
            int permission=ActivityCompat.checkSelfPermission(activity,"android.permission.WRITE_EXTERNAL_STORAGE");
            if (permission!= PackageManager.PERMISSION_GRANTED) { // 没有写的权限，就去申请，有权限执行后面方法，在回调里
                // 没有写的权限，去申请写的权限，会弹出对话框
                ActivityCompat.requestPermissions(activity,PERMISSIONS_STORAGE,REQUEST_EXTERNAL_STORAGE);
            }
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns off swipe behaviour for this screen; the false return is its only effect here.
     */
    @Override
    public boolean isSwipeEnable() {
        return false;
    }
}
