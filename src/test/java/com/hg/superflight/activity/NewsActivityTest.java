/*
 * Publishes a news article on the test server, then opens the news list from the "me" tab and
 * checks the title in the first news row. It then taps that row and waits until the detail
 * screen's text contains the article body.
 */
package com.hg.superflight.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.fragment.MyFriendFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    @Test
    public void theListAndOneArticle() throws Exception {
        TestSupport.logIn("13090000061", "pass1234");
        TestSupport.server().publishNews("航展开幕", "<p>第十届航展今日开幕</p>");

        // the first entry of the "me" tab's list
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 1 because meTab puts the header first, so this is the list's first entry.
        MessageActivityTest.meTab(main).get(1).performClick();
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View row = MyFriendFragmentTest.rows(news.findViewById(R.id.wr_news)).get(0);
        assertEquals("航展开幕", ((TextView) row.findViewById(R.id.item_tv_news_title)).getText().toString());

        row.performClick();
        // The detail screen is built from the intent the row tap started, which carries which
        // article to show.
        NewsDetailsActivity details = Robolectric.buildActivity(NewsDetailsActivity.class, shadowOf(news).getNextStartedActivity()).setup().get();
        TextView body = details.findViewById(R.id.tv_new_show);
        // The wait covers the detail loading in the background. Checking containment rather than
        // equality leaves room for how the paragraph markup is rendered.
        TestSupport.await(() -> body.getText().toString().contains("第十届航展今日开幕"));
    }
}
