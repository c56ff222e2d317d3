/*
 * Declares the merchant payment, QR and transaction endpoints as a Retrofit service, where a
 * Retrofit instance turns each method into an HTTP call and parses the reply into BaseModel
 * wrapping the stated payload type. Each method returns an RxJava Observable, so no request is
 * sent until a caller subscribes, and each new subscription sends the request again. Relative
 * paths resolve against the Retrofit base URL. The three web-pay methods carry a full URL instead,
 * so they go to a separate payment host.
 */
package sdei.merchant.xCash.web.apiInterface;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import sdei.merchant.xCash.features.history.HistoryListingModel;
import sdei.merchant.xCash.features.home.deposit.invoices.PayInVoiceModel;
import sdei.merchant.xCash.features.home.deposit.newDeposit.DepositBankModel;
import sdei.merchant.xCash.features.home.deposit.newDeposit.showCardList.AccountListModel;
import sdei.merchant.xCash.features.home.present.QrCodeModel;
import sdei.merchant.xCash.features.home.transactionList.TransactionHistoryInput;
import sdei.merchant.xCash.features.home.transactionList.summary.SummaryModel;
import sdei.merchant.xCash.web.model.BaseModel;
import sdei.merchant.xCash.web.model.DepositModel;
import sdei.merchant.xCash.web.model.MerchantDetailsModel;
import sdei.merchant.xCash.web.model.ScanRequestModel;
import sdei.merchant.xCash.web.model.TransactionWithCountModel;
import sdei.merchant.xCash.web.model.XcashPoints;

public interface QrCodeAPI {

    /**
     * Takes no arguments and returns the payload as a QrCodeModel.
     */
    @GET("merchant/collect")
    Observable<BaseModel<QrCodeModel>> getQrCode();


    @GET("merchant/getMerchantBasicInfo")
    Observable<BaseModel<MerchantDetailsModel>> getMerchantBasicInfo();

    /**
     * Form-encoded POST that sends the amount string exactly as the caller formatted it. The
     * payload is typed only as Object, so callers get no typed data beyond the BaseModel wrapper.
     */
    @FormUrlEncoded
    @POST("merchant/checkMerchantBalance")
    Observable<BaseModel<Object>> checkMerchantBalance(@Field("amount") String amount);

    @POST("merchant/scan")
    Observable<BaseModel<Object>> scan(@Body ScanRequestModel scanRequestModel);
    /**
     * Sends amount, points and invoice id as strings under the server's snake_case field names.
     * Retrofit leaves a null argument out of the form body rather than sending it empty.
     */
    @FormUrlEncoded
    @POST("merchant/payInvoiceByPoints")
    Observable<BaseModel<Object>> payInvoiceByPoints(@Field("amount") String amount, @Field("redeemed_points") String points, @Field("invoice_id") String invoiceId);


    /**
     * Uses the same TransactionHistoryInput body as withdrawHistory and invoicesHistory, but this
     * one returns a TransactionWithCountModel while those two return a bare list.
     */
    @POST("merchant/getTransactions")
    Observable<BaseModel<TransactionWithCountModel>> getTransactions(@Body TransactionHistoryInput input);

    @GET("merchant/listOfDepositBanks")
    Observable<BaseModel<List<AccountListModel>>> listOfDepositBanks();

    /**
     * Sends the account id in the form field named id.
     */
    @FormUrlEncoded
    @POST("merchant/setDefaultBankAccount")
    Observable<BaseModel<Object>> setDefaultBankAccount(@Field("id") String id);

    @POST("merchant/withdrawHistory")
    Observable<BaseModel<List<HistoryListingModel>>> withdrawHistory(@Body TransactionHistoryInput input);

    @POST("merchant/invoicesHistory")
    Observable<BaseModel<List<HistoryListingModel>>> invoicesHistory(@Body TransactionHistoryInput input);

    @GET("merchant/listOfPendingInvoices")
    Observable<BaseModel<List<PayInVoiceModel>>> listOfPendingInvoices();

    /**
     * Posts the scanned QR text in the field qr_code_value.
     */
    @FormUrlEncoded
    @POST("merchant/verifyQR")
    Observable<BaseModel<Object>> verifyQR(@Field("qr_code_value") String value);

    /**
     * Invoice variant of directPay. It sends the same amount, deposit_fee and account_id fields
     * and adds redeemed_points and invoice_id.
     */
    @FormUrlEncoded
    @POST("merchant/invoiceDirectPay")
    Observable<BaseModel<Object>> invoiceDirectPay(@Field("amount") String amount, @Field("redeemed_points") String points, @Field("deposit_fee") String fee
            , @Field("account_id") String accountId, @Field("invoice_id") String inVoiceId);

    @FormUrlEncoded
    @POST("merchant/directPay")
    Observable<BaseModel<Object>> directPay(@Field("amount") String amount, @Field("deposit_fee") String fee
            , @Field("account_id") String accountId);

    /**
     * Because the URL is absolute, Retrofit ignores the base URL for this call. The gateway must
     * still answer in the BaseModel JSON shape, or the converter fails the Observable with an
     * error.
     */
    @FormUrlEncoded
    @POST("https://paygate.example//SCB/WebPay/deposit.php")
    Observable<BaseModel<Object>> webPay(@Field("amount") String amount, @Field("deposit_fee") String fee);

    @FormUrlEncoded
    @POST("merchant/withdraw")
    Observable<BaseModel<Object>> withdraw(@Field("amount") String amount);

    /**
     * Sends the DepositModel as the serialized request body.
     */
    @POST("merchant/deposit")
    Observable<BaseModel<Object>> deposit(@Body DepositModel model);

    @GET("merchant/getSummaryOfTransactions")
    Observable<BaseModel<List<SummaryModel>>>  getSummaryOfTransactions();

    @GET("merchant/listOfPaymentMethods")
    Observable<BaseModel<List<DepositBankModel>>>  listOfPaymentMethods();

    /**
     * Returns DepositBankModel entries for the chosen payment_method_id.
     */
    @FormUrlEncoded
    @POST("merchant/getPaymentMethodBanks")
    Observable<BaseModel<List<DepositBankModel>>> getPaymentMethodBanks(@Field("payment_method_id") String methodID);

    /**
     * The parameter named methodID is sent as the form field bank_id.
     */
    @FormUrlEncoded
    @POST("merchant/getBankServices")
    Observable<BaseModel<List<DepositBankModel>>> getBankServices(@Field("bank_id") String methodID);

    @GET("merchant/listOfBanks")
    Observable<BaseModel<List<DepositBankModel>>>  getListOfBanks();

    @GET("merchant/registrationDirectPay")
    Observable<BaseModel<Object>>  registrationDirectPay();

    /**
     * Sends seven form fields. invoice_ids is a single string, so several invoice ids must be
     * joined by the caller before the call.
     */
    @FormUrlEncoded
    @POST("merchant/paymentViaOnlineBanking")
    Observable<BaseModel<Object>>  paymentViaOnlineBanking(@Field("amount") String amount, @Field("web_banks") String pBankCode, @Field("deposit_fee") String depositFee
            , @Field("invoice_ids") String invoiceIds, @Field("redeemed_points") String redeemedPoints, @Field("ad_id") String adId, @Field("transaction_id") String transactionId);

    /**
     * Absolute-URL gateway call like webPay, adding the redeemed_points and invoice_id fields.
     */
    @FormUrlEncoded
    @POST("https://paygate.example//SCB/WebPay/invoice_deposit.php")
    Observable<BaseModel<Object>> invoiceWebPay(@Field("amount") String amount, @Field("redeemed_points") String points, @Field("deposit_fee") String fee
            , @Field("invoice_id") String inVoiceId);

    /**
     * Absolute-URL gateway call that sends transaction_id and ad_id alongside the amount and fee.
     */
    @FormUrlEncoded
    @POST("https://paygate.example//SCB/WebPay/ads_deposit.php")
    Observable<BaseModel<Object>> adsWebPay(@Field("amount") String amount, @Field("deposit_fee") String fee
            , @Field("transaction_id") String transactionId, @Field("ad_id") String adId);

    /**
     * Ad variant of directPay, which adds transaction_id and ad_id to the amount, fee and account
     * fields.
     */
    @FormUrlEncoded
    @POST("merchant/adsDirectPay")
    Observable<BaseModel<Object>> adsDirectPay(@Field("amount") String amount, @Field("deposit_fee") String fee
            , @Field("account_id") String accountId, @Field("transaction_id") String transactionId
            , @Field("ad_id") String adId);


    /**
     * Posts an auth_code, amount and type. The reply payload is untyped.
     */
    @FormUrlEncoded
    @POST("merchant/consumerPresentQRCode")
    Observable<BaseModel<Object>> consumerPresentQRCode(@Field("auth_code") String code, @Field("amount") String amount, @Field("type") String type);

    /**
     * The payload here is typed as String, so the data value is read directly as text.
     */
    @FormUrlEncoded
    @POST("merchant/generateQFPayQR")
    Observable<BaseModel<String>> generateQFPayQR(@Field("amount") String amount, @Field("type") String type);

    /**
     * Looks up an XcashPoints payload by the customer's QR value sent as customer_qr_code.
     */
    @FormUrlEncoded
    @POST("merchant/getXcashPoints")
    Observable<BaseModel<XcashPoints>> getXcashPoints(@Field("customer_qr_code") String customerQrCode);

    /**
     * Sends only the transaction_id, and the reply payload is untyped.
     */
    @FormUrlEncoded
    @POST("merchant/reportTransaction")
    Observable<BaseModel<Object> >reportTransaction(@Field("transaction_id") String transactionId);

}
