package app.model;

import h5.c_2;
import java.io.Serializable;

public class BaseResponse implements Serializable {
    @c_2("iserr")
    private int errorFlag = 1;
    @c_2("message")
    private String message;
    @c_2("view")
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
     * True only for flag 0 or 2. The initial value 1 reads as not an error.
     */
    public final boolean isError() {
        int i = this.errorFlag;
        return i == 0 || i == 2;
    }
}
