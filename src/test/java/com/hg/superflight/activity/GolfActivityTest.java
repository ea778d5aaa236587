/*
 * One test sets up a merchant and a member on the stub server, then walks the golf module from the
 * home page menu to a course's details. The merchant's card and course are created through the
 * app's own card screen and NetWorkUtil upload. The member buys the card twice, first from the
 * balance and then with another method, and balance() reads the server's figure after each
 * purchase. The test ends by checking that navigation asks for a map app, then sends the course's
 * coordinates and name once one is installed. The reply field carries each asynchronous answer to
 * the polling test thread.
 */
package com.hg.superflight.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.bean.BeanAccountBalance;
import com.hg.superflight.easyapi.api.AccountBalanceApi;
import com.hg.superflight.easyapi.api.SubmitPaymentPwdApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Golf: a merchant's course near the location, its details, a card service paid from the balance or left unpaid, and navigation. */
@RunWith(RobolectricTestRunner.class)
public class GolfActivityTest {

    /**
     * Set by the request callbacks and polled with TestSupport.await; null means no answer yet, so
     * it is cleared before each request that uses it.
     */
    private Object reply;

    @Test
    public void aNearbyCoursesCardServiceIsPaidFromTheBalanceOrLeftUnpaid() throws Exception {
        // the merchant: a card on sale, and the course as SuperJoinActivity uploads it
        TestSupport.logIn("13130000051", "pass1234");
        // A card priced 680 from this merchant; it becomes the single service the details screen
        // lists.
        CardManageActivityTest.createCard(Robolectric.buildActivity(CardManageActivity.class).setup().get(), "十八洞畅打", "680");
        // An empty temp file is uploaded as the course picture in the multipart request.
        File picture = Files.createTempFile("golf", ".png").toFile();
        ArrayList<KeyValue> files = new ArrayList<>();
        files.add(new KeyValue("files", picture));
        Map<String, Object> course = new HashMap<>();
        course.put("name", "麓山高尔夫球场");
        course.put("golfDesc", "十八洞");
        // 30.5818 lies 0.009° of latitude north of the home page's 30.5728, at the same longitude.
        // That is about 1.00 km, the distance the list shows for this course.
        course.put("latitude", "30.5818");
        course.put("longitude", "104.0668");
        course.put("address", "成都市双流区麓山大道");
        // The callback runs asynchronously. Both outcomes set reply, so the await ends either way,
        // and the assertion then fails on an error's text.
        NetWorkUtil.getInstance().submitGolfInfo(files, BaseUtil.getToken(), course, new Callback.CommonCallback<String>() {
            @Override public void onSuccess(String result) { reply = result; }
            @Override public void onError(Throwable ex, boolean isOnCallback) { reply = ex; }
            @Override public void onCancelled(Callback.CancelledException cex) { }
            @Override public void onFinished() { }
        });
        TestSupport.await(() -> reply != null);
        // Success is judged from the status field in the raw JSON string rather than from a parsed
        // bean.
        assertEquals(true, String.valueOf(reply).contains("\"status\":true"));

        // a member with 1000 on the balance
        TestSupport.logIn("13130000052", "pass1234");
        TestSupport.server().credit("13130000052", "1000");
        // Sets the member's pay password to 135790 with the same request the app sends.
        HotelActivityTest.send(new SubmitPaymentPwdApi("135790"));
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        ((ViewGroup) home.findViewById(R.id.id_menulayout)).getChildAt(0).performClick();
        GolfActivity golf = Robolectric.buildActivity(GolfActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = golf.findViewById(R.id.wr_golf);
        TestSupport.await(() -> HotelActivityTest.texts(list, R.id.tv_golf_course_name).contains("麓山高尔夫球场"));
        // the map search knows no courses here
        assertEquals(golf.getString(R.string.look_no_more_data), ShadowToast.getTextOfLatestToast());
        View row = HotelActivityTest.row(list, R.id.tv_golf_course_name, "麓山高尔夫球场");
        assertEquals("1.00km", ((TextView) row.findViewById(R.id.tv_golf_course_distance)).getText().toString());
        row.performClick();

        GolfDetailsActivity details = Robolectric.buildActivity(GolfDetailsActivity.class, shadowOf(golf).getNextStartedActivity()).setup().get();
        assertEquals("成都市双流区麓山大道", HotelActivityTest.text(details, R.id.tv_golf_course_address));
        RadioGroup services = details.findViewById(R.id.rg_golf_items);
        // Services load after the screen opens, so the count is awaited; there is one radio button
        // per card.
        TestSupport.await(() -> services.getChildCount() == 1);
        assertEquals("十八洞畅打", ((RadioButton) services.getChildAt(0)).getText().toString());
        ((RadioButton) services.getChildAt(0)).setChecked(true);

        details.findViewById(R.id.bt_join_now).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        // The price shows the card's 680 as a double, 680.0, after "¥ ".
        assertEquals("¥ 680.0", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        ((RadioButton) pay.findViewById(R.id.rb_balance)).setChecked(true);
        pay.findViewById(R.id.ok).performClick();
        // Paying from the balance opens a second dialog that asks for the password.
        TestSupport.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.et_pay_password) != null);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_pay_password)).setText("135790");
        TestSupport.await(() -> "支付成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("320.0", balance());

        // Idling the main looper first lets the previous dialogs and toasts settle before the
        // second purchase.
        shadowOf(Looper.getMainLooper()).idle();
        details.findViewById(R.id.bt_join_now).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        ((RadioButton) again.findViewById(R.id.rb_ali)).setChecked(true);
        again.findViewById(R.id.ok).performClick();
        TestSupport.await(() -> "支付失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The failed payment leaves the balance unchanged at 320.0.
        assertEquals("320.0", balance());

        // no map app is installed to navigate with
        details.findViewById(R.id.ll_location).performClick();
        assertEquals(details.getString(R.string.install_baidu_app), ShadowToast.getTextOfLatestToast());
        // with it: to the course, by its name
        PackageInfo map = new PackageInfo();
        map.packageName = "com.baidu.BaiduMap";
        // Installing a package with this name through the shadow package manager is what makes the
        // map app count as present.
        shadowOf(details.getPackageManager()).installPackage(map);
        // Earlier started intents are cleared so the next one read is the navigation intent.
        shadowOf(details).clearNextStartedActivities();
        details.findViewById(R.id.ll_location).performClick();
        String to = shadowOf(details).getNextStartedActivity().getDataString();
        // The URI carries the course's latitude and longitude and its URL-encoded name as the
        // title.
        assertTrue(to, to.contains("location=30.5818,104.0668&title=" + Uri.encode("麓山高尔夫球场")));
    }

    /** The balance, as MoneyActivity reads it. */
    private String balance() throws Exception {
        // Cleared so the await below waits for this request's answer instead of an older reply.
        reply = null;
        EasyHttp.get(TestSupport.screen()).api(new AccountBalanceApi()).request(new HttpCallback<BeanAccountBalance>(null) {
            @Override
            public void onSucceed(BeanAccountBalance result) {
                reply = result;
            }
        });
        TestSupport.await(() -> reply != null);
        // getMsg holds a JSON string whose balance field is read as text, for example 320.0.
        return JsonParser.parseString(((BeanAccountBalance) reply).getMsg()).getAsJsonObject().get("balance").getAsString();
    }
}
