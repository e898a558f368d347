package com.galmelia.tangedco;

import app.complaint.model.ComplaintData;

import java.util.List;

import m5.TypeToken;

public final class MasterInfoListTypeToken
        extends TypeToken<List<ComplaintData>> {

    MasterInfoListTypeToken() { }
}
