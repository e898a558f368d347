/*
 * Holds one electricity bill as Gson reads it from JSON, with each field bound to its key by
 * @SerializedName, so field names can differ from the keys. Apart from the advance amount, which
 * can be set afterwards, the object is read-only through final getters. It is Serializable so that
 * bills can be carried in a PayBillRequest list, which writes them out again under the same keys.
 */
package com.payment.tangedco.services.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

@Keep
public final class ConsumerBill implements Serializable {
    /**
     * Gson leaves every reference field null when its key is missing; the primitive and
     * initialised fields noted below behave differently.
     */
    @SerializedName("message")
    private String message;
    /**
     * A primitive double, so a missing "balamount" key leaves 0.0 rather than null, unlike amount
     * below.
     */
    @SerializedName("balamount")
    private double balAmount;
    @SerializedName("tension")
    private String tension;
    @SerializedName("tariff")
    private String tariff;
    @SerializedName("mobileno")
    private String mobileNo;
    @SerializedName("readstatus")
    private String  readstatus;
    @SerializedName("rtype")
    private String  rType;
    @SerializedName("meter_no")
    private String  meter_no;
    @SerializedName("reason")
    private String  reason;
    @SerializedName("status")
    private String  status;
    @SerializedName("billid")
    private String  billid;
    @SerializedName("pfpenalty")
    private String  pfpenalty;
    @SerializedName("calamount")
    private String  calAmount;
    @SerializedName("wd")
    private String  wd;
    @SerializedName("md")
    private String  md;
    @SerializedName("mdpenalty")
    private String  mdpenalty;
    @SerializedName("pf")
    private String  pf;
    @SerializedName("cc")
    private String  cc;
    @SerializedName("duedate")
    private String  dueDate;
    @SerializedName("etax")
    private String  eTax;
    @SerializedName("rbillno")
    private String  rBillNo;
    /**
     * A boxed Double, so it stays null when "amount" is absent. Unboxing getAmount() into a double
     * would then throw NullPointerException.
     */
    @SerializedName("amount")
    private Double amount;
    @SerializedName("billdate")
    private String  billdate;
    @SerializedName("billYear")
    private String  billYear;
    @SerializedName("billMonth")
    private String  billMonth;
    @SerializedName("cname")
    private String  cName;
    @SerializedName("billno")
    private String  billNo;
    /**
     * A primitive int, so a missing key leaves 0. A JSON value with a fraction, such as 12.5,
     * makes Gson fail to parse the whole bill. The same holds for oldSubsidy, subsidy and
     * newSubsidy.
     */
    @SerializedName("avlamount")
    private int avlAmount;
    @SerializedName("oldsubsidy")
    private int  oldSubsidy;
    @SerializedName("et")
    private String  et;
    @SerializedName("adjustamt")
    private String  adjustamt;
    @SerializedName("mail")
    private String  mail;
    @SerializedName("installPos")
    private String  installPos;
    @SerializedName("slip")
    private String  slip;
    /**
     * subsidy, oldSubsidy and newSubsidy are three separate keys; none is derived from the others
     * here.
     */
    @SerializedName("subsidy")
    private int subsidy;
    @SerializedName("rapdrp")
    private String  rapdrp;
    /**
     * Starts at 0, so a bill parsed without an "advanceAmt" key reports 0 through getAdvanceAmt()
     * instead of null. This works because Gson builds the object through the class's implicit
     * no-argument constructor, which runs the initialiser.
     */
    @SerializedName("advanceAmt")
    private Integer advanceAmt = 0;
    /**
     * A separate field from advanceAmt. JSON keys are case-sensitive, so "advanceamt" and
     * "advanceAmt" are read independently, one as text and one as an integer.
     */
    @SerializedName("advanceamt")
    private String  advanceamt;
    @SerializedName("ddate")
    private String  dDate;
    @SerializedName("assunit")
    private String  assunit;
    @SerializedName("address")
    private String  address;
    @SerializedName("billcycle")
    private String  billcycle;
    @SerializedName("cuscode")
    private String  cusCode;
    @SerializedName("newsubsidy")
    private int newSubsidy;
    @SerializedName("kwend_meter")
    private String  kwend_meter;
    @SerializedName("accCode")
    private String  accCode;
    @SerializedName("kvahend_meter")
    private String  kvahend_meter;
    @SerializedName("kwstart_meter")
    private String  kwstart_meter;
    @SerializedName("kvahstart_meter")
    private String  kvahstart_meter;
    @SerializedName("fc")
    private String  fc;
    @SerializedName("dishonourFlag")
    private String dishonourFlag;
    @SerializedName("radviceNo")
    private String rAdviceNo;
    @SerializedName("adviceNo")
    private String adviceNo;

    public final String getKwend_meter() {
        return kwend_meter;
    }

    public final String getKvahend_meter() {
        return kvahend_meter;
    }

    public final String getKvahstart_meter() {
        return kvahstart_meter;
    }

    public final String getKwstart_meter() {
        return kwstart_meter;
    }

    public final String getAccCode() {
        return accCode;
    }

    public final String getFc() {
        return fc;
    }

    public final String getInstallPos() {
        return installPos;
    }

    public final String getSlip() {
        return slip;
    }

    public final int getSubsidy() {
        return subsidy;
    }

    public final String getRapdrp() {
        return rapdrp;
    }

    public final String getAdjustamt() {
        return adjustamt;
    }

    public final String getMail() {
        return mail;
    }

    public final String getCusCode() {
        return cusCode;
    }

    public final String getEt() {
        return et;
    }

    public final int getNewSubsidy() {
        return newSubsidy;
    }

    public final int getOldSubsidy() {
        return oldSubsidy;
    }

    public final String getAssunit() {
        return assunit;
    }

    public final String getAddress() {
        return address;
    }

    public final String getBillcycle() {
        return billcycle;
    }

    public final String getWd() {
        return wd;
    }

    public final String getReason() {
        return reason;
    }

    public final int getAvlAmount() {
        return avlAmount;
    }

    public final String getBillMonth() {  return billMonth; }

    public final String getTariff() {  return tariff; }

    public final String getMessage() { return message; }

    public final Integer getAdvanceAmt() {  return advanceAmt; }

    public final String getAdvanceamt() {  return advanceamt; }

    public final String getTension() { return tension; }

    public final String getMobileNo() {  return mobileNo; }

    /**
     * Returns 0.0 both for a zero balance and for a missing key; the two cannot be told apart
     * here.
     */
    public final double getBalAmount() { return balAmount; }

    public final String getCalAmount() { return calAmount; }

    public final String getBillid() { return billid; }

    public final String getBillNo() { return billNo; }

    public final String getcName() { return cName; }

    public final Double getAmount() {return amount; }

    public final String getBilldate() {  return billdate; }

    public final String getrType() {  return rType; }

    public final String getMeter_no() { return meter_no; }

    public final String getReadstatus() { return readstatus; }

    public final String getStatus() {  return status; }

    public final String getPf() {  return pf; }

    public final String getCc() { return cc; }

    public final String getDueDate() { return dueDate; }

    public final String getPfpenalty() {  return pfpenalty; }

    public final String getMdpenalty() { return mdpenalty; }

    public final String getMd() { return md; }

    public final String getETax() { return eTax; }

    public final String getrBillNo() { return  rBillNo; }

    public final String getBillYear() { return billYear;}

    /**
     * Boxes the int into the same field that setAdvanceAmt writes; either setter replaces the
     * parsed value.
     */
    public final void setAdvanceAmount(final int advanceAmount) {  this.advanceAmt = advanceAmount; }

    /**
     * Accepts null, unlike setAdvanceAmount, and then getAdvanceAmt() returns null.
     */
    public final void setAdvanceAmt(Integer advanceAmt) { this.advanceAmt = advanceAmt; }

    /**
     * Changes only the text field; advanceAmt keeps its value.
     */
    public final void setAdvanceamt(String advanceamt) {  this.advanceamt = advanceamt; }

    public final String getDishonourFlag() {
        return dishonourFlag;
    }

    public final String getAdviceNo() {
        return adviceNo;
    }

    public final String getrAdviceNo() {return rAdviceNo;}

    public final String getdDate() { return dDate; }
}
