/*
 * Holds one card or voucher of the member, built by hand through one of two constructors rather
 * than parsed from a reply.
 */
package com.hg.superflight.entity;

/**
 * 我的卡券
 */
public class CardBean {
    private String cardId;
    /**
     * Millisecond timestamp as text.
     */
    private String endDate;
    private String beginDate;
    private String cardNumber;
    private String amount;
    private String cardType;

    /**
     * 有效的卡
     */
    public CardBean(String cardId, String endDate, String beginDate, String cardNumber, String amount, String cardType) {
        this.cardId = cardId;
        this.endDate = endDate;
        this.beginDate = beginDate;
        this.cardNumber = cardNumber;
        this.amount = amount;
        this.cardType = cardType;
    }

    /**
     * 失效的卡：没有开始日期和卡号
     */
    public CardBean(String endDate, String cardId, String amount, String cardType) {
        // Takes endDate before cardId, the reverse of the six-argument constructor; both are
        // Strings, so swapped arguments still compile. beginDate and cardNumber stay null here.
        this.endDate = endDate;
        this.cardId = cardId;
        this.amount = amount;
        this.cardType = cardType;
    }

    public String getCardId() {
        return cardId;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * Null for cards made with the four-argument constructor.
     */
    public String getCardNumber() {
        return cardNumber;
    }

    public String getAmount() {
        return amount;
    }

    public String getCardType() {
        return cardType;
    }
}
