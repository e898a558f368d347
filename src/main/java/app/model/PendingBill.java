package app.model;

import h5.c_2;
import java.io.Serializable;

public final class PendingBill implements Serializable {
    @c_2("address")
    private String address;
    @c_2("amount")
    private double amount;
    @c_2("duedate")
    private String dueDate;
    @c_2("message")
    private String message;
    @c_2("name")
    private String name;
    /**
     * The key "service no" contains a space and is kept exactly as written. Amount is the only
     * numeric field, and dueDate stays unparsed text.
     */
    @c_2("service no")
    private String serviceNo;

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
}
