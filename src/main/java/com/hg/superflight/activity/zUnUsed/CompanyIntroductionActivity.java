/*
 * When the screen is created, it sends one help-card request for page 1 with the session token
 * from getToken(). A successful response is written to the debug log as raw text, and the error,
 * cancel and finish callbacks do nothing.
 */
package com.hg.superflight.activity.zUnUsed;

import android.os.Bundle;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_company_introduction)
public class CompanyIntroductionActivity extends BaseActivity {

     @Override
     protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         testInterface();
     }
 
     private void testInterface(){
         Map<String, Object> map = new HashMap<>();
         // The page number is fixed at 1, so later pages are never requested from here.
         map.put("pageNo", 1);
         NetWorkUtil.getInstance().getHelpCardInfo(map, getToken(), new CommonCallback() {
             @Override
             public void onSuccess(Object result) {
                 // The result is logged through toString() without any parsing.
                 LogUtil.d(TAG, "onSuccess: " + result.toString());
             }
 
             @Override
             public void onError(Throwable ex, boolean isOnCallback) {
 
             }
 
             @Override
             public void onCancelled(CancelledException cex) {
 
             }
 
             @Override
             public void onFinished() {
 
             }
         });
     }
}
