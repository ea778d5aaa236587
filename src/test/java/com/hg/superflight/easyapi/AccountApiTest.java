package com.hg.superflight.easyapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;


import com.hg.superflight.TestSupport;
import com.hg.superflight.bean.BeanLogin;
import com.hg.superflight.bean.BeanMember;
import com.hg.superflight.bean.BeanPublic;
import com.hg.superflight.comm.AESUtil;
import com.hg.superflight.easyapi.api.LoginApi;
import com.hg.superflight.easyapi.api.MemberApi;
import com.hg.superflight.easyapi.api.OutAppApi;
import com.hg.superflight.easyapi.api.RegisteredApi;
import com.hg.superflight.easyapi.api.SmsStatusApi;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.HttpCallback;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account rules, through the app's own request classes against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountApiTest {

    private static int nextMobile = 0;
    private final String mobile = "1380000" + String.format("%04d", nextMobile++);
    private Object reply;

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
    }

    @Test
    public void registerLogInReadMemberAndLogOut() throws Exception {
        assertEquals(200, register(mobile, "pass1234", smsCode(mobile)).getCode());
        BeanLogin login = login(mobile, "pass1234");
        assertEquals(200, login.getCode());
        assertNotNull(login.getData());

        MMKV.defaultMMKV().encode("token", login.getData());
        BeanMember member = member();
        assertEquals(200, member.getCode());
        assertEquals(mobile, member.getData().getMember().getMobile());

        assertEquals(200, send(false, new OutAppApi()).getCode());
        assertNotEquals(200, member().getCode());
    }

    @Test
    public void refusals() throws Exception {
        register(mobile, "pass1234", smsCode(mobile));
        assertEquals(400, login(mobile, "wrong").getCode());
        assertEquals(400, login("13900009999", "pass1234").getCode());
        // one mobile registers once
        assertEquals(400, register(mobile, "other", smsCode(mobile)).getCode());
        // the SMS code must be the one sent
        String other = mobile.replace("13800", "13700");
        String wrong = String.format("%06d", (Integer.parseInt(smsCode(other)) + 1) % 1_000_000);
        assertEquals(400, register(other, "pass1234", wrong).getCode());
    }

    /** As activity/RegisterActivity reads it: msg is the code, encrypted. */
    private String smsCode(String mobile) throws Exception {
        return AESUtil.decrypt(send(false, new SmsStatusApi(mobile)).getMsg());
    }

    private BeanPublic register(String mobile, String password, String code) throws Exception {
        String json = "{\"mobile\":\"" + mobile + "\",\"password\":\"" + password + "\",\"memberType\":1}";
        return send(true, new RegisteredApi(code, "飞行者", AESUtil.encrypt(json)));
    }

    private BeanLogin login(String mobile, String password) throws Exception {
        String json = "{\"mobile\":\"" + mobile + "\",\"password\":\"" + password + "\"}";
        reply = null;
        EasyHttp.post(TestSupport.screen()).api(new LoginApi(AESUtil.encrypt(json), 1)).request(new HttpCallback<BeanLogin>(null) {
            @Override
            public void onSucceed(BeanLogin result) {
                reply = result;
            }
        });
        TestSupport.await(() -> reply != null);
        return (BeanLogin) reply;
    }

    private BeanMember member() throws Exception {
        reply = null;
        EasyHttp.get(TestSupport.screen()).api(new MemberApi()).request(new HttpCallback<BeanMember>(null) {
            @Override
            public void onSucceed(BeanMember result) {
                reply = result;
            }
        });
        TestSupport.await(() -> reply != null);
        return (BeanMember) reply;
    }

    private BeanPublic send(boolean post, IRequestApi api) throws Exception {
        reply = null;
        HttpCallback<BeanPublic> callback = new HttpCallback<BeanPublic>(null) {
            @Override
            public void onSucceed(BeanPublic result) {
                reply = result;
            }
        };
        if (post) {
            EasyHttp.post(TestSupport.screen()).api(api).request(callback);
        } else {
            EasyHttp.get(TestSupport.screen()).api(api).request(callback);
        }
        TestSupport.await(() -> reply != null);
        return (BeanPublic) reply;
    }
}
