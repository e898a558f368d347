package app.net;

import db.c_2;
import db.e_2;
import db.o_2;

/**
 * Paths are relative to the base URL set in ApiClient. Every call yields the raw encoded response
 * string for ApiCall to decode.
 */
public interface ApiService {
    /**
     * Takes no payload, so no form field is sent.
     */
    @o_2("logoutmobapp")
    public u8.e_2<String> logoutmb();

    /**
     * Endpoints with a parameter send the whole payload as the single field named Qin.
     */
    @e_2
    @o_2("billstatusmobapp")
    u8.e_2<String> billstatus(@c_2("Qin") String payload);

    @e_2
    @o_2("receiptlistapp")
    u8.e_2<String> receiptlistapp(@c_2("Qin") String payload);

    @e_2
    @o_2("resendotpapp")
    u8.e_2<String> resendotpapp(@c_2("Qin") String payload);

    @e_2
    @o_2("uemail")
    u8.e_2<String> uemail(@c_2("Qin") String payload);

    @e_2
    @o_2("delapp")
    u8.e_2<String> delapp(@c_2("Qin") String payload);

    @e_2
    @o_2("findconsapp")
    u8.e_2<String> findconsapp(@c_2("Qin") String payload);

    @e_2
    @o_2("transchkapp")
    u8.e_2<String> transchkapp(@c_2("Qin") String payload);

    @e_2
    @o_2("regcomplaintapp")
    u8.e_2<String> regcomplaintapp(@c_2("Qin") String payload);

    /**
     * Same path as delapp above, so both methods reach one endpoint.
     */
    @e_2
    @o_2("delapp")
    u8.e_2<String> delete(@c_2("Qin") String payload);

    @e_2
    @o_2("newuserapp")
    u8.e_2<String> newuserapp(@c_2("Qin") String payload);

    @e_2
    @o_2("forgot")
    u8.e_2<String> forgot(@c_2("Qin") String payload);

    @e_2
    @o_2("uemaildetail")
    u8.e_2<String> uemaildetail(@c_2("Qin") String payload);

    @e_2
    @o_2("addapp")
    u8.e_2<String> addapp(@c_2("Qin") String payload);

    @e_2
    @o_2("receiptmobapp")
    u8.e_2<String> receiptmobapp(@c_2("Qin") String payload);

    @e_2
    @o_2("editprofileapp")
    u8.e_2<String> editprofileapp(@c_2("Qin") String payload);

    @e_2
    @o_2("grouplistapp")
    u8.e_2<String> groupListapp(@c_2("Qin") String payload);

    /**
     * Parameterless, like logoutmb and displayprofiledetailapp.
     */
    @o_2("banklistapp")
    u8.e_2<String> bankListApp();

    @o_2("displayprofiledetailapp")
    u8.e_2<String> displayprofiledetailapp();

    @e_2
    @o_2("billcalmobapp")
    u8.e_2<String> billcalmobapp(@c_2("Qin") String payload);

    @e_2
    @o_2("mappafterbillapp")
    u8.e_2<String> mappafterbillapp(@c_2("Qin") String payload);

    @e_2
    @o_2("billfetchapp")
    u8.e_2<String> bdet(@c_2("Qin") String payload);

    @e_2
    @o_2("confirmaccountapp")
    u8.e_2<String> confirmaccountapp(@c_2("Qin") String payload);

    @e_2
    @o_2("feedbackapp")
    u8.e_2<String> feedbackapp(@c_2("Qin") String payload);

    @e_2
    @o_2("bankurlapp")
    u8.e_2<String> bankurlapp(@c_2("Qin") String payload);

    @e_2
    @o_2("mappapp")
    u8.e_2<String> mappap(@c_2("Qin") String payload);

    @e_2
    @o_2("changepwd")
    u8.e_2<String> changepwd(@c_2("Qin") String payload);

}
