package com.zalreto.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.valvaro.onboarding.activities.EditProfileActivity;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.directtalk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Editing the profile through the link that the side menu's profile header opens. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    @Test
    public void theProfileIsShownAndTheEditIsSaved() {
        Screens.signIn();
        BackendApplication.answer("get/user/profile.json", "{\"data\":{\"name\":\"Asha\",\"email\":\"asha@example.com\",\"mobile\":\"9800000001\"}}");
        Intent intent = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/onboarding/editprofile").getIntent();
        assertEquals(EditProfileActivity.class.getName(), intent.getComponent().getClassName());
        EditProfileActivity screen = Robolectric.buildActivity(EditProfileActivity.class, intent).setup().get();
        EditText name = screen.findViewById(R.id.et_user_name);
        Screens.waitFor(() -> name.getText().length() > 0 ? true : null);
        assertEquals("Asha", name.getText().toString());
        // The photo chooser holds its options, not the form's Done button.
        screen.findViewById(R.id.profile_pic_container).performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.edit_profile_done));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // A profile without an age is refused.
        ((RadioButton) screen.findViewById(R.id.female_radio)).setChecked(true);
        screen.findViewById(R.id.edit_profile_done).performClick();
        assertFalse(BackendApplication.requests.stream().anyMatch(r -> r.contains("post/user/profile.json")));

        ((EditText) screen.findViewById(R.id.et_age)).setText("29");
        screen.findViewById(R.id.edit_profile_done).performClick();
        assertNotNull(Screens.waitFor(() -> BackendApplication.requests.stream()
                .filter(r -> r.startsWith("POST /mobileapp/v4/post/user/profile.json")).findFirst().orElse(null)));
    }
}
