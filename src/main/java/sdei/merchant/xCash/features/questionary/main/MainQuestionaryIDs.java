/*
 * String ids of the questionnaire items, matched against model ids and parsed to integers for
 * activity request codes.
 */
package sdei.merchant.xCash.features.questionary.main;

public @interface MainQuestionaryIDs {
    String CONTACT_INFORMATION = "1";
    String BUSINESS_PROFILE = "2";
    String BUSINESS_CONTACT = "3";
    String BUSINESS_ADDRESS = "4";
    String BANK_ACCOUNT = "5";
    String XCASH_RATE = "6";
    String UPLOAD_PHOTOS = "7";
    String PAYMENT = "8";
    String BILLING_INFO = "9";
}
