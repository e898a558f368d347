package com.galmelia.tangedco.services.models;

import java.io.Serializable;

/**
 * The data payload of a push message (its "message" entry); it travels as an Intent extra.
 */
public class PushMessage implements Serializable {
    private String message;

    public String getMessage() {
        return message;
    }
}
