package com.zalreto.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.zalreto.BackendApplication;
import com.zalreto.Preferences;
import com.zalreto.Screens;
import com.zalreto.directtalk.R;
import com.zalreto.landing.LandingActivity;
import com.zalreto.utilities.volley.userprofile.usersignup.SignUpResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.Arrays;

/** The profile survey after sign-up, as OnBoardingActivity opens it: choosing the language, then home. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSurveyTest {

    @Test
    public void choosingHindiSavesItTellsTheServerAndGoesHome() {
        Screens.signIn();
        SignUpResponse.SurveyOption[] options = new Gson().fromJson("[{\"name\":\"language\",\"show\":true}]", SignUpResponse.SurveyOption[].class);
        Intent survey = new Intent(RuntimeEnvironment.getApplication(), UserProfileSurveyActivity.class);
        survey.putExtra("survey_options", (Serializable) Arrays.asList(options));
        survey.putExtra("mobile_number", "9800000001");
        UserProfileSurveyActivity screen = Robolectric.buildActivity(UserProfileSurveyActivity.class, survey).setup().get();

        screen.findViewById(R.id.hindi).performClick();
        Intent next = Screens.waitFor(() -> shadowOf(screen).getNextStartedActivity());
        assertEquals("hi", Preferences.getInstance().getString("language_selected", ""));
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
        Screens.waitFor(() -> BackendApplication.requests.stream().anyMatch(r -> r.startsWith("POST /notification/batch")) ? true : null);
    }
}
