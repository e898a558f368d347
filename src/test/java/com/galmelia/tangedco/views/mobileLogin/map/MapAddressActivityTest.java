/*
 * Opens the address search screen, types a query into the autocomplete fragment's view and fires
 * the search action. It then expects the result text to be the query followed by a comma and more
 * text.
 */
package com.galmelia.tangedco.views.mobileLogin.map;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.galmelia.tangedco.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The address search: a place found for what was typed shows as its name and id. */
@RunWith(RobolectricTestRunner.class)
public class MapAddressActivityTest {

    @Test
    public void searchFillsTheAddress() {
        MapAddressActivity screen = Robolectric.buildActivity(MapAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MapAddressActivity.class)).setup().get();
        // The autocomplete fragment's root view is cast to an EditText, so the query is typed
        // there directly.
        EditText search = (EditText) screen.getSupportFragmentManager().findFragmentById(R.id.autocomplete_fragment).getView();
        search.setText("Anna Salai");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The pattern needs the query, a comma and at least one more character, so a blank result
        // or the bare query fails.
        assertTrue(((TextView) screen.findViewById(R.id.txtView)).getText().toString().matches("Anna Salai,.+"));
    }
}
