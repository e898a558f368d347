// Stand-in for com.google.android.libraries.places.api.net.PlacesClient (Places SDK): a type only.
package com.google.android.libraries.places.api.net;

public interface PlacesClient {
}
