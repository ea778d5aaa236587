/*
 * Response with data.commentsList, each comment carrying its text and the member who wrote it.
 * CommentsListBean is also the element type of the comment list in BeanDynamicList's rows, so a
 * change to it affects both responses. The content, the member, and the member's name and avatar
 * have setters, so a comment can also be built or changed locally.
 */
package com.hg.superflight.bean;

import java.util.List;

/**
 * 动态的评论列表
 */
public class BeanCommentList {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CommentsListBean> commentsList;

        public List<CommentsListBean> getCommentsList() {
            return commentsList;
        }

        public static class CommentsListBean {
            /**
             * Has no setter, so a comment built locally keeps a null commentId.
             */
            private String commentId;
            private String content;
            private MemberBean member;

            public String getCommentId() {
                return commentId;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public MemberBean getMember() {
                return member;
            }

            public void setMember(MemberBean member) {
                this.member = member;
            }

            /**
             * 评论人
             */
            public static class MemberBean {
                /**
                 * Also has no setter, so a member built locally has a null id.
                 */
                private String id;
                private String userName;
                private String headPic;

                public String getId() {
                    return id;
                }

                public String getUserName() {
                    return userName;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                public String getHeadPic() {
                    return headPic;
                }

                public void setHeadPic(String headPic) {
                    this.headPic = headPic;
                }
            }
        }
    }
}
