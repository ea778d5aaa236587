// Server stand-in (stubs/server): a small working replacement of the app's back end, which is not here.
package server;

import java.math.BigDecimal;

/**
 * A member as stored, and as member/info sends it: the fields the app's BeanMember.MemberBean and
 * the old member-info screens read. The password is transient, so it is never sent.
 */
class Member {
    final String id;
    final String mobile;
    transient String password;
    String userName;
    String headPic;
    /** true: female. */
    boolean sex;
    String idCardNo;
    String address;
    /** "1" member, "8" merchant. */
    String memberType;
    String verifiedState;
    String verifiedType;
    /** "0" until certified: the app switches on it (BaseUtil.getImagePickerVideo), so it is never null. */
    String verifiedLevel = "0";
    String vipCard;
    String qrcode;
    String payPassword;
    String loginDate;
    String vrUrl;
    String skyEyeUrl;
    transient BigDecimal balance = BigDecimal.ZERO;

    Member(String id, String mobile, String password) {
        this.id = id;
        this.mobile = mobile;
        this.password = password;
    }
}
