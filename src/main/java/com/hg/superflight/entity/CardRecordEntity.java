/*
 * Holds one card purchase record as plain strings: card type, money, purchase time, buyer and an
 * optional card name.
 */
package com.hg.superflight.entity;

public class CardRecordEntity {
        private String CardName;
        private String CardType;
        private String CardMoney;
        private String BuyCardTime;
        private String BuyCardUser;

    /**
     * Sets four of the five fields, so CardName stays null until setCardName is called. The
     * parameters differ from the fields only in case, so the plain assignments reach the fields.
     */
    public CardRecordEntity(String cardType, String cardMoney, String buyCardTime, String buyCardUser) {
        CardType = cardType;
        CardMoney = cardMoney;
        BuyCardTime = buyCardTime;
        BuyCardUser = buyCardUser;
    }

    public String getCardName() {
        return CardName;
    }

    public void setCardName(String cardName) {
        CardName = cardName;
    }

    public String getCardType() {
        return CardType;
    }

    public void setCardType(String cardType) {
        CardType = cardType;
    }

    public String getCardMoney() {
        return CardMoney;
    }

    public void setCardMoney(String cardMoney) {
        CardMoney = cardMoney;
    }

    public String getBuyCardTime() {
        return BuyCardTime;
    }

    public void setBuyCardTime(String buyCardTime) {
        BuyCardTime = buyCardTime;
    }

    public String getBuyCardUser() {
        return BuyCardUser;
    }

    public void setBuyCardUser(String buyCardUser) {
        BuyCardUser = buyCardUser;
    }
}
