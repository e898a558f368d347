/*
 * Builds the payment request body under the keys Paydetail, Bank and Mob, with each bill nested in
 * ConsumerBill's own key names.
 */
package com.galmelia.tangedco.services.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Keep
public class PayBillRequest implements Serializable {

        @SerializedName("Paydetail")
        private List<ConsumerBill> payDetail;

        @SerializedName("Bank")
        private String bankCode;

        @SerializedName("Mob")
        private String mobileType;

        /**
         * Keeps the given list itself rather than a copy, so later edits to it show in the output.
         */
        public PayBillRequest(List<ConsumerBill> payDetail, String bankCode, String mobileType) {
            this.payDetail = payDetail;
            this.bankCode = bankCode;
            this.mobileType = mobileType;
        }
}
