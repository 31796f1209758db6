package com.zalreto.centraltravellerprofile.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.valvaro.flightsv2.helper.FlightTravellerMapper;
import com.valvaro.flightsv2.model.FlightTravellerDetails;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.directtalk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved-traveller form as the flight traveller screen opens it: a new traveller is added, a
 * saved one is edited, and a saved one is deleted after the confirmation dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedTravellersTest {

    private static final String PROFILES = "/user-traveller-profile/v2/external/profiles";

    @Test
    public void aNewTravellerIsAdded() {
        Screens.signIn();
        BackendApplication.answer("traveller-profile", "{\"data\":{\"id\":41,\"salutation\":\"MR\",\"firstName\":\"Ravi\",\"lastName\":\"Rao\"}}");
        CentralAddEditTravellerFragment form = show(FlightTravellerMapper.createNewTravellerFragment("Adult", false, "2030-01-10"));

        ((Spinner) form.getView().findViewById(R.id.salutation_spinner)).setSelection(1);
        List<EditText> inputs = inputs(form.getView(), new ArrayList<>());
        inputs.get(0).setText("Ravi");
        inputs.get(1).setText("Rao");
        form.getView().findViewById(R.id.cta_done).performClick();

        Screens.waitFor(() -> form.isAdded() ? null : true);
        assertTrue(BackendApplication.requests.contains("POST " + PROFILES));
    }

    @Test
    public void aSavedTravellerIsEdited() {
        Screens.signIn();
        BackendApplication.answer("traveller-profile", "{\"data\":{\"id\":41,\"salutation\":\"MR\",\"firstName\":\"Ravi\",\"lastName\":\"Kumar\"}}");
        CentralAddEditTravellerFragment form = show(FlightTravellerMapper.createTravellerFragment(saved(), "Adult", true, false, "2030-01-10"));

        List<EditText> inputs = inputs(form.getView(), new ArrayList<>());
        assertEquals("Ravi", inputs.get(0).getText().toString());
        inputs.get(1).setText("Kumar");
        form.getView().findViewById(R.id.cta_done).performClick();

        Screens.waitFor(() -> form.isAdded() ? null : true);
        assertTrue(BackendApplication.requests.contains("POST " + PROFILES + "/41"));
    }

    @Test
    public void aSavedTravellerIsDeletedAfterConfirming() {
        Screens.signIn();
        CentralAddEditTravellerFragment form = show(FlightTravellerMapper.createTravellerFragment(saved(), "Adult", true, false, "2030-01-10"));

        // The delete item of the form's toolbar menu.
        ((android.support.v7.widget.Toolbar) form.getView().findViewById(R.id.toolbar_main)).getMenu()
                .performIdentifierAction(R.id.menu_item_delete, 0);
        form.getChildFragmentManager().executePendingTransactions();
        com.zalreto.centraltravellerprofile.dialog.ConfirmationDialog confirm = (com.zalreto.centraltravellerprofile.dialog.ConfirmationDialog)
                form.getChildFragmentManager().findFragmentByTag("ConfirmationDialog");
        confirm.getDialog().findViewById(R.id.btn_positive).performClick();

        Screens.waitFor(() -> form.isAdded() ? null : true);
        assertTrue(BackendApplication.requests.contains("DELETE " + PROFILES + "?profile_ids=41"));
    }

    @Test
    public void aChildsPickedBirthDateFillsItsField() {
        Screens.signIn();
        CentralAddEditTravellerFragment form = show(FlightTravellerMapper.createNewTravellerFragment("Child", false, "2030-01-10"));

        EditText dob = inputs(form.getView(), new ArrayList<>()).get(2);
        dob.performClick();
        android.support.v4.app.DialogFragment picker = Screens.waitFor(() -> (android.support.v4.app.DialogFragment)
                form.getChildFragmentManager().findFragmentByTag("ValvaroDatePicker"));
        android.app.DatePickerDialog dialog = Screens.waitFor(() -> (android.app.DatePickerDialog) picker.getDialog());
        dialog.updateDate(2022, 5, 15);
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        assertEquals("15 Jun 2022", dob.getText().toString());
    }

    private static FlightTravellerDetails saved() {
        FlightTravellerDetails details = new FlightTravellerDetails();
        details.id = 41;
        details.fields = new FlightTravellerDetails.Fields();
        details.fields.salutation = "MR";
        details.fields.firstName = "Ravi";
        details.fields.lastName = "Rao";
        return details;
    }

    /** Shown the way the flight traveller screen shows it: added as a dialog fragment. */
    private static CentralAddEditTravellerFragment show(CentralAddEditTravellerFragment form) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(form, "traveller").commitNow();
        return form;
    }

    private static List<EditText> inputs(View view, List<EditText> found) {
        if (view instanceof EditText) {
            found.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                inputs(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
