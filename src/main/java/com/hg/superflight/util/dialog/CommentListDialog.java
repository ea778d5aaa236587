/*
 * Builds a dialog that lists the comments of one dynamic, named by dynamicId, and lets the user
 * post new comments and delete existing ones. The constructor inflates the layout, routes the
 * close and send clicks to onClick, and fills a CommentListAdapter with the given list. Sending
 * posts AddCommentApi through EasyHttp; on a success code it appends a local row built from the
 * current user's name and avatar, clears the input, hides the keyboard and scrolls to the end.
 * Each row may show an options icon whose popup deletes the comment through Retrofit and removes
 * the row. Both paths report to one shared OnControlSuccessListener, with 1 for an add and 2 for a
 * delete.
 */
package com.hg.superflight.util.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.hg.superflight.R;
import com.hg.superflight.base.BaseAdapter;
import com.hg.superflight.base.BaseAdaptiveAdapter;
import com.hg.superflight.base.BaseDialog;
import com.hg.superflight.bean.BeanCommentList;
import com.hg.superflight.bean.BeanPublic;
import com.hg.superflight.easyapi.api.AddCommentApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.view.WrapRecyclerView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CommentListDialog {

    /**
     * Shows the comments of one dynamic and posts new ones. It implements OnHttpListener so it can
     * be passed to HttpCallback below. Its own onSucceed does nothing; onFail shows a failure toast.
     */
    public static final class Builder extends BaseDialog.Builder<CommentListDialog.Builder>
            implements OnHttpListener {

        // 是否自动取消
        private boolean mAutoDismiss = true;

        /**
         * Kept here for the add path; the same instance is also handed to the adapter for the
         * delete path.
         */
        private OnControlSuccessListener onControlSuccessListener;

        private AppCompatTextView tvTitle;
        private AppCompatImageView ivClose;
        private AppCompatEditText etComment;
        private AppCompatButton buComment;
        private WrapRecyclerView rvComment;
        private CommentListAdapter commentListAdapter;
        /**
         * Identifies the dynamic that new comments are posted to through AddCommentApi.
         */
        private String dynamicId;

        /**
         * creator is passed to the adapter, where it decides whether every row or only the user's
         * own rows get a delete icon.
         */
        public Builder(Context context, List<BeanCommentList.DataBean.CommentsListBean> dataBeans, String dynamicId,String creator) {
            super(context);
            this.dynamicId=dynamicId;
            setContentView(R.layout.dialog_comment_list);
            tvTitle = findViewById(R.id.tv_comment_title);
            ivClose = findViewById(R.id.iv_comment_close);
            etComment = findViewById(R.id.et_comment);
            buComment = findViewById(R.id.bu_comment);
            // Both views send their clicks to onClick below.
            setOnClickListener(ivClose, buComment);
            rvComment = findViewById(R.id.rv_comment_list);
            commentListAdapter = new CommentListAdapter(context,creator);
            commentListAdapter.addData(dataBeans);
            // The RecyclerView needs a layout manager before it can lay out rows; this gives a
            // vertical list.
            rvComment.setLayoutManager(new LinearLayoutManager(getContext()));
            rvComment.setAdapter(commentListAdapter);
        }

        /**
         * 设置标题
         */
        public Builder setTitle(@StringRes int id) {
            return setTitle(getString(id));
        }

        public Builder setTitle(CharSequence text) {
            tvTitle.setText(text);
            return this;
        }

        /**
         * Stores the listener on both the builder and the adapter, so calling it again replaces it
         * for adds and deletes together.
         */
        public Builder setOnControlSuccessListener(OnControlSuccessListener onControlSuccessListener) {
            this.onControlSuccessListener = onControlSuccessListener;
            commentListAdapter.setOnControlSuccessListener(onControlSuccessListener);
            return this;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.bu_comment) {
                // TextUtils.isEmpty only checks for a length of 0, so input made only of spaces
                // passes and is posted.
                if (TextUtils.isEmpty(etComment.getText().toString())) {
                    ToastUtils.show("请填写评论");
                } else {
                    // The builder passes itself to HttpCallback, so EasyHttp forwards request
                    // errors to the builder's onFail below.
                    EasyHttp.post(this).api(new AddCommentApi(etComment.getText().toString(), dynamicId)).request(new HttpCallback<BeanPublic>(this) {
                        @Override
                        public void onSucceed(BeanPublic bp) {
                            // Forwards to the builder's own onSucceed, which does nothing; the
                            // real handling follows.
                            super.onSucceed(bp);
                            // Only a reply code equal to BaseUtil.codeStatus counts as success;
                            // any other code shows the failure toast.
                            if (bp.getCode() == BaseUtil.codeStatus) {
                                // A local row is built instead of reloading the list, filled from
                                // the current user's stored name and avatar.
                                BeanCommentList.DataBean.CommentsListBean commentsListBean = new BeanCommentList.DataBean.CommentsListBean();
                                BeanCommentList.DataBean.CommentsListBean.MemberBean memberBean = new BeanCommentList.DataBean.CommentsListBean.MemberBean();
                                memberBean.setUserName(BaseUtil.getUserName());
                                memberBean.setHeadPic(BaseUtil.getHeadPic());
                                commentsListBean.setMember(memberBean);
                                // The text must be read here, before the input is cleared a few
                                // lines below, or the new row would be empty.
                                commentsListBean.setContent(etComment.getText().toString());
                                commentListAdapter.addData(Collections.singletonList(commentsListBean));
                                ToastUtils.show("评论成功");
                                etComment.setText("");
                                InputMethodManager imm = (InputMethodManager) getContentView().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);// 隐藏输入法
                                if (imm.isActive()) {
                                    imm.hideSoftInputFromWindow(getContentView().getApplicationWindowToken(), 0);
                                }
                                // The last index is count minus one, for example 5 rows scroll to
                                // position 4; a row was just added, so the count is at least 1.
                                rvComment.smoothScrollToPosition(commentListAdapter.getItemCount() - 1);
                                // Type 1 tells the listener a comment was added.
                                if (onControlSuccessListener != null) {
                                    onControlSuccessListener.onControlSuccess(1);
                                }
                            } else {
                                ToastUtils.show("评论失败");
                            }
                        }
                    });
                }

            } else if (id == R.id.iv_comment_close) {
                // mAutoDismiss is private and the shown code never changes it from true, so close
                // always dismisses.
                if (mAutoDismiss) {
                    dismiss();
                }
            }
        }

        /**
         * Successful replies are handled by the anonymous HttpCallback in onClick; failures reach onFail.
         */
        @Override
        public void onSucceed(Object result) {

        }

        @Override
        public void onFail(Exception e) {
            ToastUtils.show("评论失败");
        }

        /**
         * The type argument is 1 after a comment is added and 2 after one is deleted.
         */
        public interface OnControlSuccessListener {
            void onControlSuccess(int type);
        }
    }

    /**
     * Holds the comment rows; creator and the current user's id together decide which rows can be
     * deleted.
     */
    public static class CommentListAdapter extends BaseAdapter<BeanCommentList.DataBean.CommentsListBean> {
        private String creator;
        CommentListDialog.Builder.OnControlSuccessListener onControlSuccessListener;

        public CommentListAdapter(@NonNull Context context, String creator) {
            super(context);
            this.creator = creator;
        }

        public void setOnControlSuccessListener(CommentListDialog.Builder.OnControlSuccessListener onControlSuccessListener) {
            this.onControlSuccessListener = onControlSuccessListener;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every row uses the same holder and layout; viewType is ignored.
            return new ViewHolder();
        }

        class ViewHolder extends BaseAdaptiveAdapter.ViewHolder {
            @BindView(R.id.item_iv_comment_icon)
            AppCompatImageView itemIvCommentIcon;
            @BindView(R.id.item_tv_name)
            AppCompatTextView itemTvName;
            @BindView(R.id.item_tv_comment)
            AppCompatTextView itemTvComment;
            @BindView(R.id.item_iv_comment_dian)
            AppCompatImageView itemIvCommentDian;

            public ViewHolder() {
                super(R.layout.rv_comment);
            }

            @Override
            public void onBindView(int position) {
                // getData() is the adapter's list, the same one that addData and removeItem
                // change.
                BeanCommentList.DataBean.CommentsListBean commentsListBean = getData().get(position);
                Glide.with(getContext())
                        .load(commentsListBean.getMember().getHeadPic()).circleCrop()
                        .error(R.mipmap.applogo)
                        .into(itemIvCommentIcon);
                itemTvName.setText(commentsListBean.getMember().getUserName());
                itemTvComment.setText(commentsListBean.getContent());
                // If the current user created the dynamic, every row shows the icon; otherwise
                // only rows whose member id equals the current user's id do. For example, a user
                // who did not create the dynamic sees the icon only on their own comments.
                if (BaseUtil.getId().equals(creator)) {
                    itemIvCommentDian.setVisibility(View.VISIBLE);
                } else {
                    String id = BaseUtil.getId();
                    String id1 = commentsListBean.getMember().getId();
                    if (id.equals(id1)) {
                        itemIvCommentDian.setVisibility(View.VISIBLE);
                    } else {
                        itemIvCommentDian.setVisibility(View.GONE);
                    }
                }

                // The listener is set again on each bind, so it always captures the bean and
                // position of the row currently shown.
                itemIvCommentDian.setOnClickListener(view -> {
                    new ListPopup.Builder(getContext())
                            .setList("删除评论")
                            .setListener((popupWindow, position1, data) -> {
                                // The popup has a single entry, so index 0 is the delete choice.
                                if (position1 == 0) {
                                    // Sends the stored token and the row's comment id; enqueue
                                    // runs the call asynchronously and delivers the result to the
                                    // callback below.
                                    BaseUtil.getBasisProtocol().deleteComment(BaseUtil.getToken(), commentsListBean.getCommentId()).enqueue(new Callback<BeanPublic>() {
                                        @Override
                                        public void onResponse(Call<BeanPublic> call, Response<BeanPublic> response) {
                                            Log.e("TAG--->", response.raw() + "");
                                            // The body is checked with BaseUtil.isObject before
                                            // its code is read.
                                            if (BaseUtil.isObject(response.body())) {
                                                Log.d("TAG--->", response.body().toString());
                                                if (response.body().getCode() == BaseUtil.codeStatus) {
                                                    ToastUtils.show("删除成功");
                                                    // Removes the row by the position captured when it
                                                    // was bound.
                                                    removeItem(position);
                                                    if (onControlSuccessListener != null) {
                                                        // Type 2 tells the listener a comment was deleted.
                                                        onControlSuccessListener.onControlSuccess(2);
                                                    }
                                                }
                                            } else {
                                                Log.d("TAG--->", response.message());
                                                ToastUtils.show("删除失败");
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<BeanPublic> call, Throwable t) {
                                            t.printStackTrace();
                                            // Reached when the call itself fails, such as a
                                            // network error, rather than when the server returns
                                            // an error code.
                                            ToastUtils.show(R.string.loading_error);
                                        }
                                    });
                                }
                            })
                            .showAsDropDown(view);
                });
            }
        }
    }

}
