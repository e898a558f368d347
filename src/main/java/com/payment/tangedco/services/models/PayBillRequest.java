/*
 * Bundles the bills to pay with a bank code and mobile details, which Gson writes under the keys
 * shown.
 */
package com.payment.tangedco.services.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
@Keep
public final class PayBillRequest implements Serializable {
  @SerializedName("Paydetail")
  private final List<ConsumerBill> payDetail;
  @SerializedName("Bank")
  private final String bankCode;
  @SerializedName("Mob")
  private final String mobileType;
  @SerializedName("mobno")
  private final String mobno;

  /**
   * Throws on a null argument before any field is set. The list is stored as given, not copied, so
   * later changes the caller makes to it show up in the request.
   */
  public PayBillRequest(List<ConsumerBill> payDetail, String bankCode, String mobileType, String mobno) {
    super();
    Intrinsics.checkNotNullParameter(payDetail, "payDetail");
    Intrinsics.checkNotNullParameter(bankCode, "bankCode");
    Intrinsics.checkNotNullParameter(mobileType, "mobileType");
    Intrinsics.checkNotNullParameter(mobno, "mobno");
    this.payDetail = payDetail;
    this.bankCode = bankCode;
    this.mobileType = mobileType;
    this.mobno = mobno;
  }
}
