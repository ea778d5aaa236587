/*
 * Submits a personal identity verification. It sends a real name, sex, id number and residence,
 * image references for both sides of the id card, a handheld photo and a selfie, plus the chosen
 * auth level, year and fee, all as strings.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

public class PersonalAuthenticationApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.PersonalAuthenticationApi;
    }

    /**
     * The eleven String arguments are assigned by position. A swapped pair, such as idCardFront
     * and idCardReverse, would compile and then be sent under the wrong parameter names.
     */
    public PersonalAuthenticationApi(String realName, String sex, String idNumber, String currentResidence, String idCardFront, String idCardReverse, String handheldIdCardPhoto, String selfie, String authLevel, String authYear, String authFee) {
        this.realName = realName;
        this.sex = sex;
        this.idNumber = idNumber;
        this.currentResidence = currentResidence;
        this.idCardFront = idCardFront;
        this.idCardReverse = idCardReverse;
        this.handheldIdCardPhoto = handheldIdCardPhoto;
        this.selfie = selfie;
        this.authLevel = authLevel;
        this.authYear = authYear;
        this.authFee = authFee;
    }

    private String bankAccount;
    private String bankCardNumber;
    private String domicile;
    private String realName;
    private String sex;
    private String idNumber;
    private String currentResidence;
    private String idCardFront;
    private String idCardReverse;
    private String handheldIdCardPhoto;
    private String selfie;
    private String authLevel;
    private String authYear;
    private String authFee;
}
