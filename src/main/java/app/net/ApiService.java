/*
 * Declares the backend endpoints as Retrofit POST calls that each return the raw response body as
 * an Observable String. They are meant for the service built by ApiClient.createService and for
 * ApiCall.subscribeAndDecode. Paths are relative to the base URL. Most calls send one form field,
 * Qin, holding a payload string prepared by the caller; three take no arguments and send no form
 * body.
 */
package app.net;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
public interface ApiService {
    @POST("logoutmobapp")
    public io.reactivex.Observable<String> logoutmb();

    @FormUrlEncoded
    @POST("billstatusmobapp")
    io.reactivex.Observable<String> billstatus(@Field("Qin") String payload);

    @FormUrlEncoded
    @POST("receiptlistapp")
    io.reactivex.Observable<String> receiptlistapp(@Field("Qin") String payload);

    @FormUrlEncoded
    @POST("resendotpapp")
    io.reactivex.Observable<String> resendotpapp(@Field("Qin") String payload);

    @FormUrlEncoded
    @POST("uemail")
    io.reactivex.Observable<String> uemail(@Field("Qin") String payload);

    @FormUrlEncoded
    @POST("delapp")
    io.reactivex.Observable<String> delapp(@Field("Qin") String payload);

    @FormUrlEncoded
    @POST("findconsapp")
    io.reactivex.Observable<String> findconsapp(@Field("Qin") String payload);

    @FormUrlEncoded
    @POST("transchkapp")
    io.reactivex.Observable<String> transchkapp(@Field("Qin") String payload);

    @FormUrlEncoded
    @POST("regcomplaintapp")
    io.reactivex.Observable<String> regcomplaintapp(@Field("Qin") String payload);

    /**
     * This posts to the same delapp path as the delapp method above.
     */
    @FormUrlEncoded
    @POST("delapp")
    io.reactivex.Observable<String> delete(@Field("Qin") String payload);

    @FormUrlEncoded
    @POST("newuserapp")
    io.reactivex.Observable<String> newuserapp(@Field("Qin") String payload);

    @FormUrlEncoded
    @POST("forgot")
    io.reactivex.Observable<String> forgot(@Field("Qin") String payload);

    @FormUrlEncoded
    @POST("uemaildetail")
    io.reactivex.Observable<String> uemaildetail(@Field("Qin") String payload);

    @FormUrlEncoded
    @POST("addapp")
    io.reactivex.Observable<String> addapp(@Field("Qin") String payload);

    @FormUrlEncoded
    @POST("receiptmobapp")
    io.reactivex.Observable<String> receiptmobapp(@Field("Qin") String payload);

    @FormUrlEncoded
    @POST("editprofileapp")
    io.reactivex.Observable<String> editprofileapp(@Field("Qin") String payload);

    @FormUrlEncoded
    @POST("grouplistapp")
    io.reactivex.Observable<String> groupListapp(@Field("Qin") String payload);

    @POST("banklistapp")
    io.reactivex.Observable<String> bankListApp();

    @POST("displayprofiledetailapp")
    io.reactivex.Observable<String> displayprofiledetailapp();

    @FormUrlEncoded
    @POST("billcalmobapp")
    io.reactivex.Observable<String> billcalmobapp(@Field("Qin") String payload);

    @FormUrlEncoded
    @POST("mappafterbillapp")
    io.reactivex.Observable<String> mappafterbillapp(@Field("Qin") String payload);

    /**
     * Method names do not always match their paths; bdet calls billfetchapp.
     */
    @FormUrlEncoded
    @POST("billfetchapp")
    io.reactivex.Observable<String> bdet(@Field("Qin") String payload);

    @FormUrlEncoded
    @POST("confirmaccountapp")
    io.reactivex.Observable<String> confirmaccountapp(@Field("Qin") String payload);

    @FormUrlEncoded
    @POST("feedbackapp")
    io.reactivex.Observable<String> feedbackapp(@Field("Qin") String payload);

    @FormUrlEncoded
    @POST("bankurlapp")
    io.reactivex.Observable<String> bankurlapp(@Field("Qin") String payload);

    @FormUrlEncoded
    @POST("mappapp")
    io.reactivex.Observable<String> mappap(@Field("Qin") String payload);

    @FormUrlEncoded
    @POST("changepwd")
    io.reactivex.Observable<String> changepwd(@Field("Qin") String payload);

}
