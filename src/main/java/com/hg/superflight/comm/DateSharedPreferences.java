/*
 * Lazily created singleton that saves, reads and clears user, login and app settings in
 * SharedPreferences, with one value per file. Every method first calls dateshared, which opens
 * that method's file and rebinds the shared settings and editor fields, so those fields always
 * point at the file of the latest call. Saves write with commit, and clears wipe the whole file,
 * which holds only that one value. Some getters fall back to MMKV through newer when their file
 * lacks the key, and a few saves also copy the value into MMKV.
 */
package com.hg.superflight.comm;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.tencent.mmkv.MMKV;

public class DateSharedPreferences {
	private static DateSharedPreferences instance = null;
	/**
	 * Both fields are rebound by dateshared on every call, so they carry nothing from one call
	 * into the next.
	 */
	private SharedPreferences settings;
	private SharedPreferences.Editor editor;

	private DateSharedPreferences() {
	}

	public static DateSharedPreferences getInstance() {
		if (instance == null)
			instance = new DateSharedPreferences();
		return instance;
	}

	/**
	 * Mode 0 is Context.MODE_PRIVATE. A fresh editor is taken each time, so a value put in a
	 * method is written only by the commit in that same method.
	 */
	private void dateshared(Context context, String dbname) {
		settings = context.getSharedPreferences(dbname, 0);
		editor = settings.edit();
	}

	/**
	 * The newer login writes the member only to MMKV (BaseUtil.initMkv, BaseActivity.checkJoin), so
	 * a value missing from its own file is read from there.
	 */
	private static String newer(String key) {
		// decodeString returns null for an absent key. Mapping that to "" means the fallback
		// getters return "" rather than null when neither store has the value.
		String value = MMKV.defaultMMKV().decodeString(key);
		return value == null ? "" : value;
	}

	public void saveLogin(Context context, String inNumber) {
		dateshared(context, "loginJson");
		editor.putString("loginJson", inNumber);
		editor.commit();
		// The newer screens and the splash's auto-login read the login from MMKV.
		MMKV.defaultMMKV().encode("onlineStatus", true);
	}

	/**
	 * Reads only the loginJson file, so this returns "" when no login was saved or after
	 * clearLogin.
	 */
	public String getLogin(Context context) {
		dateshared(context, "loginJson");
		String inNumber = settings.getString("loginJson", "");
		return inNumber;
	}

	public void clearLogin(Context context) {
		dateshared(context, "loginJson");
		editor.clear();
		editor.commit();
	}
	
	public void saveToken(Context context, String token) {
		dateshared(context, "token");
		editor.putString("token", token);
		editor.commit();
		MMKV.defaultMMKV().encode("token", token);
	}

	public String getToken(Context context) {
		// Both generations send the one token MMKV holds: saveToken copies it there, the auto-login
		// renews it there and log out clears it there.
		String token = newer("token");
		// The context argument and the token file are not read here, and the result is "" when
		// MMKV holds no token.
		return token;
	}

	public void clearToken(Context context) {
		dateshared(context, "token");
		editor.clear();
		editor.commit();
		// The MMKV copy is removed too, since getToken reads only MMKV and would otherwise keep
		// returning the old token.
		MMKV.defaultMMKV().removeValueForKey("token");
	}
	
	
	public void saveId(Context context, String id) {
		dateshared(context, "id");
		editor.putString("id", id);
		editor.commit();
	}

	public String getId(Context context) {
		dateshared(context, "id");
		// The file value wins over MMKV. Example: with no id in the id file and "42" under id in
		// MMKV, this returns "42", and once saveId stores "7", it returns "7". The MMKV read runs
		// on every call, because the default is evaluated before getString.
		String id = settings.getString("id", newer("id"));
		return id;
	}

	public void clearId(Context context) {
		dateshared(context, "id");
		editor.clear();
		editor.commit();
	}
	
	
	public void saveVipCardNo(Context context, String vipCard) {
		dateshared(context, "vipCard");
		editor.putString("vipCard", vipCard);
		editor.commit();
	}

	public String getVipCardNo(Context context) {
		dateshared(context, "vipCard");
		// Same file-first, then-MMKV order as getId, under the key vipCard.
		String vipCard = settings.getString("vipCard", newer("vipCard"));
		return vipCard;
	}

	public void clearVipCardNo(Context context) {
		dateshared(context, "vipCard");
		editor.clear();
		editor.commit();
	}
	
	public void saveName(Context context, String name) {
		dateshared(context, "name");
		editor.putString("name", name);
		editor.commit();
	}

	public String getName(Context context) {
		dateshared(context, "name");
		String name = settings.getString("name", newer("name"));
		return name;
	}

	public void clearName(Context context) {
		dateshared(context, "name");
		editor.clear();
		editor.commit();
	}
	
	public void saveHeadPic(Context context, String headPic) {
		dateshared(context, "headPic");
		editor.putString("headPic", headPic);
		editor.commit();
	}

	public String getHeadPic(Context context) {
		dateshared(context, "headPic");
		String headPic = settings.getString("headPic", newer("headPic"));
		// Logs the value at debug level under the tag "0305" on every read.
		Log.d("0305", "getHeadPic="+headPic);
		return headPic;
	}

	public void clearHeadPic(Context context) {
		dateshared(context, "headPic");
		editor.clear();
		editor.commit();
	}
	
	

	public void saveMobile(Context context, String mobile) {
		dateshared(context, "mobile");
		editor.putString("mobile", mobile);
		editor.commit();
	}

	public String getMobile(Context context) {
		dateshared(context, "mobile");
		String mobile = settings.getString("mobile", newer("mobile"));
		return mobile;
	}

	public void clearMobile(Context context) {
		dateshared(context, "mobile");
		editor.clear();
		editor.commit();
	}

	public void saveIdCardNo(Context context, String number) {
		dateshared(context, "idCardNo");
		editor.putString("idCardNo", number);
		editor.commit();
	}

	public String getIdCardNo(Context context) {
		dateshared(context, "idCardNo");
		// No MMKV fallback here, unlike the member fields above, so this is "" when never saved.
		String idCardNo = settings.getString("idCardNo", "");
		return idCardNo;
	}

	/**
	 * Wipes the idCardNo file that saveIdCardNo writes.
	 */
	public void clearNumber(Context context) {
		dateshared(context, "idCardNo");
		editor.clear();
		editor.commit();
	}

	public void saveAddress(Context context, String address) {
		dateshared(context, "address");
		editor.putString("address", address);
		editor.commit();
	}

	public String getAddress(Context context) {
		dateshared(context, "address");
		String address = settings.getString("address", "");
		return address;
	}

	public void clearAddress(Context context) {
		dateshared(context, "address");
		editor.clear();
		editor.commit();
	}

	public void saveSex(Context context, String sex) {
		dateshared(context, "sex");
		editor.putString("sex", sex);
		editor.commit();
	}

	public String getSex(Context context) {
		dateshared(context, "sex");
		String sex = settings.getString("sex", "");
		return sex;
	}

	public void clearSex(Context context) {
		dateshared(context, "sex");
		editor.clear();
		editor.commit();
	}

	public void saveMemberType(Context context, String memberType) {
		dateshared(context, "memberType");
		editor.putString("memberType", memberType);
		editor.commit();
	}

	public String getMemberType(Context context) {
		dateshared(context, "memberType");
		// Falls back to the MMKV key memberTypeText, not memberType, when this file has no value.
		String memberType = settings.getString("memberType", newer("memberTypeText"));
		return memberType;
	}

	public void clearMemberType(Context context) {
		dateshared(context, "memberType");
		editor.clear();
		editor.commit();
	}

	public void saveStartID(Context context, String ID) {
		dateshared(context, "startID");
		editor.putString("startID", ID);
		editor.commit();
	}

	public String getStartID(Context context) {
		dateshared(context, "startID");
		String ID = settings.getString("startID", "");
		return ID;
	}

	public void clearStartID(Context context) {
		dateshared(context, "startID");
		editor.clear();
		editor.commit();
	}


	public void saveStopID(Context context, String ID) {
		dateshared(context, "stopID");
		editor.putString("stopID", ID);
		editor.commit();
	}

	public String getStopID(Context context) {
		dateshared(context, "stopID");
		String ID = settings.getString("stopID", "");
		return ID;
	}

	public void clearStopID(Context context) {
		dateshared(context, "stopID");
		editor.clear();
		editor.commit();
	}

	public void saveThirdType(Context context, String type) {
		dateshared(context, "thirdType");
		editor.putString("thirdType", type);
		editor.commit();
	}

	public String getThirdType(Context context) {
		dateshared(context, "thirdType");
		String type = settings.getString("thirdType", "");
		return type;
	}

	public void clearThirdType(Context context) {
		dateshared(context, "thirdType");
		editor.clear();
		editor.commit();
	}

	public void saveThirdUid(Context context, String uid) {
		// The third-party uid lives in a file named uid under the key uid.
		dateshared(context, "uid");
		editor.putString("uid", uid);
		editor.commit();
	}

	public String getThirdUid(Context context) {
		dateshared(context, "uid");
		String uid = settings.getString("uid", "");
		return uid;
	}

	public void clearThirdUid(Context context) {
		dateshared(context, "uid");
		editor.clear();
		editor.commit();
	}


	public void saveUserName(Context context, String inNumber) {
		dateshared(context, "phone");
		editor.putString("phone", inNumber);
		editor.commit();
		// The file is named phone, and the value is also copied to MMKV under phone, while
		// getUserName reads only the file.
		MMKV.defaultMMKV().encode("phone", inNumber);
	}

	public String getUserName(Context context) {
		dateshared(context, "phone");
		String inNumber = settings.getString("phone", "");
		return inNumber;
	}

	public void clearUserName(Context context) {
		dateshared(context, "phone");
		editor.clear();
		editor.commit();
	}

	public void saveUserPwd(Context context, String pwd) {
		dateshared(context, "pwd");
		editor.putString("pwd", pwd);
		editor.commit();
		// Also copied to MMKV under pwd, while getUserPwd reads only the pwd file.
		MMKV.defaultMMKV().encode("pwd", pwd);
	}

	public String getUserPwd(Context context) {
		dateshared(context, "pwd");
		String pwd = settings.getString("pwd", "");
		return pwd;
	}

	public void clearUserPwd(Context context) {
		dateshared(context, "pwd");
		editor.clear();
		editor.commit();
	}

	/**
	 * The flag sits under the key state in its own file, and getPayPwdState gives false when it
	 * was never saved. savePayByFingerState works the same way in pay_by_finger_state.
	 */
	public void savePayPwdState(Context context, Boolean state) {
		dateshared(context, "pay_pwd_state");
		editor.putBoolean("state", state);
		editor.commit();
	}

	public Boolean getPayPwdState(Context context) {
		dateshared(context, "pay_pwd_state");
		Boolean state = settings.getBoolean("state", false);
		return state;
	}

	public void clearPayPwdState(Context context) {
		dateshared(context, "pay_pwd_state");
		editor.clear();
		editor.commit();
	}
	
	public void savePayByFingerState(Context context, Boolean state) {
		dateshared(context, "pay_by_finger_state");
		editor.putBoolean("state", state);
		editor.commit();
	}

	public Boolean getPayByFingerState(Context context) {
		dateshared(context, "pay_by_finger_state");
		Boolean state = settings.getBoolean("state", false);
		return state;
	}

	public void clearPayByFingerState(Context context) {
		dateshared(context, "pay_by_finger_state");
		editor.clear();
		editor.commit();
	}

	/**
	 * SuperApplication.onCreate writes WapConstant.INNER_URL here on every start.
	 */
	public void saveTestMode(Context context, String mode){
		dateshared(context, "test_mode");
		editor.putString("state", mode);
		editor.commit();
	}

	public String getTestMode(Context context) {
		dateshared(context, "test_mode");
		String state = settings.getString("state", "");
		return state;
	}

	public void clearTestMode(Context context) {
		dateshared(context, "test_mode");
		editor.clear();
		editor.commit();
	}

	/**
	 * SuperApplication.onCreate writes WapConstant.OUTER_URL here on every start.
	 */
	public void saveFormatMode(Context context,String mode){
		dateshared(context,"format_mode");
		editor.putString("state", mode);
		editor.commit();
	}

	public String getFormatMode(Context context){
		dateshared(context, "format_mode");
		String state = settings.getString("state", "");
		return state;
	}
	public void clearFormatMode(Context context) {
		dateshared(context, "format_mode");
		editor.clear();
		editor.commit();
	}

	public void saveCurrentMode(Context context,int mode){
		dateshared(context,"current_mode");
		editor.putInt("state",mode);
		editor.commit();
	}

	public int getCurrentMode(Context context){
		dateshared(context, "current_mode");
		// The default of 2 is what SuperApplication.onCreate checks for before saving mode 1 in
		// its place.
		int state=settings.getInt("state", 2);
		return state;
	}

	public void clearCurrentMode(Context context){
		dateshared(context,"current_mode");
		editor.clear();
		editor.commit();
	}

    /**
     * Any server URL string under the key state, with "" returned when none was saved.
     */
    public void saveOtherServer(Context context,String strUrl){
        dateshared(context,"other_server");
        editor.putString("state",strUrl);
        editor.commit();
    }

    public String getOtherServer(Context context){
        dateshared(context,"other_server");
        return settings.getString("state","");
    }

    public void clearOtherServer(Context context){
        dateshared(context,"other_server");
        editor.clear();
        editor.commit();
    }

    /**
     * Read by SuperApplication.onCreate to choose log level 1 when true, or 5 when false or never
     * saved.
     */
    public void saveCurrentDebugLever(Context context,boolean saveDebug){
        dateshared(context,"debug_lever");
        editor.putBoolean("state",saveDebug);
        editor.commit();
    }

    public Boolean getCurrentDebugLever(Context context){
        dateshared(context,"debug_lever");
        // The primitive from getBoolean is boxed, so this Boolean is never null and is false when
        // unset.
        return settings.getBoolean("state",false);
    }

    public void clearCurrentDebugLever(Context context){
        dateshared(context,"debug_lever");
        editor.clear();
        editor.commit();
    }

    public void saveSuperJoinState(Context context,String superState){
        dateshared(context,"super_join_state");
        editor.putString("state",superState);
        editor.commit();
    }

    public String getSuperJoinState(Context context){
        dateshared(context,"super_join_state");
        // Falls back to the MMKV key super_join_state when this file has no value.
        return settings.getString("state",newer("super_join_state"));
    }

    public void clearSuperJoinState(Context context){
        dateshared(context,"super_join_state");
        editor.clear();
        editor.commit();
    }

    /**
     * The company name, address and introduction each use the key state in their own super_join_
     * file, and their getters return "" when unset.
     */
    public void saveJoinCompanyName(Context context,String companyName){
        dateshared(context,"super_join_name");
        editor.putString("state",companyName);
        editor.commit();
    }

    public String getJoinCompanyName(Context context){
        dateshared(context,"super_join_name");
        return settings.getString("state","");
    }

    public void clearJoinCompanyName(Context context){
        dateshared(context,"super_join_name");
        editor.clear();
        editor.commit();
    }

    public void saveJoinCompanyAddress(Context context,String companyAddress){
        dateshared(context,"super_join_address");
        editor.putString("state",companyAddress);
        editor.commit();
    }

    public String getJoinCompanyAddress(Context context){
        dateshared(context,"super_join_address");
        return settings.getString("state","");
    }

    public void clearJoinCompanyAddress(Context context){
        dateshared(context,"super_join_address");
        editor.clear();
        editor.commit();
    }

    public void saveJoinIntroduction(Context context,String introduction){
        dateshared(context,"super_join_introduction");
        editor.putString("state",introduction);
        editor.commit();
    }

    public String getJoinIntroduction(Context context){
        dateshared(context,"super_join_introduction");
        return settings.getString("state","");
    }

    public void clearJoinIntroduction(Context context){
        dateshared(context,"super_join_introduction");
        editor.clear();
        editor.commit();
    }

    public void clearAll(Context context) {
    }


    public void saveScreenWidth(Context context,int Width){
        dateshared(context,"screen_width");
        editor.putInt("width",Width);
        editor.commit();
    }

    public int getScreenWidth(Context context){
        dateshared(context,"screen_width");
        // Returns 0 when no width was saved, and getScreenHeight does the same for height.
        return settings.getInt("width",0);
    }

    public void clearScreenWidth(Context context){
        dateshared(context,"screen_width");
        editor.clear();
        editor.commit();
    }

    public void saveScreenHeight(Context context,int Height){
        dateshared(context,"screen_height");
        editor.putInt("height",Height);
        editor.commit();
    }

    public int getScreenHeight(Context context){
        dateshared(context,"screen_height");
        return settings.getInt("height",0);
    }

    public void clearScreenHeight(Context context){
        dateshared(context,"screen_height");
        editor.clear();
        editor.commit();
    }

}
