package com.zalreto.bottomsheet.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalreto.Screens;
import com.zalreto.bottomsheet.annotations.GenderTypes;
import com.zalreto.bottomsheet.models.TravellerResponseModelWrapper;
import com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved-travellers bottom sheet as the hotel review screen opens it with the travellers it
 * holds: the travellers are listed, and a tap picks one for the booking and closes the sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class TravellerBottomSheetTest {

    @Test
    public void savedTravellersAreListedAndOneIsPicked() {
        Screens.signIn();
        List<CentralTravellerProfileModel> saved = new ArrayList<>();
        saved.add(traveller(41, "MR", "Ravi"));
        saved.add(traveller(42, "MRS", "Meera"));
        BaseTravellerBottomSheetFragment sheet = BaseTravellerBottomSheetFragment.newInstance(42, saved, false, 1, GenderTypes.GENERAL);
        List<TravellerResponseModelWrapper> picked = new ArrayList<>();
        sheet.travellerResponseObservable().subscribe(picked::add);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(sheet, "travellers").commitNow();
        Screens.waitFor(() -> find(sheet.getView(), "Ravi Rao"));
        View meera = find(sheet.getView(), "Meera Rao");
        ((View) meera.getParent()).performClick();

        Screens.waitFor(() -> sheet.isAdded() ? null : true);
        assertEquals(1, picked.size());
        assertEquals(Integer.valueOf(42), picked.get(0).responseModel.id);
        assertEquals(1, picked.get(0).travellerNumber);
    }

    private static CentralTravellerProfileModel traveller(int id, String salutation, String firstName) {
        CentralTravellerProfileModel model = new CentralTravellerProfileModel();
        model.id = id;
        model.salutation = salutation;
        model.firstName = firstName;
        model.lastName = "Rao";
        return model;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
