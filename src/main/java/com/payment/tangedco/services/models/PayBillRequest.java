package com.payment.tangedco.services.models;

import androidx.annotation.Keep;

import h5.c_2;

import java.io.Serializable;
import java.util.List;

import x9.Intrinsics;

@Keep
public final class PayBillRequest implements Serializable {
  /**
   * All fields are final, but the list's contents can still change after construction.
   */
  @c_2("Paydetail")
  private final List<ConsumerBill> payDetail;
  @c_2("Bank")
  private final String bankCode;
  @c_2("Mob")
  private final String mobileType;
  @c_2("mobno")
  private final String mobno;

  /**
   * Every argument is null-checked before any field is set. The list is kept by reference, so
   * later changes the caller makes to it show up in this request.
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
