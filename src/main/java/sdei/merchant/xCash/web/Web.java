/*
 * Holds the endpoint strings shared by the Retrofit API interfaces. Constants inside an annotation
 * type are implicitly public static final compile-time constants, which is what lets them appear
 * in annotation values such as @GET(Web.Path.LOGIN). Path values without a scheme are relative and
 * resolve against BASE_URL. Most of them prepend the MERCHANT segment, so LOGIN becomes
 * merchant/login under the api/ root. URLs keeps full page addresses alongside short page keys.
 */
package sdei.merchant.xCash.web;

/**
 * Basic interface to hold Web Urls
 */
@SuppressWarnings("ALL")
public @interface Web {
    /**
     * The nested type is always reached as Web.Path, which keeps it apart from retrofit2.http.Path
     * imported in the same API files.
     */
    @interface Path {
        /**
         * The trailing slash matters because Retrofit requires a base URL ending in '/'. Relative
         * paths such as merchant/login are then appended after api/ rather than replacing it.
         */
        String BASE_URL = "https://merchant-api.example/api/";
        /*
         * 1) Authentication API
         * */
        String MERCHANT = "merchant/";
        /**
         * Both checkIfExistEmail and checkIfExistPhone post to this one path and differ only in
         * sending an email or a phone_number field. SEND_OTP below is reused the same way by
         * sendOtpEmail and sendOtpPhone.
         */
        String CHECKEMAILPHONE = MERCHANT + "checkEmailPhone";
        String SEND_OTP = MERCHANT + "sendotp";
        String VERIFYOTP = MERCHANT + "verifyotp";
        String SET_PASSWORD = MERCHANT + "setPassword";
        String FORGOT_PASSWORD = MERCHANT + "forgotPassword";
        String SIGN_UP = MERCHANT + "signup";
        String LOGIN = MERCHANT + "login";
        String LOGOUT = MERCHANT + "logout";
        String changePin = MERCHANT + "changePin";
        /*
         * 2) Profile API
         * */
        String EDIT_PROFILE = MERCHANT + "editProfile";
        /*
         * 3) Business profile API
         * */
        String BUSINESS_PROFILE = MERCHANT + "business_profile";
        String ORGANIZATION_TYPES = MERCHANT + "organization_types";
        String CATEGORY_TAGS = MERCHANT + "category_tags";
        /**
         * These three lack the MERCHANT prefix, so they resolve directly under the api/ root, for
         * example get_province rather than merchant/get_province.
         */
        String GET_PROVINCE = "get_province";
        String GET_DISTRICTS = "get_districts";
        String GET_SUB_DISTRICTS = "get_sub_districts";
        String SAVE_CUSTOM_SUB_DISTRICT = MERCHANT + "save_custom_sub_district";
        String SAVE_BUSINESS_PROFILE = MERCHANT + "save_business_profile";
        String BUSINESS_CONTACT = MERCHANT + "business_contact";
        String SAVE_BUSINESS_CONTACT = MERCHANT + "save_business_contact";
        String BUSINESS_ADDRESSES = MERCHANT + "business_addresses";
        String SAVE_BUSINESS_ADDRESSES = MERCHANT + "save_business_addresses";
        String UPLOAD_COVER = MERCHANT + "upload_cover";
        String UPLOAD_LOGO = MERCHANT + "upload_logo";
        String BANK_DETAILS = MERCHANT + "bank_details";
        String SAVE_BANK_DETAILS = MERCHANT + "save_bank_details";
        String ORGANISATION_CATEGORIES = MERCHANT + "organization_categories";
        String GET_COVER_IMAGE = MERCHANT + "get_cover_image";
        String DELETE_COVER_IMAGE = MERCHANT + "delete_cover_image";
        String APPLY_XCASH_SERVICE = MERCHANT + "apply_xcash_service";
        /*
         * 4) Cashback API
         * */
        String CASHBACK_RATE = MERCHANT + "cashback_rate";
        String SAVE_CASHBACK_RATE = MERCHANT + "save_cashback_rate";
        /*
         * 5) Ads API
         * */
        String PLAN = MERCHANT + "plans";
        /**
         * SAVE_AD and SAVE_AD_TEMP each back two request styles in AdsPromotionAPI. One is a
         * multipart upload carrying media parts, and the other is a form-encoded call that sends
         * only id, plan, type and promo-code fields.
         */
        String SAVE_AD = MERCHANT + "save_ad";
        String SAVE_AD_TEMP = MERCHANT + "save_ad_temp";
        String RENEW_AD = MERCHANT + "renew_ad";
        String LIST_OF_ADS = MERCHANT + "listOfAds";
        String VERIFYCITIZENID = MERCHANT + "verifyCitizenId";
        String GETSUMMARYOFTRANSACTIONS = MERCHANT + "getSummaryOfTransactions";
        String CHECK_QUESTIONNAIRES = MERCHANT + "check_questionnaires";
        String CHECK_QUESTIONNAIRES_DATA = MERCHANT + "check_questionnaires_data";
        String ADSDIRECTPAY = MERCHANT + "adsDirectPay";
        /*
         * 6) Business Performance API
         * */
        String BUSINESSPERFORMANCE = MERCHANT + "businessPerformance";
        String XPOINTSSUMMARY = MERCHANT + "xPointsSummary";
        /*
         * 7) Advertising Performance API
         * */
        String ADVERTISINGPERFORMANCE = MERCHANT + "advertisingPerformance";
        /*
         * 8) Home
         * */
        String LISTOFPROMOTIONS = MERCHANT + "listOfPromotions";
        String LISTOFBANKS = MERCHANT + "listOfBanks";
        String banks = MERCHANT + "banks";
        String GETTOPCOLLECTEDADS = MERCHANT + "getTopCollectedAds";
        String SETDEFAULTBANKACCOUNT = MERCHANT + "setDefaultBankAccount";
        String ONLINEPAYMENTPULLUP = MERCHANT + "onlinePaymentPullUp";
        String GETPAYMENTMETHODBANKS = MERCHANT + "getPaymentMethodBanks";
        String GETBANKSERVICES = MERCHANT + "getBankServices";
        String PAYMENTVIAONLINEBANKING = MERCHANT + "paymentViaOnlineBanking";
        String XCASHRATEPULLUP = MERCHANT + "xCashRatePullUp";
        String DEPOSITPULLUP = MERCHANT + "depositPullUp";
        String WITHDRAWPULLUP = MERCHANT + "withdrawPullUp";
        /*
         * 9) Notification List
         * */
        String GETNOTIFICATIONS = MERCHANT + "getNotifications";
        String SAVEPAYMENTOPTION = MERCHANT + "savePaymentOption";

        /*
         * 10) Points
         * */
        String GETXCASHPOINTS = MERCHANT + "getXcashPoints";
        String GETTRANSACTIONS = MERCHANT + "getTransactions";
        String DEPOSIT = MERCHANT + "deposit";
        String WITHDRAWSHOWAMOUNT = MERCHANT + "withdrawShowAmount";
        String LISTOFPAYMENTMETHODS = MERCHANT + "listOfPaymentMethods";
        String WITHDRAW = MERCHANT + "withdraw";
        String SETDEFAULTSHOP = MERCHANT + "setDefaultShop";
        /**
         * Unlike the other Path entries, these three carry a scheme and host, so they are complete
         * addresses rather than paths relative to BASE_URL. They point at PHP pages outside the
         * api/ root.
         */
        String AD_WEBPAY = "https://merchant-api.example//SCB/WebPay/ads_deposit.php";
        String WEBPAY = "https://merchant-api.example//SCB/WebPay/deposit.php";
        String INVOICEWEBPAY = "https://merchant-api.example//SCB/WebPay/invoice_deposit.php";

        /*
         * 11) Advertisement/Promotion
         * */
        String PROMOTIONDETAIL = MERCHANT + "promotionDetail";
        String VERIFYPROMOCODE = MERCHANT + "verifyPromoCode";
        String REGISTRATIONDIRECTPAY = MERCHANT + "registrationDirectPay";
        String INVOICEDIRECTPAY = MERCHANT + "invoiceDirectPay";
        String DIRECTPAY = MERCHANT + "directPay";
        String SAVE_SHOP = MERCHANT + "save_shop";
        /*
         * 12) To get shop locations
         * */
        String GETHEADBUSINESSADDRESS = MERCHANT + "getHeadBusinessAddress";
        String UPDATE_BUSINESS_ADDRESS = MERCHANT + "update_business_address";
        String SAVEHEADOFFICEADDRESS = MERCHANT + "saveHeadOfficeAddress";
        String PAYINVOICEBYPOINTS = MERCHANT + "payInvoiceByPoints";
        String DELETE_BUSINESS_ADDRESSES = MERCHANT + "delete_business_addresses";
        /*
         * 12) To get merchant details
         * */
        String GETMERCHANTDETAIL = MERCHANT + "getMerchantBasicInfo";
        String CHECKMERCHANTBALANCE = MERCHANT + "checkMerchantBalance";
        /*
         * 13) To save the promotion
         * */
        String REPORTTRANSACTION = MERCHANT + "reportTransaction";
        String SAVE_PROMOTION = MERCHANT + "save_promotion";
        String renew_promotion = MERCHANT + "renew_promotion";
        /*
         * QR code
         * */
        String SCAN = MERCHANT + "scan";
        String CONSUMERPRESENTQRCODE = MERCHANT + "consumerPresentQRCode";
        String COLLECT = MERCHANT + "collect";
        String GENERATEQFPAYQR = MERCHANT + "generateQFPayQR";
        String VERIFYQR = MERCHANT + "verifyQR";
        /*
         * Contact Info
         * */
        String GET_BILLING_INFORMATION = MERCHANT + "get_billing_information";
        String SAVE_BILLING_INFORMATION = MERCHANT + "save_billing_information";
        String CONTACT_INFORMATION = MERCHANT + "contact_information";
        String SAVE_CONTACT_INFORMATION = MERCHANT + "save_contact_information";

        String DEPOSIT_SLAB = MERCHANT + "deposit_slab";
        String UPDATE_DEPOSIT_SLAB = MERCHANT + "update_deposit_slab";
        String APPUPDATE = MERCHANT + "appUpdate";
        /*
         * Invoice history
         * */
        String INVOICESHISTORY = MERCHANT + "invoicesHistory";
        String LISTOFPENDINGINVOICES = MERCHANT + "listOfPendingInvoices";
        String LISTOFDEPOSITBANKS = MERCHANT + "listOfDepositBanks";
        String GETBILLINGINFORMATION = MERCHANT + "getBillingInformation";
        String CUSTOMER_CASHBACK_RATE = MERCHANT + "customer_cashback_rate";
        /**
         * This is not the same as URLs.FAQ: this is the API path merchant/faq used by getFAQ,
         * while URLs.FAQ is the bare key faq.
         */
        String FAQ = MERCHANT + "faq";
        String CONTACT_US = MERCHANT + "contact";
        String CMS_PAGES = MERCHANT + "{page}";
        String CONTACT_SUBJECT = MERCHANT + "contactSubject";
        String WITHDRAWHISTORY = MERCHANT + "withdrawHistory";
    }

    /**
     * Holds site page addresses and bare page keys; unlike Path, nothing here is prefixed with
     * MERCHANT or joined with BASE_URL in this file.
     */
    @interface URLs {
        /**
         * The short keys here, such as howto, aboutus, privacy, faq and terms, are bare
         * identifiers, not addresses, since none carries a scheme or host.
         */
        String LINK_TO_HOW = "howto";
        /**
         * Each _EN variant differs from its partner only by an added en path segment, giving a
         * language-specific page for the same content.
         */
        String HOWTO_URL = "https://www.loyalty.example/how-to-use/xpoint";
        String HOWTO_URL_EN = "https://www.loyalty.example/en/how-to-use/xpoint";
        String ABOUT_US = "aboutus";
        String PRIVACY_POLICY = "privacy";
        String FACEBOOK_PAGE = "https://www.facebook.com/loyaltypage/";
        String FAQ = "faq";
        String FAQ_URL = "https://www.loyalty.example/faq/shop";
        String FAQ_URL_EN = "https://www.loyalty.example/en/faq/shop";
        /**
         * Both contact-us addresses end in a fragment anchor on the site's home page, so a browser
         * scrolls to the contact section instead of loading a separate page.
         */
        String CONTACT_US_URL = "https://www.loyalty.example/#contact-us-content";
        String CONTACT_US_URL_EN = "https://www.loyalty.example/en#contact-us-content";
        String TERMS = "terms";
    }
}
