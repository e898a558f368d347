package app.model;

import h5.c_2;
import java.io.Serializable;
import x9.h_2;

/**
 * Holds one bank entry. Code and description are fixed at construction; image is not set by the
 * constructor and has no setter.
 */
public final class BankInfo implements Serializable {
    @c_2("image")
    private String image;
    @c_2("Code")
    private final String code;
    @c_2("Description")
    private final String description;

    public BankInfo(String bankCode, String bankName) {
        h_2.e(bankCode, "bankCode");
        h_2.e(bankName, "bankName");
        this.code = bankCode;
        this.description = bankName;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getDescription() {
        return this.description;
    }
}
