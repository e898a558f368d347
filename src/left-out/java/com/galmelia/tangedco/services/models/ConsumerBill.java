/*
 * Holds one consumer's bill record as parsed from JSON by Gson, with each field bound to the key
 * in its @SerializedName rather than to its own name. Gson fills the private fields by reflection,
 * so the class needs no constructor or setters, and callers read values through plain getters.
 * @Keep stops the code shrinker from removing or renaming the class, which reflective parsing
 * depends on. Serializable lets a record pass through Java serialization, and PayBillRequest nests
 * a list of these records in its own output.
 */
package com.galmelia.tangedco.services.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class ConsumerBill implements Serializable {

    /**
     * The annotation strings, not the field names, must match the server's JSON keys, so a field
     * can be renamed freely but changing a key string breaks the mapping.
     */
    @SerializedName("address")
    private String address;

    @SerializedName("accCode")
    private String accCode;

    @SerializedName("installPos")
    private String installPos;

    /**
     * Boxed, unlike the int amounts, so it stays null when the key is absent or null in the JSON,
     * and getAmount then returns null.
     */
    @SerializedName("amount")
    private Double amount;

    /**
     * Primitive int fields stay 0 when their key is missing, so a missing value cannot be told
     * apart from a real zero.
     */
    @SerializedName("avlamount")
    private int avlAmount;

    @SerializedName("balamount")
    private int balAmount;

    @SerializedName("billno")
    private String billNo;

    @SerializedName("cuscode")
    private String cusCode;

    @SerializedName("duedate")
    private String dueDate;

    @SerializedName("message")
    private String message;

    @SerializedName("reason")
    private String reason;

    @SerializedName("rtype")
    private String rType;

    @SerializedName("calamount")
    private String calAmount;

    @SerializedName("mobileno")
    private String mobileNo;

    @SerializedName("cname")
    private String cName;

    @SerializedName("etax")
    private int eTax;

    @SerializedName("subsidy")
    private int subsidy;

    @SerializedName("rapdrp")
    private String rapdrp;

    @SerializedName("dishonourFlag")
    private String dishonourFlag;

    @SerializedName("advanceAmt")
    private int advanceAmt;

    @SerializedName("ddate")
    private String dDate;

    @SerializedName("mail")
    private String mail;

   @SerializedName("oldsubsidy")
    private int oldSubsidy;

    @SerializedName("newsubsidy")
    private int newSubsidy;

    @SerializedName("radviceNo")
    private String rAdviceNo;

    @SerializedName("rbillno")
    private String rBillNo;

    @SerializedName("adviceNo")
    private String adviceNo;

    @SerializedName("status")
    private String status;

    @SerializedName("tension")
    private String tension;


    @SerializedName("slip")
    private String slip;

    @SerializedName("billMonth")
    private String billMonth;

    @SerializedName("billYear")
    private String billYear;



    /**
     * The only setter in the class; it replaces the parsed advanceAmt, so getAdvanceAmt returns
     * the value set here, and the new value goes out with the record when it is serialized again.
     */
    public void setAdvanceAmount(int advanceAmount) {
        this.advanceAmt = advanceAmount;
    }

    public String getBillMonth() {
        return billMonth;
    }

    public String getBillYear() {
        return billYear;
    }


    public String getStatus() {
        return status;
    }

    public String getTension() {
        return tension;
    }

    public String getSlip() {
        return slip;
    }


    public String getAdviceNo() {
        return adviceNo;
    }

    public String getCalAmount() {
        return calAmount;
    }

    /**
     * Unboxing this result into a double throws NullPointerException when the amount was missing.
     */
    public Double getAmount() {
        return amount;
    }

    public String getDishonourFlag() {
        return dishonourFlag;
    }

    public String getAddress() {
        return address;
    }

    public String getRapdrp() {
        return rapdrp;
    }

    public int getAvlAmount() {
        return avlAmount;
    }

    public int getBalAmount() {
        return balAmount;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getAccCode() {
        return accCode;
    }

    public String getCusCode() {
        return cusCode;
    }

    public String getDueDate() {
        return dueDate;
    }

    public int getAdvanceAmt() {
        return advanceAmt;
    }

    public String getInstallPos() {
        return installPos;
    }

    public String getMessage() {
        return message;
    }

    public String getReason() {
        return reason;
    }

    public String getrType() {
        return rType;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getcName() {
        return cName;
    }

    public int geteTax() {
        return eTax;
    }

    public int getSubsidy() {
        return subsidy;
    }

    public String getdDate() {
        return dDate;
    }

    public int getOldSubsidy() {
        return oldSubsidy;
    }

    public int getNewSubsidy() {
        return newSubsidy;
    }

    public String getrAdviceNo() {
        return rAdviceNo;
    }

    public String getrBillNo() {
        return rBillNo;
    }

    public String getMail() {
        return mail;
    }
}
