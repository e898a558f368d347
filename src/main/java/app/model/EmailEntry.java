package app.model;

import h5.c_2;

/**
 * Extends BaseResponse, so each entry also carries its own error flag and message.
 */
public final class EmailEntry extends BaseResponse {
    @c_2("emailid")
    private String email;

    public final String getEmail() {
        return this.email;
    }
}
