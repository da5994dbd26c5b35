/*
 * Robolectric tests drive FleetCodeActivity against a StubServer on port 8765, which each test
 * starts before it runs and stops after. The static helpers click views, drain the paused main
 * looper and poll until a server answer, which arrives off the main thread, has been handled;
 * SignInActivityTest reuses these helpers. The tests cover the code shown on open, the fleet list
 * and city picker dialogs, and the server check on continue with its error toasts and saved
 * settings. One test covers the fallback when the server cannot be reached.
 */
package com.mivitra.taxidriver.client.feature.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.remnet.driver.R;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import unnamed.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class FleetCodeActivityTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // Every test starts a new stub on the same port; stopServer closes it so that the next
        // start can bind the port again.
        server = StubServer.start(8765);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs every task queued on the main looper, so that posted UI work such as toasts and dialog
     * updates has happened before the test asserts.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Drains the looper after the click because listeners may post follow-up work instead of doing
     * it at once.
     */
    static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Lets the server calls, which run off the main thread, come back.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 500 times with a 10 ms sleep each, so it gives up after about five
        // seconds; each round drains the looper so that results posted back to the main thread get
        // handled.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        // Fails the test when the condition is still false after the last round.
        assertTrue(done.getAsBoolean());
    }

    static void awaitToast(int message) throws InterruptedException {
        // Resolves the string resource, then waits until the newest toast shows exactly that text;
        // an older toast with the same text satisfies the wait at once.
        String text = RuntimeEnvironment.getApplication().getString(message);
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void opensTitledWithTheStoredCode() {
        // With nothing stored, the title is "Fleet code" and the field is empty.
        FleetCodeActivity activity = Robolectric.setupActivity(FleetCodeActivity.class);
        assertEquals("Fleet code", activity.getSupportActionBar().getTitle());
        assertEquals("", activity.edtFleetCode.getText().toString());

        AppPreferences.getInstance(activity).addFleetCode("avissa");
        // A new activity is set up after addFleetCode so that the stored code is read on creation.
        activity = Robolectric.setupActivity(FleetCodeActivity.class);
        assertEquals("avissa", activity.edtFleetCode.getText().toString());
    }

    @Test
    public void selectFleetMarksTheTappedRowAndFillsItsCode() {
        FleetCodeActivity activity = Robolectric.setupActivity(FleetCodeActivity.class);
        click(activity.tvSelectFleet);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.lvFleetCode);
        // The dialog lists five fleets, and the row at index 2 is identified by its label.
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("Example Fleet C", ((TextView) list.getChildAt(2)).getText().toString());

        // Tapping row 0 and then row 1 leaves the right-hand compound drawable (index 2 of
        // getCompoundDrawables) on row 1 only, so each new tap clears the earlier mark.
        list.performItemClick(list.getChildAt(0), 0, 0);
        list.performItemClick(list.getChildAt(1), 1, 1);
        for (int i = 0; i < 5; i++) {
            assertEquals(i == 1, ((TextView) list.getChildAt(i)).getCompoundDrawables()[2] != null);
        }

        // Too short for all rows and scrolled to its end, the list shows rows 3 and 4.
        int rowHeight = list.getChildAt(0).getHeight();
        // Four one-row scrolls are more than the three needed to reach the end of five rows shown
        // two at a time, so the list stops with position 3 first.
        list.getLayoutParams().height = rowHeight * 2;
        list.requestLayout();
        idle();
        for (int i = 0; i < 4; i++) {
            list.scrollListBy(rowHeight);
            idle();
        }
        assertEquals(3, list.getFirstVisiblePosition());
        // The views now showing positions 3 and 4 are recycled rows, one of which carried the mark
        // before, and they must show none; the mark has to follow the position, not the view.
        assertNull(((TextView) list.getChildAt(0)).getCompoundDrawables()[2]);
        assertNull(((TextView) list.getChildAt(1)).getCompoundDrawables()[2]);
        // Child index 1 is position 4, because getChildAt counts from the first visible row.
        list.performItemClick(list.getChildAt(1), 4, 4);
        assertNull(((TextView) list.getChildAt(0)).getCompoundDrawables()[2]);
        assertNotNull(((TextView) list.getChildAt(1)).getCompoundDrawables()[2]);
        // Confirming copies the chosen fleet's code into the field and its name into the selector
        // label.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("avisjordan", activity.edtFleetCode.getText().toString());
        assertEquals("Example Fleet E", activity.tvSelectFleet.getText().toString());
    }

    @Test
    public void selectCityFillsItsFleetCode() {
        FleetCodeActivity activity = Robolectric.setupActivity(FleetCodeActivity.class);
        click(activity.tvSelectCity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker picker = dialog.findViewById(R.id.np);
        // The picker's last displayed value is Calgary; choosing value 1 and confirming fills in
        // Calgary's fleet code and shows the city's name.
        assertEquals("Calgary", picker.getDisplayedValues()[picker.getMaxValue()]);
        picker.setValue(1);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("tappcar-calgary", activity.edtFleetCode.getText().toString());
        assertEquals("Calgary", activity.tvCitySelected.getText().toString());
    }

    @Test
    public void continueChecksTheCodeWithTheServer() throws Exception {
        FleetCodeActivity activity = Robolectric.setupActivity(FleetCodeActivity.class);
        View button = activity.findViewById(R.id.btnContinueFleet);
        click(button);
        // An empty field is refused with a toast, and no dialog opens for it.
        assertEquals(activity.getString(R.string.input_fleet_code_error), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        activity.edtFleetCode.setText("nosuchfleet");
        click(button);
        awaitToast(R.string.error_input_fleet_code_invalid);
        // The dialog shown while the call runs is closed again after the error toast.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        activity.edtFleetCode.setText("avisindia");
        click(button);
        awaitToast(R.string.fleet_inactive);
        // An inactive fleet gives its toast and the screen stays open.
        assertFalse(activity.isFinishing());

        activity.edtFleetCode.setText("tappcar");
        click(button);
        // Success finishes the activity; waiting on isFinishing covers the server round trip.
        await(activity::isFinishing);
        assertEquals(SignInActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        AppPreferences preferences = AppPreferences.getInstance(activity);
        assertEquals("tappcar", preferences.getFleetCode());
        // The fleet's settings from the stub are stored: the testing info starts with "phone" and
        // password sign-in is turned on.
        assertEquals("phone", preferences.getTestingInfo()[0]);
        assertTrue(preferences.isPassword());
    }

    @Test
    public void anUnreachableServerStoresTheCodeAlone() throws Exception {
        // The stub is stopped before the activity opens, so the continue call cannot reach it.
        server.stop();
        FleetCodeActivity activity = Robolectric.setupActivity(FleetCodeActivity.class);
        activity.edtFleetCode.setText("avissingapore");
        click(activity.findViewById(R.id.btnContinueFleet));
        await(activity::isFinishing);
        assertEquals(SignInActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("avissingapore", AppPreferences.getInstance(activity).getFleetCode());
        // Even without an answer, the activity moves on to SignInActivity; it stores only the
        // typed code and leaves password sign-in off.
        assertFalse(AppPreferences.getInstance(activity).isPassword());
    }
}
