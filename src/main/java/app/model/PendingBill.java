/*
 * Holds one unpaid bill as Gson reads it: identity and address text, an amount, a due date, a
 * message and an optional advance.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public final class PendingBill implements Serializable {
    @SerializedName("address")
    private String address;
    /**
     * A primitive, so an absent "amount" reads as 0.0.
     */
    @SerializedName("amount")
    private double amount;
    @SerializedName("duedate")
    private String dueDate;
    @SerializedName("message")
    private String message;
    @SerializedName("name")
    private String name;
    /**
     * The JSON key contains a space, so it must match "service no" exactly.
     */
    @SerializedName("service no")
    private String serviceNo;
    /** An advance the consumer may pay; absent (null) for an ordinary bill. */
    @SerializedName("advanceAmt")
    private Double advanceAmount;

    public final String getAddress() {
        return this.address;
    }

    public final double getAmount() {
        return this.amount;
    }

    public final String getDueDate() {
        return this.dueDate;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getName() {
        return this.name;
    }

    public final String getServiceNo() {
        return this.serviceNo;
    }

    /**
     * May return null, and unboxing it into a double without a check throws NullPointerException.
     */
    public final Double getAdvanceAmount() {
        return this.advanceAmount;
    }
}
