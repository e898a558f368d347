/*
 * Shows a Places autocomplete search and writes the chosen place into a text view. onCreate works
 * in a fixed order: it sets the layout so the text view and fragment exist, and initializes Places
 * with the key string resource. It then limits the fragment to returning a place's id and name and
 * attaches a listener. A selection is written to the text view and logged, while an error is only
 * logged under the log tag.
 */
package com.galmelia.tangedco.views.mobileLogin.map;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import com.galmelia.tangedco.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MapAddressActivity extends AppCompatActivity {
   private TextView addressView;
   public Map<Integer, View> viewCache = new LinkedHashMap<>();
   private String logTag = "placeautocomplete";

   public final String getLogTag() {
      return this.logTag;
   }

   public final TextView getAddressView() {
      return this.addressView;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_map_address);
      this.addressView = (TextView)this.findViewById(R.id.txtView);
      // Places.initialize has to run before any Places client or widget is used. The client
      // created next is not kept.
      Places.initialize(this, this.getString(R.string.google_maps_key));
      Places.createClient(this);
      // Requires activity_map_address to contain a fragment with this id; otherwise the lookup
      // returns null.
      AutocompleteSupportFragment autocompleteSupportFragment = (AutocompleteSupportFragment)this.getSupportFragmentManager().findFragmentById(R.id.autocomplete_fragment);
      // Only ID and NAME are requested, so the Place handed to the listener carries no other
      // fields, such as an address.
      autocompleteSupportFragment.setPlaceFields(Arrays.asList(Place.Field.ID, Place.Field.NAME));
      autocompleteSupportFragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
         @Override
         public void onError(Status status) {
            Log.i(MapAddressActivity.this.getLogTag(), "An error occurred: " + status);
         }

         @Override
         public void onPlaceSelected(Place place) {
            TextView view = MapAddressActivity.this.getAddressView();
            // For example, a place named Park with id p1 shows "Park,p1" with no space, while the
            // log line puts a space after the comma.
            view.setText(place.getName() + "," + place.getId());
            Log.i(MapAddressActivity.this.getLogTag(), "Place: " + place.getName() + ", " + place.getId());
         }
      });
   }
}
