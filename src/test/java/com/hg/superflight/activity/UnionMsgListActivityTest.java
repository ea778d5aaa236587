package com.hg.superflight.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.fragment.MyFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The union messages: an application to ally accepted or refused in UnionBusinessDetailActivity, the
 * applicant told of the acceptance; the unread counts of MessageActivity and MyFragment going down once read.
 */
@RunWith(RobolectricTestRunner.class)
public class UnionMsgListActivityTest {

    @Test
    public void acceptsAnApplicationAndTheApplicantSeesIt() throws Exception {
        SuperJoinActivityTest.join("13110000061", "武侯直升机基地");
        invite("13110000062", "温江跳伞中心", "武侯直升机基地");

        TestSupport.logIn("13110000061", "pass1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.vp_personal_page)).setCurrentItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment my = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MyFragment).findFirst().get();
        ImageView news = my.getView().findViewById(R.id.iv_news);
        TestSupport.await(() -> news.getDrawable() != null && shadowOf(news.getDrawable()).getCreatedFromResId() == R.drawable.have_messages);

        MessageActivity messages = messages(R.id.tv_union_msg_num, "1");
        UnionBusinessDetailActivity detail = open(messages, R.id.ll_union_message, UnionMsgListActivity.class, R.id.lv_union, "温江跳伞中心");
        detail.findViewById(R.id.mfrv_agree).performClick();
        TestSupport.await(() -> detail.getString(R.string.successful_operation).equals(ShadowToast.getTextOfLatestToast()));
        messages(R.id.tv_union_msg_num, null);

        TestSupport.logIn("13110000062", "pass1234");
        MessageActivity told = messages(R.id.tv_union_success_msg_num, "1");
        UnionBusinessDetailActivity agreed = open(told, R.id.ll_union_success_message, UnionMsgSuccessListActivity.class, R.id.lv_union_success, "武侯直升机基地");
        assertEquals(View.GONE, agreed.findViewById(R.id.mfrv_agree).getVisibility());
        messages(R.id.tv_union_success_msg_num, null);
        BusinessListActivity list = Robolectric.buildActivity(BusinessListActivity.class).setup().get();
        list.getTitleBar().getRightView().performClick();
        MyUnionBusinessListActivity allies = Robolectric.buildActivity(MyUnionBusinessListActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ListView rows = allies.findViewById(R.id.lv_my_union_business);
        TestSupport.await(() -> rows.getAdapter().getCount() == 1);
        assertEquals("武侯直升机基地", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.item_tv_name)).getText().toString());
    }

    @Test
    public void refusesAnApplication() throws Exception {
        SuperJoinActivityTest.join("13110000063", "龙泉驿滑翔基地");
        invite("13110000064", "新津航校", "龙泉驿滑翔基地");

        TestSupport.logIn("13110000063", "pass1234");
        MessageActivity messages = messages(R.id.tv_union_msg_num, "1");
        UnionBusinessDetailActivity detail = open(messages, R.id.ll_union_message, UnionMsgListActivity.class, R.id.lv_union, "新津航校");
        detail.findViewById(R.id.mfrv_refuse).performClick();
        TestSupport.await(() -> detail.findViewById(R.id.mfrv_refuse).getVisibility() == View.GONE);
        messages(R.id.tv_union_msg_num, null);

        TestSupport.logIn("13110000064", "pass1234");
        messages(R.id.tv_union_success_msg_num, null);
    }

    /** A member applies to join (approved at once) and invites the franchise of that name. */
    private static void invite(String mobile, String name, String other) throws Exception {
        SuperJoinActivityTest.join(mobile, name);
        BusinessDetailActivity detail = BusinessListActivityTest.detail(Robolectric.buildActivity(BusinessListActivity.class).setup().get(), other);
        detail.findViewById(R.id.mfrv_union).performClick();
        TestSupport.await(() -> "邀请已发送".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The message centre once its counts are in; the count shown on the badge, or null for none. */
    private static MessageActivity messages(int badge, String count) throws Exception {
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        TextView number = messages.findViewById(badge);
        if (count != null) {
            TestSupport.await(() -> count.equals(number.getText().toString()));
        } else {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, ((View) number.getParent()).getVisibility());
        }
        return messages;
    }

    /** From the message centre, the list of a kind of union message, then the message from that franchise, loaded. */
    private static UnionBusinessDetailActivity open(MessageActivity messages, int entry, Class<? extends Activity> type, int listId, String from) throws Exception {
        messages.findViewById(entry).performClick();
        Activity kind = Robolectric.buildActivity(type, shadowOf(messages).getNextStartedActivity()).setup().get();
        ListView list = kind.findViewById(listId);
        TestSupport.await(() -> BusinessListActivityTest.row(list, from) >= 0);
        shadowOf(list).performItemClick(BusinessListActivityTest.row(list, from));
        UnionBusinessDetailActivity detail = Robolectric.buildActivity(UnionBusinessDetailActivity.class, shadowOf(kind).getNextStartedActivity()).setup().get();
        TextView region = detail.findViewById(R.id.tv_region);
        TestSupport.await(() -> "成都市".equals(region.getText().toString()));
        return detail;
    }
}
