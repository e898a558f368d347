package com.payment.tangedco.services.models;

import androidx.annotation.Keep;

import h5.c_2;

import java.io.Serializable;

/**
 * Keep stops code shrinking from removing or renaming this class and its members. Apart from the
 * advance amounts, this class assigns no field, so the other fields keep their defaults unless an
 * instance is filled by deserialization or reflection.
 */
@Keep
public final class ConsumerBill implements Serializable {
    @c_2("message")
    private String message;
    /**
     * Primitive, so this is 0.0 when never set and can never be null. Compare amount, which is a
     * boxed Double.
     */
    @c_2("balamount")
    private double balAmount;
    @c_2("tension")
    private String tension;
    @c_2("tariff")
    private String tariff;
    @c_2("mobileno")
    private String mobileNo;
    @c_2("readstatus")
    private String  readstatus;
    @c_2("rtype")
    private String  rType;
    @c_2("meter_no")
    private String  meter_no;
    @c_2("reason")
    private String  reason;
    @c_2("status")
    private String  status;
    @c_2("billid")
    private String  billid;
    @c_2("pfpenalty")
    private String  pfpenalty;
    @c_2("calamount")
    private String  calAmount;
    @c_2("wd")
    private String  wd;
    @c_2("md")
    private String  md;
    @c_2("mdpenalty")
    private String  mdpenalty;
    @c_2("pf")
    private String  pf;
    @c_2("cc")
    private String  cc;
    @c_2("duedate")
    private String  dueDate;
    @c_2("etax")
    private String  eTax;
    @c_2("rbillno")
    private String  rBillNo;
    /**
     * Boxed Double, so this may be null. Unboxing getAmount() into a double then throws
     * NullPointerException.
     */
    @c_2("amount")
    private Double amount;
    @c_2("billdate")
    private String  billdate;
    @c_2("billYear")
    private String  billYear;
    @c_2("billMonth")
    private String  billMonth;
    @c_2("cname")
    private String  cName;
    @c_2("billno")
    private String  billNo;
    /**
     * avlAmount, oldSubsidy, subsidy and newSubsidy are primitive ints. An unset value reads as 0
     * and cannot be told apart from a real 0.
     */
    @c_2("avlamount")
    private int avlAmount;
    @c_2("oldsubsidy")
    private int  oldSubsidy;
    @c_2("et")
    private String  et;
    @c_2("adjustamt")
    private String  adjustamt;
    @c_2("mail")
    private String  mail;
    @c_2("installPos")
    private String  installPos;
    @c_2("slip")
    private String  slip;
    @c_2("subsidy")
    private int subsidy;
    @c_2("rapdrp")
    private String  rapdrp;
    /**
     * Starts at 0, but setAdvanceAmt(null) can make it null. Its key differs from the advanceamt
     * key below only by letter case.
     */
    @c_2("advanceAmt")
    private Integer advanceAmt = 0;
    /**
     * A separate String field. Nothing here keeps it in step with advanceAmt.
     */
    @c_2("advanceamt")
    private String  advanceamt;
    @c_2("ddate")
    private String  dDate;
    @c_2("assunit")
    private String  assunit;
    @c_2("address")
    private String  address;
    @c_2("billcycle")
    private String  billcycle;
    @c_2("cuscode")
    private String  cusCode;
    @c_2("newsubsidy")
    private int newSubsidy;
    @c_2("kwend_meter")
    private String  kwend_meter;
    @c_2("accCode")
    private String  accCode;
    @c_2("kvahend_meter")
    private String  kvahend_meter;
    @c_2("kwstart_meter")
    private String  kwstart_meter;
    @c_2("kvahstart_meter")
    private String  kvahstart_meter;
    @c_2("fc")
    private String  fc;
    @c_2("dishonourFlag")
    private String dishonourFlag;
    @c_2("radviceNo")
    private String rAdviceNo;
    @c_2("adviceNo")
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

    /**
     * Returns 0 until a setter changes it, and null after setAdvanceAmt(null).
     */
    public final Integer getAdvanceAmt() {  return advanceAmt; }

    public final String getAdvanceamt() {  return advanceamt; }

    public final String getTension() { return tension; }

    public final String getMobileNo() {  return mobileNo; }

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
     * Boxes the int, so this path never stores null. It writes the same field as setAdvanceAmt.
     */
    public final void setAdvanceAmount(final int advanceAmount) {  this.advanceAmt = advanceAmount; }

    public final void setAdvanceAmt(Integer advanceAmt) { this.advanceAmt = advanceAmt; }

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
