/*
 * One member posts an entry with two images. A second member then opens the feed, checks the image
 * viewer's URLs, likes the post twice (the second like is refused), lists the likers and comments.
 * A third member sees the comment but no delete marker, and the writer deletes the comment through
 * a popup, after which the post shows no comments. Server calls answer asynchronously, so each
 * step waits for its toast, and the feed is reopened after each login so that it loads for that
 * member.
 */
package com.hg.superflight.util.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.activity.ImageActivity;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.easyapi.api.PostDynamicApi;
import com.hg.superflight.fragment.DynamicListFragment;
import com.hg.superflight.fragment.DynamicListFragmentTest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A post in the feed: its images looked at, liked (the likers listed), commented on and the comment deleted by its writer. */
@RunWith(RobolectricTestRunner.class)
public class CommentListDialogTest {

    @Test
    public void imagesLikesAndComments() throws Exception {
        TestSupport.logIn("13080000301", "pass1234");
        // The images are a JSON array of server-relative paths, which the viewer's intent carries
        // with WapConstant.getUrl() in front.
        DynamicListFragmentTest.send(new PostDynamicApi("两张照片", null, "[\"/upload/1/a.png\",\"/upload/2/b.png\"]", "0", "", "", "", 0, 0,
                0, null, 0, null, null, null, null, null), true);
        TestSupport.logIn("13080000302", "pass1234");
        DynamicListFragment feed = DynamicListFragmentTest.open();
        // The new post is taken to be the feed's first row.
        View row = DynamicListFragmentTest.rows(DynamicListFragmentTest.list(feed)).get(0);

        row.findViewById(R.id.item_iv_image).performClick();
        assertEquals(List.of(WapConstant.getUrl() + "/upload/1/a.png", WapConstant.getUrl() + "/upload/2/b.png"),
                shadowOf(feed.getActivity()).getNextStartedActivity().getStringArrayListExtra("urls"));

        row.findViewById(R.id.item_tv_do_like).performClick();
        TestSupport.await(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1人点赞", text(row, R.id.item_tv_like));
        row.findViewById(R.id.item_tv_do_like).performClick();
        // A second like by the same member is refused with the already-liked toast.
        TestSupport.await(() -> "已点赞".equals(ShadowToast.getTextOfLatestToast()));
        row.findViewById(R.id.item_tv_like).performClick();
        // The likers dialog names the liker by phone number.
        assertEquals("13080000302", text(rows(ShadowDialog.getLatestDialog()).get(0), R.id.item_tv_like_name));

        row.findViewById(R.id.item_tv_comment_count).performClick();
        Dialog comments = ShadowDialog.getLatestDialog();
        ((EditText) comments.findViewById(R.id.et_comment)).setText("真好看");
        comments.findViewById(R.id.bu_comment).performClick();
        TestSupport.await(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // The new comment is the first row of the open dialog's list.
        assertEquals("真好看", text(rows(comments).get(0), R.id.item_tv_comment));

        // another member sees the comment and cannot delete it
        TestSupport.logIn("13080000303", "pass1234");
        View other = comments(DynamicListFragmentTest.open());
        assertEquals("真好看", text(other, R.id.item_tv_comment));
        // The delete marker is hidden for a member who didn't write the comment.
        assertEquals(View.GONE, other.findViewById(R.id.item_iv_comment_dian).getVisibility());

        // its writer deletes it
        TestSupport.logIn("13080000302", "pass1234");
        DynamicListFragment again = DynamicListFragmentTest.open();
        comments(again).findViewById(R.id.item_iv_comment_dian).performClick();
        ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0).performClick();
        TestSupport.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // A newly opened feed reads the count from the server, so "评论 0" shows that the delete
        // reached it.
        assertEquals("评论 0", text(DynamicListFragmentTest.rows(DynamicListFragmentTest.list(DynamicListFragmentTest.open())).get(0), R.id.item_tv_comment_count));
    }

    /** The first comment in the comments of the feed's first post. */
    private static View comments(DynamicListFragment feed) {
        View row = DynamicListFragmentTest.rows(DynamicListFragmentTest.list(feed)).get(0);
        // Requires exactly one comment, so this helper only works while the post has just that
        // comment.
        assertEquals("评论 1", text(row, R.id.item_tv_comment_count));
        row.findViewById(R.id.item_tv_comment_count).performClick();
        return rows(ShadowDialog.getLatestDialog()).get(0);
    }

    private static List<View> rows(Dialog dialog) {
        return DynamicListFragmentTest.rows((RecyclerView) dialog.findViewById(R.id.rv_comment_list));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
