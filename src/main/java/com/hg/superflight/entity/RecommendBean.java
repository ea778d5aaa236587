/*
 * Carries one recommendation entry for display: id, picture, name, price, introduction and start
 * place, plus two int fields and a text background string. The constructor fills seven of these,
 * and every field has a getter and a setter.
 */
package com.hg.superflight.entity;

public class RecommendBean {
    private String Id;
    private String Pic;
    private int Pic_resource;
    private String Name;
    private String Text_bg;

    /**
     * Fills seven fields; Pic_resource stays 0 and Text_bg stays null until their setters run. The
     * fourth argument is an int and goes to Text_bg_resource, not Text_bg.
     */
    public RecommendBean(String id, String pic, String name, int text_bg_resource, String price, String introduction, String startPlace) {
        Id = id;
        Pic = pic;
        Name = name;
        Text_bg_resource = text_bg_resource;
        Price = price;
        Introduction = introduction;
        StartPlace = startPlace;
    }


    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getStartPlace() {
        return StartPlace;
    }

    public void setStartPlace(String startPlace) {
        StartPlace = startPlace;
    }

    /**
     * These fields are declared below the constructor that assigns them. Java resolves field names
     * across the whole class body, so their position does not matter.
     */
    private String StartPlace;
    private String Introduction;
    private String Price;
    private int Text_bg_resource;

    public String getPic() {
        return Pic;
    }

    public void setPic(String pic) {
        Pic = pic;
    }

    public int getPic_resource() {
        return Pic_resource;
    }

    public void setPic_resource(int pic_resource) {
        Pic_resource = pic_resource;
    }

    public String getName() {
        return Name;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public void setIntroduction(String introduction) {
        Introduction = introduction;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getText_bg_resource() {
        return Text_bg_resource;
    }

    public void setText_bg_resource(int text_bg_resource) {
        Text_bg_resource = text_bg_resource;
    }

    public String getText_bg() {
        return Text_bg;
    }

    public void setText_bg(String text_bg) {
        Text_bg = text_bg;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }
}
