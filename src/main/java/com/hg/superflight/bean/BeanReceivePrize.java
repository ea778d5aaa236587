/*
 * Holds a server reply made of a numeric code, a success flag, a message and a list of DataBean
 * records whose fields carry profile, verification, contact, invitation and login values, mostly
 * as Strings. The outer class only stores values through getters and setters and is not
 * Parcelable. DataBean alone can be written into an Android Parcel by writeToParcel and rebuilt by
 * CREATOR, which calls the Parcel constructor. Those two methods use one shared field order, so
 * each value written lines up with the read at the same position.
 */
package com.hg.superflight.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * No constructor is declared, so a new instance starts with code 0, status false, and msg and data
 * null until the setters run.
 */
public class BeanReceivePrize {

    private int code;
    private boolean status;
    private String msg;
    /**
     * Stays null unless setData assigns it, so callers of getData should check for null before
     * iterating. setData keeps the list it is given, so later changes to that list show through
     * getData.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }
    /**
     * Declared static, so it can be created, parceled and rebuilt without an enclosing
     * BeanReceivePrize instance.
     */
    public static class DataBean implements Parcelable {

        private String id;
        private String createDate;
        private String uukey;
        private String userName;
        private String mobile;
        private String memberType;
        private String verifiedState;
        private String verifiedType;
        private String verifiedLevel;
        private String password;
        private String headPic;
        private String loginStatus;
        private String loginDate;
        /**
         * isSend and professional each travel through the parcel as one byte, 1 for true and 0 for
         * false, and are read back as true for any non-zero byte.
         */
        private boolean isSend;
        private String sex;
        private String idAuth;
        private String idCardNo;
        private String qrcode;
        private String email;
        private String blog;
        private String qq;
        private String wechat;
        private String yqcode;
        private String sycode;
        /**
         * This is the one int field; unlike the String fields it can never be null and defaults to
         * 0.
         */
        private int yqCount;
        private String graduationSchool;
        private String workUnit;
        private String age;
        private String license;
        private String address;

        private String tags;
        private String modifyDate;
        private String driverAuth;
        private String payPassword;

        private String planeId;
        private String vipCard;
        private boolean professional;
        private String licenseNum;
        private String academicDegree;
        private String emailCode;

        /**
         * Leaves every String null, both booleans false and yqCount 0, ready to be filled through
         * the setters.
         */
        public DataBean() {
        }

        /**
         * Rebuilds a DataBean by reading values in exactly the order writeToParcel writes them,
         * because a Parcel stores no field names. Reading one value out of place shifts every
         * later value into the wrong field; for example, swapping the reads of mobile and
         * memberType would put each one's text into the other. Any field added to the class must
         * be read here and written in writeToParcel at the same position.
         */
        protected DataBean(Parcel in) {
            id = in.readString();
            mobile = in.readString();
            memberType = in.readString();
            userName = in.readString();
            createDate = in.readString();
            verifiedState = in.readString();
            verifiedType = in.readString();
            verifiedLevel = in.readString();
            uukey = in.readString();
            email = in.readString();
            headPic = in.readString();
            qrcode = in.readString();
            address = in.readString();
            sex = in.readString();
            password = in.readString();
            tags = in.readString();
            loginStatus = in.readString();
            loginDate = in.readString();
            // Reads the byte written for isSend. The 1 written for true comes back as true, and 0
            // comes back as false.
            isSend = in.readByte() != 0;
            idAuth = in.readString();
            modifyDate = in.readString();
            driverAuth = in.readString();
            idCardNo = in.readString();
            payPassword = in.readString();
            qq = in.readString();
            wechat = in.readString();
            blog = in.readString();
            yqcode = in.readString();
            sycode = in.readString();
            // Must use readInt because writeToParcel writes yqCount with writeInt; a String read
            // here would misalign every value after it.
            yqCount = in.readInt();
            planeId = in.readString();
            vipCard = in.readString();
            // Uses the same byte encoding as isSend, matching the writeByte for professional in
            // writeToParcel.
            professional = in.readByte() != 0;
            graduationSchool = in.readString();
            workUnit = in.readString();
            age = in.readString();
            licenseNum = in.readString();
            academicDegree = in.readString();
            license = in.readString();
            emailCode = in.readString();
        }

        /**
         * Android looks up this public static field named CREATOR to turn a Parcel back into
         * DataBean objects, for example when one is passed inside an Intent or Bundle.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                // Delegates to the Parcel constructor, which consumes the values in writeToParcel
                // order.
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Allocates an array of the requested size with every slot null; it is used when a
                // typed DataBean array is read from a Parcel.
                return new DataBean[size];
            }
        };

        @Override
        public String toString() {
            // Builds a one-line text of every field. String values are put in single quotes, while
            // the booleans and yqCount are written bare, so a null String shows as id='null'.
            return "DataBean{" +
                    "id='" + id + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", memberType='" + memberType + '\'' +
                    ", userName='" + userName + '\'' +
                    ", createDate='" + createDate + '\'' +
                    ", verifiedState='" + verifiedState + '\'' +
                    ", verifiedType='" + verifiedType + '\'' +
                    ", verifiedLevel='" + verifiedLevel + '\'' +
                    ", uukey='" + uukey + '\'' +
                    ", email='" + email + '\'' +
                    ", headPic='" + headPic + '\'' +
                    ", qrcode='" + qrcode + '\'' +
                    ", address='" + address + '\'' +
                    ", sex='" + sex + '\'' +
                    ", password='" + password + '\'' +

                    ", tags='" + tags + '\'' +
                    ", loginStatus='" + loginStatus + '\'' +
                    ", loginDate='" + loginDate + '\'' +
                    ", isSend=" + isSend +

                    ", idAuth='" + idAuth + '\'' +
                    ", modifyDate='" + modifyDate + '\'' +
                    ", driverAuth='" + driverAuth + '\'' +
                    ", idCardNo='" + idCardNo + '\'' +
                    ", payPassword='" + payPassword + '\'' +
                    ", qq='" + qq + '\'' +
                    ", wechat='" + wechat + '\'' +
                    ", blog='" + blog + '\'' +
                    ", yqcode='" + yqcode + '\'' +
                    ", sycode='" + sycode + '\'' +
                    ", yqCount=" + yqCount +
                    ", planeId='" + planeId + '\'' +
                    ", vipCard='" + vipCard + '\'' +
                    ", professional=" + professional +
                    ", graduationSchool='" + graduationSchool + '\'' +
                    ", workUnit='" + workUnit + '\'' +
                    ", age='" + age + '\'' +
                    ", licenseNum='" + licenseNum + '\'' +
                    ", academicDegree='" + academicDegree + '\'' +
                    ", license='" + license + '\'' +
                    ", emailCode='" + emailCode + '\'' +
                    '}';
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMemberType() {
            return memberType;
        }

        public void setMemberType(String memberType) {
            this.memberType = memberType;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getVerifiedState() {
            return verifiedState;
        }

        public void setVerifiedState(String verifiedState) {
            this.verifiedState = verifiedState;
        }

        public String getVerifiedType() {
            return verifiedType;
        }

        public void setVerifiedType(String verifiedType) {
            this.verifiedType = verifiedType;
        }

        public String getVerifiedLevel() {
            return verifiedLevel;
        }

        public void setVerifiedLevel(String verifiedLevel) {
            this.verifiedLevel = verifiedLevel;
        }

        public String getUukey() {
            return uukey;
        }

        public void setUukey(String uukey) {
            this.uukey = uukey;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public String getLoginStatus() {
            return loginStatus;
        }

        public void setLoginStatus(String loginStatus) {
            this.loginStatus = loginStatus;
        }

        public String getLoginDate() {
            return loginDate;
        }

        public void setLoginDate(String loginDate) {
            this.loginDate = loginDate;
        }

        /**
         * Named isIsSend because the boolean field is already called isSend and the accessor adds
         * the is prefix again.
         */
        public boolean isIsSend() {
            return isSend;
        }

        public void setIsSend(boolean isSend) {
            this.isSend = isSend;
        }

        public String getIdAuth() {
            return idAuth;
        }

        public void setIdAuth(String idAuth) {
            this.idAuth = idAuth;
        }

        public String getModifyDate() {
            return modifyDate;
        }

        public void setModifyDate(String modifyDate) {
            this.modifyDate = modifyDate;
        }

        public String getDriverAuth() {
            return driverAuth;
        }

        public void setDriverAuth(String driverAuth) {
            this.driverAuth = driverAuth;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public String getPayPassword() {
            return payPassword;
        }

        public void setPayPassword(String payPassword) {
            this.payPassword = payPassword;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getBlog() {
            return blog;
        }

        public void setBlog(String blog) {
            this.blog = blog;
        }

        public String getYqcode() {
            return yqcode;
        }

        public void setYqcode(String yqcode) {
            this.yqcode = yqcode;
        }

        public String getSycode() {
            return sycode;
        }

        public void setSycode(String sycode) {
            this.sycode = sycode;
        }

        public int getYqCount() {
            return yqCount;
        }

        public void setYqCount(int yqCount) {
            this.yqCount = yqCount;
        }

        public String getPlaneId() {
            return planeId;
        }

        public void setPlaneId(String planeId) {
            this.planeId = planeId;
        }

        public String getVipCard() {
            return vipCard;
        }

        public void setVipCard(String vipCard) {
            this.vipCard = vipCard;
        }

        public boolean isProfessional() {
            return professional;
        }

        public void setProfessional(boolean professional) {
            this.professional = professional;
        }

        public String getGraduationSchool() {
            return graduationSchool;
        }

        public void setGraduationSchool(String graduationSchool) {
            this.graduationSchool = graduationSchool;
        }

        public String getWorkUnit() {
            return workUnit;
        }

        public void setWorkUnit(String workUnit) {
            this.workUnit = workUnit;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getLicenseNum() {
            return licenseNum;
        }

        public void setLicenseNum(String licenseNum) {
            this.licenseNum = licenseNum;
        }

        public String getAcademicDegree() {
            return academicDegree;
        }

        public void setAcademicDegree(String academicDegree) {
            this.academicDegree = academicDegree;
        }

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public String getEmailCode() {
            return emailCode;
        }

        public void setEmailCode(String emailCode) {
            this.emailCode = emailCode;
        }

        @Override
        public int describeContents() {
            // Returns 0 because the bean holds only Strings, an int and booleans, with no file
            // descriptors to report.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(mobile);
            dest.writeString(memberType);
            dest.writeString(userName);
            dest.writeString(createDate);
            dest.writeString(verifiedState);
            dest.writeString(verifiedType);
            dest.writeString(verifiedLevel);
            dest.writeString(uukey);
            dest.writeString(email);
            dest.writeString(headPic);
            dest.writeString(qrcode);
            dest.writeString(address);
            dest.writeString(sex);
            dest.writeString(password);
            dest.writeString(tags);
            dest.writeString(loginStatus);
            dest.writeString(loginDate);
            // Encodes isSend as one byte, so true becomes 1 and false becomes 0, matching the
            // readByte() != 0 check in the constructor.
            dest.writeByte((byte) (isSend ? 1 : 0));
            dest.writeString(idAuth);
            dest.writeString(modifyDate);
            dest.writeString(driverAuth);
            dest.writeString(idCardNo);
            dest.writeString(payPassword);
            dest.writeString(qq);
            dest.writeString(wechat);
            dest.writeString(blog);
            dest.writeString(yqcode);
            dest.writeString(sycode);
            // yqCount is the only value written with writeInt, at the same position where the
            // constructor calls readInt.
            dest.writeInt(yqCount);
            dest.writeString(planeId);
            dest.writeString(vipCard);
            // Encodes professional as one byte in the same way as isSend.
            dest.writeByte((byte) (professional ? 1 : 0));
            dest.writeString(graduationSchool);
            dest.writeString(workUnit);
            dest.writeString(age);
            dest.writeString(licenseNum);
            dest.writeString(academicDegree);
            dest.writeString(license);
            // emailCode is the last value written and also the last one read; a new field must be
            // added at matching positions in both methods.
            dest.writeString(emailCode);
        }
    }
}
