package com.zalreto.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.Gson;
import com.zalreto.BackendApplication;
import com.zalreto.Preferences;
import com.zalreto.Screens;
import com.zalreto.ZalretoApplication;
import com.zalreto.activity.init.UserProfileSurveyFormActivity;
import com.zalreto.controller.SignupNotificationService;
import com.zalreto.controller.UserController;
import com.zalreto.directtalk.R;
import com.zalreto.landing.LandingActivity;
import com.zalreto.utilities.volley.userprofile.usersignup.SignUpResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.Serializable;
import java.util.Arrays;

/** The profile survey after sign-up, as OnBoardingActivity opens it: choosing the language, then home; the gender, then the language; and the survey form, as its notification opens it. */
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

    @Test
    public void tappingGirlSavesTheGenderAndGoesOnToTheLanguage() {
        Screens.signIn();
        // The profile call answers with a JSON string (its Retrofit type is String).
        BackendApplication.answer("post/user/profile.json", "\"updated\"");
        SignUpResponse.SurveyOption[] options = new Gson().fromJson("[{\"name\":\"gender\",\"show\":true},{\"name\":\"language\",\"show\":true}]",
                SignUpResponse.SurveyOption[].class);
        Intent survey = new Intent(RuntimeEnvironment.getApplication(), UserProfileSurveyActivity.class);
        survey.putExtra("survey_options", (Serializable) Arrays.asList(options));
        UserProfileSurveyActivity screen = Robolectric.buildActivity(UserProfileSurveyActivity.class, survey).setup().get();

        View girl = screen.findViewById(R.id.img_girl);
        assertEquals(false, screen.findViewById(R.id.age_flow_layout).isShown()); // the gender step asks no age
        Screens.assertOnScreen(girl);
        girl.performClick();
        View hindi = Screens.waitFor(() -> screen.findViewById(R.id.hindi));
        Screens.assertOnScreen(hindi);
        assertEquals("2", UserController.getInstance().getUserInfo().getGender());
        assertEquals(true, BackendApplication.requests.contains("POST /mobileapp/v4/post/user/profile.json"));
    }

    @Test
    public void leavingAndComingBackToTheGenderStepStillAsksTheLanguage() {
        Screens.signIn();
        BackendApplication.answer("post/user/profile.json", "\"updated\"");
        SignUpResponse.SurveyOption[] options = new Gson().fromJson("[{\"name\":\"gender\",\"show\":true},{\"name\":\"language\",\"show\":true}]",
                SignUpResponse.SurveyOption[].class);
        Intent survey = new Intent(RuntimeEnvironment.getApplication(), UserProfileSurveyActivity.class);
        survey.putExtra("survey_options", (Serializable) Arrays.asList(options));
        ActivityController<UserProfileSurveyActivity> controller = Robolectric.buildActivity(UserProfileSurveyActivity.class, survey).setup();
        // The user leaves the app and comes back before answering.
        controller.pause().stop().start().resume();
        UserProfileSurveyActivity screen = controller.get();

        screen.findViewById(R.id.img_girl).performClick();
        Screens.waitFor(() -> screen.findViewById(R.id.hindi));
        assertEquals(false, screen.isFinishing());
    }

    @Test
    public void theSurveyNotificationOpensTheSurveyFormAtItsFirstQuestion() {
        Screens.signIn();
        // The sign-up notifications' second stage, as its alarm's service finds it for a user without an e-mail.
        ZalretoApplication.getInstance().getSharedPreferences().edit().putInt("notification_stage", 2).putInt("next_notification_number", 2)
                .putString("server_init_config", "{\"track_config\":[{\"notification_id\":2,\"notification_type\":2,\"notification_title\":\"Tell us about you\","
                        + "\"notification_pic_urls\":{\"mdpi\":\"" + BackendApplication.server.url("/survey.png") + "\"}}]}").commit();
        Robolectric.buildService(SignupNotificationService.class).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = Screens.waitFor(() -> shadowOf(notifications).getNotification(6));

        Intent form = shadowOf(notification.contentIntent).getSavedIntent();
        UserProfileSurveyFormActivity screen = Robolectric.buildActivity(UserProfileSurveyFormActivity.class, form).setup().visible().get();
        // Its first question, the name and e-mail, fills the form.
        Screens.assertOnScreen(screen.findViewById(R.id.servey_form));
        assertEquals(Arrays.asList("Step 1 of 3", "Next"), Screens.visibleTexts(screen));
    }

    @Test
    public void aStageWithoutAPictureIsShownWithTheDefaultSound() {
        Screens.signIn();
        // The third stage's alarm, with a config that gives the stage no picture and a user who never chose a tone.
        ZalretoApplication.getInstance().getSharedPreferences().edit().putInt("notification_stage", 3).putInt("next_notification_number", 3)
                .putString("server_init_config", "{\"track_config\":[{\"notification_id\":3,\"notification_type\":3,"
                        + "\"notification_title\":\"Your offers are waiting\",\"notification_description\":\"Open the app to see them\"}]}").commit();
        Robolectric.buildService(SignupNotificationService.class).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = Screens.waitFor(() -> shadowOf(notifications).getNotification(6));

        assertEquals("Your offers are waiting", shadowOf(notification).getContentTitle().toString());
        assertEquals(Settings.System.DEFAULT_NOTIFICATION_URI, notification.sound);
    }

    @Test
    public void theSecondStageWithNobodySignedInShowsNoNotification() {
        // The same alarm's service after the user has signed out: no user info is stored.
        ZalretoApplication.getInstance().getSharedPreferences().edit().putInt("notification_stage", 2).putInt("next_notification_number", 2).commit();
        Robolectric.buildService(SignupNotificationService.class).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void theSurveyFormTurnedMidwayGoesOnToItsSecondQuestion() {
        Screens.signIn();
        BackendApplication.answer("post/user/profile.json", "\"updated\"");
        // The form as the survey notification opens it, then turned (recreated) on its first question.
        Intent form = new Intent(RuntimeEnvironment.getApplication(), UserProfileSurveyFormActivity.class).putExtra("next_survey_screen", "");
        ActivityController<UserProfileSurveyFormActivity> controller = Robolectric.buildActivity(UserProfileSurveyFormActivity.class, form).setup().visible();
        controller.recreate();
        UserProfileSurveyFormActivity screen = controller.get();
        // The name and e-mail step: step text, first name, last name, e-mail, Next.
        ViewGroup step = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.servey_form)).getChildAt(0);
        ((EditText) step.getChildAt(1)).setText("Asha");
        ((EditText) step.getChildAt(3)).setText("asha@mail.example");
        Screens.assertOnScreen(step.getChildAt(4));
        step.getChildAt(4).performClick();
        View girl = Screens.waitFor(() -> screen.findViewById(R.id.img_girl));
        Screens.assertOnScreen(girl);
        assertEquals(true, Screens.visibleTexts(screen).contains("Step 2 of 3"));
    }
}
