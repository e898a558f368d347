package com.galmelia.tangedco.views.mobileLogin.map;

import static org.junit.Assert.assertEquals;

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

/** The address search: with no places service behind the stand-in, a search is answered with an error. */
@RunWith(RobolectricTestRunner.class)
public class MapAddressActivityTest {

    @Test
    public void searchWithoutAPlacesServiceLeavesTheAddressEmpty() {
        MapAddressActivity screen = Robolectric.buildActivity(MapAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MapAddressActivity.class)).setup().get();
        EditText search = (EditText) screen.getSupportFragmentManager().findFragmentById(R.id.autocomplete_fragment).getView();
        search.setText("Anna Salai");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("", ((TextView) screen.findViewById(R.id.txtView)).getText().toString());
    }
}
