/*
 * Walks the user through a series of profile survey screens in one container, then opens the
 * landing screen. The option names whose isShow flag is set are read from the intent, and
 * surveyIndex marks the current one. Each survey fragment, once resumed, signals completion
 * through its own subject. That completion advances the index and pushes the next key into
 * screenSubject, whose subscriber maps the key to a fragment or, for LANDING and unknown keys,
 * starts LandingActivity and finishes. Pressing back skips any remaining surveys and goes straight
 * to landing.
 */
package com.zalreto.ui.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.zalreto.activity.base.BaseActivity;
import com.zalreto.directtalk.R;
import com.zalreto.landing.LandingActivity;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.volley.userprofile.usersignup.SignUpResponse;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class UserProfileSurveyActivity extends BaseActivity
{
    /**
     * Intent extra keys, where the survey options extra must hold a serializable list of
     * SignUpResponse.SurveyOption because it is read with an unchecked cast.
     */
    public static final String EXTRA_MOBILE_NUMBER = "mobile_number";
    public static final String EXTRA_SURVEY_OPTIONS = "survey_options";

    /**
     * Screen keys matched in changeScreen, and an option name equal to none of them falls into the
     * default branch and goes to landing.
     */
    public static final String GENDER = "gender";
    public static final String AGE = "age";
    public static final String NAME = "name";
    public static final String AGE_GENDER = "age_gender";
    public static final String LANDING = "landing";
    public static final String LANGUAGE = "language";

    private static final String TAG = UserProfileSurveyActivity.class.getName();

    private List<String> surveyOptions;
    /**
     * Position in surveyOptions of the screen being shown, and a value equal to the list size
     * means every survey is done.
     */
    private int surveyIndex;
    private String mobileNumber;
    /**
     * Carries the next screen key from the fragment completion callbacks to changeScreen.
     */
    private rx.subjects.PublishSubject<String> screenSubject = rx.subjects.PublishSubject.create();

    public UserProfileSurveyActivity()
    {
        surveyIndex = 0;
    }

    @Override
    protected void onCreate(Bundle b)
    {
        super.onCreate(b);

        setContentView(R.layout.user_profile_survey_activity);
        mobileNumber = getIntent().getStringExtra(EXTRA_MOBILE_NUMBER);
        // If the survey options extra is absent, the for-each loop in extractShownOptions throws
        // NullPointerException.
        surveyOptions = extractShownOptions(
                (List<SignUpResponse.SurveyOption>) getIntent().getSerializableExtra(EXTRA_SURVEY_OPTIONS));

        // Subscribed before any fragment exists, because a PublishSubject does not replay keys
        // emitted before a subscriber attaches.
        screenSubject.subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {

                    }

                    @Override
                    public void onNext(String s)
                    {
                        changeScreen(s);
                    }
                });

        // With no shown options the activity goes straight to landing, and otherwise it opens the
        // option at index 0 by a direct call rather than through the subject.
        if(surveyOptions.size()==0) changeScreen(LANDING);
        else changeScreen(surveyOptions.get(surveyIndex));
    }

    /**
     * Keeps only options flagged isShow, in their given order; for example, name shown, age hidden
     * and language shown give the list name, language.
     */
    private static List<String> extractShownOptions(List<SignUpResponse.SurveyOption> so)
    {
        List<String> result = new ArrayList<>();
        for(SignUpResponse.SurveyOption option : so)
        {
            if(option.isShow)
            {
                result.add(option.name);
            }
        }
        return result;
    }

    private void showAgeGenderSurvey(String option)
    {
        AgeGenderSurveyFragment fragment = AgeGenderSurveyFragment.newInstance(surveyIndex,surveyOptions.size(),option);

        FragmentManager fm = getSupportFragmentManager();
        // Adds into the empty container for the first survey and replaces the previous survey
        // fragment after that.
        if(fm.findFragmentById(R.id.survey_container) == null)
        {
            fm.beginTransaction()
                    .add(R.id.survey_container, fragment)
                    .commit();
        }
        else
        {
            fm.beginTransaction()
                    .replace(R.id.survey_container, fragment)
                    .commit();
        }

        // once the fragment is resumed, move on when its survey completes
        fragment.lifecycle()
                .filter(event -> event == com.trello.rxlifecycle.FragmentEvent.RESUME)
                .compose(fragment.bindUntilEvent(com.trello.rxlifecycle.FragmentEvent.DESTROY))
                .switchMap(event -> fragment.getResultSubject())
                .subscribe(e -> advanceAfterAgeGender((Boolean) e));
    }

    private void showLanguageSurvey(String option)
    {
        LanguageSelectionFragment fragment = LanguageSelectionFragment.newInstance(surveyIndex,surveyOptions.size(),option);

        FragmentManager fm = getSupportFragmentManager();
        if(fm.findFragmentById(R.id.survey_container) == null)
        {
            fm.beginTransaction()
                    .add(R.id.survey_container, fragment)
                    .commit();
        }
        else
        {
            fm.beginTransaction()
                    .replace(R.id.survey_container, fragment)
                    .commit();
        }

        // Waits for RESUME, listens until DESTROY, and switchMap drops the earlier subscription to
        // the selection subject on each new RESUME, so the subject is never observed twice at
        // once.
        fragment.lifecycle()
                .filter(event -> event == com.trello.rxlifecycle.FragmentEvent.RESUME)
                .compose(fragment.bindUntilEvent(com.trello.rxlifecycle.FragmentEvent.DESTROY))
                .switchMap(event -> fragment.getSelectionSubject())
                .subscribe(e -> advanceAfterLanguage((Boolean) e));
    }

    private void showNameSurvey()
    {
        // The name survey receives the mobile number where the other surveys receive their option
        // key.
        NameSurveyFragment fragment = NameSurveyFragment.newInstance(surveyIndex,surveyOptions.size(),mobileNumber);

        FragmentManager fm = getSupportFragmentManager();
        if(fm.findFragmentById(R.id.survey_container) == null)
        {
            fm.beginTransaction()
                    .add(R.id.survey_container, fragment)
                    .commit();
        }
        else
        {
            fm.beginTransaction()
                    .replace(R.id.survey_container, fragment)
                    .commit();
        }

        fragment.lifecycle()
                .filter(event -> event == com.trello.rxlifecycle.FragmentEvent.RESUME)
                .compose(fragment.bindUntilEvent(com.trello.rxlifecycle.FragmentEvent.DESTROY))
                .switchMap(event -> fragment.getResultSubject())
                .subscribe(e -> advanceAfterName((Boolean) e));

    }

    /**
     * Advances through screenSubject rather than calling changeScreen directly, so the next screen
     * is shown by the subscriber set up in onCreate.
     */
    private void advanceAfterName(Boolean e)
    {
        screenSubject.onNext(nextScreenKey());
    }

    private void advanceAfterAgeGender(Boolean e)
    {
        screenSubject.onNext(nextScreenKey());
    }

    private void advanceAfterLanguage(Boolean e)
    {
        screenSubject.onNext(nextScreenKey());
    }



    /**
     * GENDER, AGE and AGE_GENDER all open the same age/gender fragment, with the key passed
     * through to it.
     */
    private void changeScreen(String item)
    {
        Logger.log(TAG,"change screen "+item);
        switch(item)
        {
            case GENDER:
            {
                showAgeGenderSurvey(item);
                break;
            }
            case AGE:
            {
                showAgeGenderSurvey(item);
                break;
            }
            case NAME:
            {
                showNameSurvey();
                break;
            }
            case LANGUAGE:
            {
                showLanguageSurvey(item);
                break;
            }
            case AGE_GENDER:
            {
                showAgeGenderSurvey(item);
                break;
            }
            // Landing and any unknown key both start LandingActivity and finish this activity,
            // removing the survey from the back stack.
            case LANDING:
            {
                Intent i = new Intent(UserProfileSurveyActivity.this,LandingActivity.class);
                startActivity(i);
                finish();
                break;
            }
            default:
            {
                Intent i = new Intent(UserProfileSurveyActivity.this,LandingActivity.class);
                startActivity(i);
                finish();
                break;
            }
        }
    }

    /**
     * Increments before reading, so each completed screen must call it exactly once; for example,
     * with options name and language at index 0, it returns language (index 1), then LANDING
     * (index 2).
     */
    private String nextScreenKey()
    {
        surveyIndex++;
        return (surveyIndex >= surveyOptions.size())?LANDING:surveyOptions.get(surveyIndex);
    }

    /**
     * Back skips the remaining surveys, opens landing and finishes this activity.
     */
    @Override
    public void onBackPressed()
    {
        Intent i = new Intent(UserProfileSurveyActivity.this,LandingActivity.class);
        startActivity(i);
        finish();
    }
}
