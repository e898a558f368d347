// Stand-in for com.google.android.libraries.places.api.model.Place (Places SDK): a place's id and name.
package com.google.android.libraries.places.api.model;

public abstract class Place {
    public abstract String getId();

    public abstract String getName();

    public enum Field {
        ID,
        NAME
    }
}
