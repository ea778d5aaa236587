/*
 * Shows the signed-in member's card: name, member type, avatar and card number read from
 * DateSharedPreferences, plus a QR code built from an invitation URL that carries the stored
 * mobile number. Tapping the code opens it enlarged in ShowQrCodeDialog. Tapping the share row
 * sets mAction and opens the JShareUtil share board, whose mShareBoardListener shows the progress
 * dialog and starts a URL share. mShareListener receives the share result and posts a text message
 * to handler, which toasts it and dismisses the progress dialog. onDestroy drops pending messages,
 * nulls handler so later results are ignored, and closes the static share board.
 */
package com.hg.superflight.activity.PersonalCenter;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.utils.Logger;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.comm.DateSharedPreferences;
import com.hg.superflight.util.JShareUtil;
import com.hg.superflight.view.CircleImageView;
import com.hg.superflight.view.jshareView.ShareBoardListener;
import com.hg.superflight.view.jshareView.SnsPlatform;
import com.hg.superflight.view.ShowQrCodeDialog;

import java.util.HashMap;

import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 二维码
 */
@ContentView(R.layout.activity_qrcode)
public class QrcodeActivity extends BaseActivity implements View.OnClickListener {
	@ViewInject(R.id.iv_qrcode)
	private ImageView iv_qrcode;
	@ViewInject(R.id.civ_icon)
	private CircleImageView civ_icon;
	@ViewInject(R.id.rl_bg)
	private RelativeLayout rl_bg;
	@ViewInject(R.id.tv_user_card)
	private TextView tv_user_card;
	@ViewInject(R.id.tv_name)
	private TextView tv_name;
	@ViewInject(R.id.tv_user)
	private TextView tv_user;
	@ViewInject(R.id.tv_user_name)
	private TextView tv_user_name;
	@ViewInject(R.id.ll_share)
	private LinearLayout ll_share;

	/**
	 * QR bitmap produced by setQueryData and shown enlarged by the dialog; it stays null if
	 * building it throws.
	 */
	private Bitmap scanbitmap;
	private ProgressDialog progressDialog;
	/**
	 * Guards the one-time view setup inside onCreate, while the QR code is rebuilt on every
	 * onCreate call.
	 */
	private boolean isFirst = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initBack();
		if (isFirst){
		    initView();
		    getHeadPic();
			// Card number and name come back null when nothing is stored, and that null is passed
			// straight to setText.
			tv_user_card.setText(getVipCardNo());
			tv_user_name.setText(getName());
		    isFirst = false;
		}
	    setQueryData();
	}

	private String getVipCardNo(){
		String vip_id = null;
		// The stored number is read twice, once to test for empty and once to format; null is
		// returned when it is empty.
		if (!TextUtils.isEmpty(DateSharedPreferences.getInstance().getVipCardNo(this))){
			vip_id = DateSharedPreferences.getInstance().getVipCardNo(this);
			vip_id = formatNo(vip_id);
		}
		return vip_id;
	}

	/**
	 * Inserts a space after the 4th, 8th and 12th characters, so "1234567890123456" becomes "1234
	 * 5678 9012 3456"; characters past the 12th get no more spaces, and empty or null input yields
	 * an empty string.
	 */
	private String formatNo(String vip_id){
		StringBuilder tmpStr = new StringBuilder();
		if (!TextUtils.isEmpty(vip_id)){
			// 遍历每一位字符，每四位之后增加空格字符
			for (int i = 0; i < vip_id.length(); i++) {
				tmpStr.append(vip_id.charAt(i));
				// 在指定位置增加空格字符
				if (i == 3 || i == 7 || i == 11) {
					tmpStr.append(" ");
				}
			}
		}
		return tmpStr.toString();
	}

	private String getName(){
    	String user_name = null;
    	if (!TextUtils.isEmpty(DateSharedPreferences.getInstance().getName(this))){
    		user_name = DateSharedPreferences.getInstance().getName(this);
		}
		return user_name;
	}

    private void initView() {
	    setCardHeight(rl_bg, 3, 2);
	    ll_share.setOnClickListener(this);
	    iv_qrcode.setOnClickListener(this);
	    if (!TextUtils.isEmpty(DateSharedPreferences.getInstance().getName(this))){
			String userName = DateSharedPreferences.getInstance().getName(this);
			Log.i("name","------"+userName);
			tv_name.setText(userName);
		}
	    if (!TextUtils.isEmpty(DateSharedPreferences.getInstance().getMemberType(this))){
			String memberType = DateSharedPreferences.getInstance().getMemberType(this);
			Log.i("user","------"+memberType);
			tv_user.setText(memberType);
		}
	    // Created here but shown only when a share starts; it is dismissed by handler or by
	    // onDestroy.
	    progressDialog = new ProgressDialog(this);
	    progressDialog.setTitle("请稍候");
    }

    /*获取头像*/
	private void getHeadPic() {
		if (!TextUtils.isEmpty(DateSharedPreferences.getInstance().getHeadPic(this))){
			 String headPic = DateSharedPreferences.getInstance().getHeadPic(this);
			 Log.i("headPic","------"+headPic);
			 x.image().bind(civ_icon,headPic);
		 }
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.iv_qrcode:
				ShowQrCodeDialog showQrCodeDialog = new ShowQrCodeDialog(this);
				showQrCodeDialog.setIconByBitmap(scanbitmap);
				showQrCodeDialog.setText(""+"请扫一扫加我至尊友","确定","取消");
				showQrCodeDialog.setOnDialogListener(new ShowQrCodeDialog.OnShowQrCodeDialogListener() {
					@Override
					public void onOk() {

					}
				});
				showQrCodeDialog.show();
				break;
			case R.id.ll_share:
				// Selects the share action that mShareBoardListener switches on; only 9 starts a
				// share.
				mAction = 9;
				JShareUtil.showBroadView(QrcodeActivity.this,mShareBoardListener);
				break;
		}
	}

	private void setQueryData() {
		 try {
		 	 JSONObject object = new JSONObject();
			 object.put("id", "http://app.example/admin/member/register?yqcode="+ DateSharedPreferences.getInstance().getMobile(this));
			 // Turning the UTF-8 bytes into an ISO-8859-1 string maps each byte to one char, so
			 // the string handed to createQRImage carries the raw UTF-8 byte sequence.
			 String newContents = new String(object.getString("id").getBytes("UTF-8"), "ISO-8859-1");
			 scanbitmap = createQRImage(newContents);
			 iv_qrcode.setImageBitmap(scanbitmap);
		 } catch (Exception e) {
			e.printStackTrace();
		 }
	 }

	/**
	 * Built on the thread that constructs the activity, so share results become toasts and dialog
	 * dismissal on that thread's looper.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String toastMsg = (String) msg.obj;
			showToast(toastMsg);
			if (progressDialog != null && progressDialog.isShowing()){
				progressDialog.dismiss();
			}
		}
	};

	private	 int mAction = 9;
	private final ShareBoardListener mShareBoardListener = new ShareBoardListener() {
		@Override
		public void onclick(SnsPlatform snsPlatform, String platform) {
			// Any mAction other than 9 makes a platform tap do nothing, and the progress dialog
			// stays hidden.
			switch (mAction){
				case 9:
					progressDialog.show();
					JShareUtil.shareUrl("小明的分享","^(*￣(oo)￣)^", "http://www.baidu.com",platform,mShareListener);
					break;
			}
		}
	};

	private final PlatActionListener mShareListener = new PlatActionListener() {
		@Override
		public void onComplete(Platform platform, int action, HashMap<String, Object> data) {

			// handler is null once onDestroy has run, so results that arrive after that are
			// dropped in each callback.
			if (handler != null){
				Message message = handler.obtainMessage();
				message.obj = "分享成功";
				handler.sendMessage(message);
			}
		}

		@Override
		public void onError(Platform platform, int action, int errorCode, Throwable error) {
			Logger.e(TAG,"error:" + errorCode + ",msg:" + error);
			if (handler != null){
				Message message = handler.obtainMessage();
				// The failure toast joins the error message and the platform error code.
				message.obj = "分享失败"+":"+error.getMessage() + "---" + errorCode;
				handler.sendMessage(message);
			}
		}

		@Override
		public void onCancel(Platform platform, int action) {
			if (handler != null){
				Message message = handler.obtainMessage();
				message.obj = "分享取消";
				handler.sendMessage(message);
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (handler != null){
			// Pending messages are removed before handler is nulled, so a queued result cannot
			// toast after the screen is gone.
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
		if (progressDialog != null && progressDialog.isShowing()){
			progressDialog.dismiss();
		}
		// mShareBoard is a static field in JShareUtil; it is closed and set to null when this
		// screen ends.
		if (JShareUtil.mShareBoard != null){
			JShareUtil.mShareBoard.close();
			JShareUtil.mShareBoard = null;
		}
	}
}
