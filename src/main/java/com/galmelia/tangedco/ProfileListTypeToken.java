/*
 * Gives Gson the full generic type List<ComplaintRequest> for reading the cached profile list.
 */
package com.galmelia.tangedco;

import app.complaint.model.ComplaintRequest;

import java.util.List;

import com.google.gson.reflect.TypeToken;
public final class ProfileListTypeToken
        extends TypeToken<List<ComplaintRequest>> {

    ProfileListTypeToken() { }
}
