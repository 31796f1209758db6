/*
 * Runs the onboarding step that collects the user's name. It pre-fills the field from the stored
 * "user_name" preference, or failing that from a contact lookup on the mobile number passed in the
 * arguments. The done button is enabled while the field has text. Done, from the button or the
 * keyboard's done action, sends a click event and then posts the name to the user profile API. A
 * successful post emits true on nameSubject, which the host observes through getNameSubject().
 * Every Rx subscription goes into one CompositeSubscription, which is disposed in onDestroy().
 */
package com.valvaro.onboarding.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.ApiService;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.EditText;
import com.zalreto.view.ProgressLoader;
import com.zalreto.view.TextView;
import com.segment.analytics.Properties;
import com.segment.analytics.Traits;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.valvaro.onboarding.R;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

import java.util.HashMap;

/**
 * A fragment which shows a survey for retrieving name of the user
 */
public class NameSurveyFragment extends BaseFragment
{
    Button doneButton;
    EditText nameInput;
    private static final String TAG = NameSurveyFragment.class.getSimpleName();
    /**
     * Emits true once a profile update succeeds; as a BehaviorSubject it replays the last value to
     * observers that subscribe later.
     */
    private BehaviorSubject<Boolean> nameSubject = BehaviorSubject.create();
    private ApiService service;
    /**
     * Collects the contact, text, click and update subscriptions so onDestroy() can dispose them
     * together.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Set true only when the contact lookup returns a non-empty name.
     */
    private boolean nameFound = false;

    /**
     * Packs the step position and mobile number into arguments for onCreateView(); counter is
     * zero-based, so counter 0 with total 3 shows "Step 1 of 3".
     */
    public static NameSurveyFragment newInstance(int counter, int total, String mobileNumber)
    {
        NameSurveyFragment nameSurveyFragment = new NameSurveyFragment();
        Bundle args = new Bundle();
        args.putInt("counter", counter);
        args.putInt("total", total);
        args.putString("mobile_number", mobileNumber);
        nameSurveyFragment.setArguments(args);
        return nameSurveyFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView(), so it reports whatever nameFound holds at that moment.
        trackScreen();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.tz_name_survey_fragment, container, false);

        // The service is fetched here, before updateName() can be triggered, because updateName()
        // calls it directly.
        service = ZalretoApplication.getInstance().component().apiService();
        Bundle args = getArguments();
        int counter = args.getInt("counter");
        int total = args.getInt("total");

        TextView pageIndicator = (TextView) view.findViewById(R.id.page_indicator);
        nameInput = (EditText) view.findViewById(R.id.user_name);
        doneButton = (Button) view.findViewById(R.id.btn_done);
        TextView mascotText = (TextView) view.findViewById(R.id.mascot_text);
        mascotText.setText(R.string.tz_name_mascot_text);

        pageIndicator.setText("Step " + (counter + 1) + " of " + total);

        String cachedName = PreferenceStore.getInstance().getString("user_name", "");
        if (!TextUtils.isEmpty(cachedName))
        {
            nameInput.setText(cachedName);
            // Moves the cursor to the end of the pre-filled text.
            nameInput.setSelection(nameInput.getText().length());
        }

        // The lookup runs on the computation scheduler and is delivered on the main thread,
        // because onNext touches views.
        Subscription contactSubscription = AppUtils.getContactName(getActivity(), args.getString("mobile_number")).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>()
        {
            @Override
            public void onCompleted()
            {

            }

            @Override
            public void onError(Throwable e)
            {
                Logger.log(TAG, "Contact not found.");
            }

            @Override
            public void onNext(String s)
            {
                Logger.log(TAG, "Name : " + s);
                if (!TextUtils.isEmpty(s))
                {
                    nameFound = true;
                    // A cached or typed name wins; the contact name only fills an empty field.
                    if (TextUtils.isEmpty(nameInput.getText().toString()))
                    {
                        nameInput.setText(s);
                        nameInput.setSelection(nameInput.getText().length());
                    }
                    // Enables done directly, since a pre-filled name should be submittable before
                    // the user types.
                    doneButton.setEnabled(true);
                }
            }
        });
        subscriptions.add(contactSubscription);

        // Keeps the button in step with the field: any text enables it and an empty field disables
        // it.
        Subscription nameEntrySubscription = RxTextView.textChangeEvents(nameInput)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    if (nameInput.getText().toString().length() > 0)
                    {
                        doneButton.setEnabled(true);
                    }
                    else
                    {
                        doneButton.setEnabled(false);
                    }
                });

        subscriptions.add(nameEntrySubscription);

        Subscription btnDoneSubscription = RxView.clicks(doneButton)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(click -> {
                    // Logs the click event first, then starts the network update, both with the
                    // field's current text.
                    saveName(nameInput.getText().toString());
                    updateName(nameInput.getText().toString());
                });

        subscriptions.add(btnDoneSubscription);

        nameInput.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(android.widget.TextView v, int actionID, KeyEvent event)
            {
                // Mirrors the button click for the keyboard's done action, but only when the
                // button is enabled, so an empty field does nothing.
                if (actionID == EditorInfo.IME_ACTION_DONE)
                {
                    if (doneButton.isEnabled())
                    {
                        saveName(nameInput.getText().toString());
                        updateName(nameInput.getText().toString());
                    }
                }
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // still runs.
                return false;
            }
        });
        return view;
    }

    /**
     * Sends the screen-view event under the "OnBoarding" category, with a flag saying whether a
     * contact name was pre-loaded.
     */
    private void trackScreen()
    {
        com.segment.analytics.Properties analyticsEvent = new Properties();
        analyticsEvent.put("category", "OnBoarding");
        analyticsEvent.put(AnalyticsTracker.EventKeys.NAME_PRELOADED, nameFound);
        AnalyticsTracker.trackEventWithData("Screen_Onboarding_Name_Addr", analyticsEvent);
    }

    /**
     * Shows the loader and posts the name as the "name" entry; an empty name sends an empty map.
     * Results come back on the main thread: an error hides the loader and shows a toast. A
     * response hides the loader, records the name as an analytics trait and emits true on
     * nameSubject.
     */
    final void updateName(final String name)
    {
        showProgress();
        HashMap<String, String> data = new HashMap<>();
        if (!TextUtils.isEmpty(name))
        {
            data.put("name", name);
        }

        Subscription updateSubscription = service.postUserProfile(data)
                .compose(NetworkModule.errorTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>()
                {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        hideProgress();
                        ZalretoApplication.getInstance().showToast("Unable to update");
                    }

                    @Override
                    public void onNext(String s)
                    {
                        hideProgress();
                        AnalyticsTracker.track(new Traits().putName(name));
                        nameSubject.onNext(true);
                    }
                });

        subscriptions.add(updateSubscription);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        showKeyboard();
    }

    protected void showProgress()
    {
        // Creates and shows a new loader when none exists yet, or when the old one is hidden and
        // the view is still attached; a loader that is already showing is left alone.
        if (progressView == null || (!progressView.isShowing() && getView() != null))
        {
            progressView = ProgressLoader.create(getView());
            progressView.show();
        }
    }

    protected void hideProgress()
    {
        // Dismisses only a loader that is currently showing, so calling it twice is harmless.
        if (progressView != null && progressView.isShowing())
        {
            progressView.dismiss();
        }
    }

    /**
     * Exposed as Observable so callers can subscribe but cannot push values.
     */
    public Observable<Boolean> getNameSubject()
    {
        return nameSubject;
    }

    private void showKeyboard()
    {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(nameInput, 1);

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Disposing here stops pending callbacks from touching views or the loader after the
        // fragment is destroyed.
        NetworkModule.disposeSubscription(subscriptions);
    }

    /**
     * Only sends a basic click analytics event (category "onboarding", the name as desc1); nothing
     * is persisted here.
     */
    final void saveName(String name)
    {
        ClickEvents.EventBuilder ev = new ClickEvents.EventBuilder(getActivity());
        ev.setEventCategory("onboarding").setEventDescFromResource(R.string.tz_onboarding_name).setDesc1(name);
        ClickEvents.sendBasicClick(ev);
    }
}
