package com.pelvetra.intelligentcouplet.main.data.bean;

/**
 * The customer's comment on an order.
 */
public class CommentBean {
    private String commentContent;
    private int commentScore;
    private String commentTime;

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public int getCommentScore() {
        return commentScore;
    }

    public void setCommentScore(int commentScore) {
        this.commentScore = commentScore;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }
}
