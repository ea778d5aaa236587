/*
 * Posts twelve announcements through the test server and opens the announcement list. It checks
 * that the first row is the last one posted, then pulls up past the end to load another page. Ten
 * older announcements plus two newer ones make more than one page.
 */
package com.hg.superflight.activity.PersonalCenter.message;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.fragment.CollectionFragmentsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older system announcements: what the back office sent every member, newest first. */
@RunWith(RobolectricTestRunner.class)
public class MessageItemActivityTest {

    @Test
    public void listsTheAnnouncements() throws Exception {
        TestSupport.logIn("13160000031", "pass1234");
        for (int i = 0; i < 10; i++) {
            TestSupport.server().announce("旧通知" + i, "第" + i + "条", null);
        }
        TestSupport.server().announce("航展开幕", "十一月珠海航展开幕", null);
        TestSupport.server().announce("系统维护", "今晚零点维护一小时", null);
        MessageItemActivity messages = Robolectric.buildActivity(MessageItemActivity.class).setup().get();
        ListView list = messages.findViewById(R.id.lv_message);
        // Loading is asynchronous, so the test waits for at least two rows before reading row 0.
        TestSupport.await(() -> list.getAdapter().getCount() >= 2);
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("系统维护", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("今晚零点维护一小时", ((TextView) first.findViewById(R.id.tv_content)).getText().toString());
        // a pull-up past the end shows the next page of ten
        CollectionFragmentsTest.pullUp(list);
        // Newest first at ten a page, page one holds the two last announcements and old notices 9
        // down to 2, so page two begins with old notice 1. Finding it at row 0 shows that the
        // pull-up replaced the rows instead of appending to them.
        TestSupport.await(() -> "旧通知1".equals(((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_name)).getText().toString()));
    }
}
