/*
 * Lists insurance types from the server in a SuperListView and opens a SaleDialog when any row is
 * tapped. onCreate applies the dialog theme, then initView attaches a SafeTypeAdapter and starts
 * querySafe. The callback of querySafe fills the adapter when the server reports success, and the
 * back icon closes the activity.
 */
package com.hg.superflight.activity.zUnUsed;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.adapter.SafeTypeAdapter;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.entity.SafeType;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.SaleDialog;
import com.hg.superflight.view.SuperListView;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_safe)
public class SafeActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.lv_list)
    private SuperListView lv_list;
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;

    /**
     * Created empty in initView and filled only when querySafe's callback passes it the parsed
     * list.
     */
    private SafeTypeAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.dialog);
        initView();
        setListener();
    }

    private void initView() {
        adapter=new SafeTypeAdapter(this);
        lv_list.setAdapter(adapter);
        querySafe();
    }

    private void setListener() {
        iv_back.setOnClickListener(this);
        // Every row opens the same dialog; the tapped position and id are ignored.
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                loadDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * 查询保险
     */
    private void querySafe() {
        // The loading indicator shown here is hidden again on success, on a server-side failure,
        // on a JSON parse error and in onError.
        showLoad(true, "查询保险列表中...");
        NetWorkUtil.getInstance().getSafeInfo(getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                Log.e("response", result.toString());
                try {
                    JSONObject json = new JSONObject(result.toString());
                    // The status field decides the branch. When true, Gson maps the whole response
                    // text onto SafeType and its data list goes to the adapter; otherwise the
                    // server's msg is shown as a toast.
                    if (json.optBoolean("status")) {
                        SafeType type = Constant.getGson().fromJson(json.toString(), SafeType.class);
                        adapter.setType(type.getData());
                    } else {
                        showToast(json.optString("msg"));
                    }
                    showLoad(false, "查询保险列表中...");
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    showToast("请求出错，"+e1.getMessage());
                    showLoad(false, "查询保险列表中...");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("请求出错，"+ex.getMessage());
                showLoad(false, "查询保险列表中...");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void loadDialog() {
        SaleDialog dialog = new SaleDialog(this);
        dialog.show();
    }

}
