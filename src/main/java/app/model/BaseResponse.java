/*
 * Supplies the status fields shared by every response model that extends it: an error flag, a
 * message and a view number, all read-only once Gson fills them.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class BaseResponse implements Serializable {
    /**
     * If the JSON has no "iserr" key, this keeps 1.
     */
    @SerializedName("iserr")
    private int errorFlag = 1;
    @SerializedName("message")
    private String message;
    @SerializedName("view")
    private int view;

    public final String getMessage() {
        return this.message;
    }

    public final int getErrorFlag() {
        return this.errorFlag;
    }

    public final int getView() {
        return this.view;
    }

    /**
     * True only for flag 0 or 2. The initial value 1 reads as a failure.
     */
    public final boolean isSuccess() {
        int i = this.errorFlag;
        return i == 0 || i == 2;
    }
}
