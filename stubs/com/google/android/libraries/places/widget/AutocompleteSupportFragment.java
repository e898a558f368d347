// Stand-in for com.google.android.libraries.places.widget.AutocompleteSupportFragment (Places SDK),
// with no places service: a search field; a search sent from it is answered with a place made from
// what was typed (its name, and an id made from the name).
package com.google.android.libraries.places.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import java.util.List;
import java.util.UUID;

/**
 * A search field with no places service: any editor action answers with a place named by the typed
 * text, whose id is a name-based UUID.
 */
public class AutocompleteSupportFragment extends Fragment {
    private List<Place.Field> placeFields;
    private PlaceSelectionListener listener;

    public AutocompleteSupportFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EditText search = new EditText(inflater.getContext());
        search.setHint("Search");
        search.setSingleLine(true);
        search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        search.setOnEditorActionListener((view, actionId, event) -> {
            if (listener != null) {
                String name = search.getText().toString();
                listener.onPlaceSelected(new Place() {
                    @Override
                    public String getId() {
                        return UUID.nameUUIDFromBytes(name.getBytes()).toString();
                    }

                    @Override
                    public String getName() {
                        return name;
                    }
                });
            }
            return true;
        });
        return search;
    }

    /**
     * Only kept; the answered place offers id and name whatever fields are asked.
     */
    public AutocompleteSupportFragment setPlaceFields(List<Place.Field> placeFields) {
        this.placeFields = placeFields;
        return this;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }
}
