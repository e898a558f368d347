/*
 * Gives Gson the full generic type List<ComplaintData> for reading the cached master list.
 */
package com.galmelia.tangedco;

import app.complaint.model.ComplaintData;

import java.util.List;

import com.google.gson.reflect.TypeToken;
public final class MasterInfoListTypeToken
        extends TypeToken<List<ComplaintData>> {

    MasterInfoListTypeToken() { }
}
