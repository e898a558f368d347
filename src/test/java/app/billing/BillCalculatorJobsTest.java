/*
 * Drives the bill calculator through the real screens under Robolectric. setUp opens
 * HomeDashboardActivity on tab 0, the bills dashboard, clicks the quick action titled
 * bill_calculator_title and checks that the input fragment is on top. Each test then fills the
 * inputs and presses calculate: one expects the details fragment with the computed amount, the
 * other a toast and no change of screen.
 */
package app.billing;

import static com.galmelia.tangedco.Screens.await;
import static com.galmelia.tangedco.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.galmelia.tangedco.R;
import com.galmelia.tangedco.Screens;
import com.galmelia.tangedco.homeDashboard.HomeDashboardActivity;
import com.galmelia.tangedco.views.calc.BillCalculatorDetailsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The bill calculator, from the bills dashboard's quick actions, against the billing stand-in (billcalmobapp). */
@RunWith(RobolectricTestRunner.class)
public class BillCalculatorJobsTest {
    private HomeDashboardActivity hub;

    @Before
    public void setUp() throws Exception {
        Screens.device();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        hub = open(HomeDashboardActivity.class, HomeDashboardActivity.Companion.createIntent(home, 0));
        quickAction(hub.findViewById(R.id.quickActionList), hub.getString(R.string.bill_calculator_title)).performClick();
        // The click's fragment transaction runs on the main looper; idling the looper lets the
        // fragment appear before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hub.getCurrentFragment() instanceof BillCalculatorInputFragment);
    }

    /** The dashboard's quick action with this title. */
    private static View quickAction(ViewGroup parent, String title) {
        // Depth-first search: each child is tested before its own children are searched, and the
        // first match in layout order wins. It returns null when nothing matches.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            TextView text = child.findViewById(R.id.text_view);
            // A quick action is a view with a click listener whose text_view, in the view itself
            // or below it, shows the title.
            if (child.hasOnClickListeners() && text != null && title.equals(text.getText().toString())) return child;
            if (child instanceof ViewGroup && quickAction((ViewGroup) child, title) != null) return quickAction((ViewGroup) child, title);
        }
        return null;
    }

    @Test
    public void aDomesticBillIsCalculatedFromTheUnitsConsumed() {
        // The default tariff hides the contracted load field, so only the units are entered.
        assertEquals(View.GONE, hub.findViewById(R.id.input_layout_contracted_load).getVisibility());
        ((EditText) hub.findViewById(R.id.input_consumed_units)).setText("250");
        hub.findViewById(R.id.button_calculate).performClick();
        // The details fragment appears only after the calculation answer arrives, so the test
        // waits for it rather than checking at once.
        await(() -> hub.getCurrentFragment() instanceof BillCalculatorDetailsFragment);
        // bi-monthly slabs: 100 units free, 100 at 2.25, 50 at 4.50
        ViewGroup rows = hub.findViewById(R.id.linear_layout);
        // The last row holds the net amount: 0 for the first 100 units, plus 225 for 100 at 2.25,
        // plus 225 for 50 at 4.50, gives 450.0.
        TextView net = (TextView) rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.value);
        assertEquals(hub.getString(R.string.amount_format, 450.0), net.getText().toString());
        // no fixed cost, subsidy, tax or penalty here: their zero rows are left out
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertNotEquals(hub.getString(R.string.amount_format, 0.0), ((TextView) rows.getChildAt(i).findViewById(R.id.value)).getText().toString());
        }
    }

    @Test
    public void aContractedLoadAboveTheLimitIsRejectedBeforeAnythingIsSent() {
        ((Spinner) hub.findViewById(R.id.input_tariff)).setSelection(1);
        // Tariff index 1 shows the contracted load field once the selection is handled on the main
        // looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, hub.findViewById(R.id.input_layout_contracted_load).getVisibility());
        ((EditText) hub.findViewById(R.id.input_consumed_units)).setText("100");
        ((EditText) hub.findViewById(R.id.input_contracted_load)).setText("150");
        ((EditText) hub.findViewById(R.id.input_kvah)).setText("120");
        hub.findViewById(R.id.button_calculate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A load of 150 is above the limit, so a toast with invalid_contracted_load is expected
        // and the input fragment stays current.
        assertEquals(hub.getString(R.string.invalid_contracted_load), ShadowToast.getTextOfLatestToast());
        assertTrue(hub.getCurrentFragment() instanceof BillCalculatorInputFragment);
    }
}
