/*
 * Carries one payment-method entry as a code and a description. It is built either by the
 * constructor or by Gson from the keys "Code", "Description" and "image".
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;
public final class BankInfo implements Serializable {
    /**
     * The constructor never sets this field and there is no setter, so it stays null unless
     * deserialization fills it.
     */
    @SerializedName("image")
    private String image;
    @SerializedName("Code")
    private final String code;
    @SerializedName("Description")
    private final String description;

    /**
     * Throws on a null code or name before any field is set.
     */
    public BankInfo(String bankCode, String bankName) {
        Intrinsics.checkNotNullParameter(bankCode, "bankCode");
        Intrinsics.checkNotNullParameter(bankName, "bankName");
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
