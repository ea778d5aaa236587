package com.hg.superflight.bean;

/**
 * 手机通讯录中的一个联系人
 */
public class BeanAddressBook {
    private String name;
    /**
     * The last number read for the contact, without dashes or spaces; null if it has none.
     */
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
