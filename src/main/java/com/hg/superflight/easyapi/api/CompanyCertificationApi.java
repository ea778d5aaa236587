/*
 * Submits a company certification made of thirteen string values: company contact details and
 * addresses, the ID card front and reverse, the business license, a confirmation, a brief
 * introduction, and the chosen auth level, years and fee. Every value is stored as given.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

public class CompanyCertificationApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.CompanyCertificationApi;
    }
    private String companyName ;
    private String companyPhone ;
    private String companyEmail ;
    private String companyAddress ;
    private String detailedAddress ;
    private String idCardFront ;
    private String idCardReverse ;
    private String businessLicense ;
    private String confirmation ;
    private String companyBriefIntroduction ;
    private String authLevel ;
    private String authYear ;
    private String authFee ;

    /**
     * The thirteen String parameters follow the field order above. A swapped pair, such as
     * idCardFront and idCardReverse or authYear and authFee, still compiles, so callers must keep
     * this order exactly. Values are stored without trimming or null checks.
     */
    public CompanyCertificationApi(String companyName, String companyPhone,
                                   String companyEmail, String companyAddress,
                                   String detailedAddress, String idCardFront,
                                   String idCardReverse, String businessLicense,
                                   String confirmation, String companyBriefIntroduction,
                                   String authLevel, String authYear, String authFee) {
        this.companyName = companyName;
        this.companyPhone = companyPhone;
        this.companyEmail = companyEmail;
        this.companyAddress = companyAddress;
        this.detailedAddress = detailedAddress;
        this.idCardFront = idCardFront;
        this.idCardReverse = idCardReverse;
        this.businessLicense = businessLicense;
        this.confirmation = confirmation;
        this.companyBriefIntroduction = companyBriefIntroduction;
        this.authLevel = authLevel;
        this.authYear = authYear;
        this.authFee = authFee;
    }
}
