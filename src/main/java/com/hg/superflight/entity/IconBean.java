/*
 * Pairs an icon's display name with its image URL; both are public fields and can also be read
 * through getters.
 */
package com.hg.superflight.entity;

public class IconBean {
    public String IconName;
    public String Icon_Image_Url;
    public String getIconName() {
        return IconName;
    }

    public void setIconName(String iconName) {
        IconName = iconName;
    }

    public String getIcon_Image_Url() {
        return Icon_Image_Url;
    }

    public void setIcon_Image_Id(String icon_Image_Id) {
    }

    /**
     * Fills both fields from the arguments in order: name first, then URL.
     */
    public IconBean(String iconName, String icon_Image_Url) {
        IconName = iconName;
        Icon_Image_Url = icon_Image_Url;
    }


}
