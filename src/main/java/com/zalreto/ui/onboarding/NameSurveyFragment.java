/*
 * Onboarding step that collects the user's display name and saves it to the profile through the
 * accounts API. The field is prefilled from the stored "user_name" preference, or else from the
 * device contact found for the mobile number passed in the arguments. The Done button and the
 * keyboard's done action both log the name to analytics and call saveName. A successful update
 * emits true on resultSubject, which the host reads through getResultSubject. Every Rx
 * subscription goes into one CompositeSubscription, and onDestroy releases them together.
 */
package com.zalreto.ui.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.zalreto.ZalretoApplication;
import com.zalreto.Preferences;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.AccountsApi;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.view.EditText;
import com.zalreto.view.LoadingDialog;
import com.zalreto.view.TextView;

import rx.Subscriber;
import rx.Subscription;

import java.util.HashMap;

public class NameSurveyFragment extends BaseFragment
{

    private static final String logTag = NameSurveyFragment.class.getSimpleName();
    private AccountsApi profileApi;
    /**
     * A PublishSubject only delivers to observers that are subscribed when it emits, so the host
     * must subscribe to getResultSubject before a save can succeed.
     */
    private rx.subjects.PublishSubject<Boolean> resultSubject = rx.subjects.PublishSubject.create();
    /**
     * Holds the contact lookup, text-change, click and profile-update subscriptions so that
     * onDestroy can unsubscribe them all in one call.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    private EditText nameInput;
    private Button doneButton;
    /**
     * Set to true when the contact lookup returns a non-empty name. trackScreen reads it in
     * onCreate, which runs before onCreateView starts that lookup.
     */
    private boolean hasContactName = false;
    private LoadingDialog loadingDialog;

    /**
     * counter is the zero-based index of this step and total is the number of steps; both only
     * feed the "Step x of y" label. mobile_number is the key for the contact lookup.
     */
    public static NameSurveyFragment newInstance(int counter, int total, String mobileNumber)
    {
        NameSurveyFragment fragment = new NameSurveyFragment();
        Bundle args = new Bundle();
        args.putInt("counter", counter);
        args.putInt("total", total);
        args.putString("mobile_number", mobileNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        trackScreen();
    }

    @Override
    @android.support.annotation.Nullable
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState)
    {
        View contentView = inflater.inflate(R.layout.name_survey_fragment, container, false);

        // The API client is fetched here rather than in onCreate, so saveName relies on the view
        // having been created first.
        profileApi = ZalretoApplication.getInstance().getApiClient().getAccountsApi();

        Bundle bundle = getArguments();
        int counter = bundle.getInt("counter");
        int total = bundle.getInt("total");

        TextView pageCounter = (TextView) contentView.findViewById(R.id.page_indicator);
        nameInput = (EditText) contentView.findViewById(R.id.user_name);
        doneButton = (Button) contentView.findViewById(R.id.btn_done);
        TextView mascotText = (TextView) contentView.findViewById(R.id.mascot_text);
        mascotText.setText(R.string.name_mascot_text);

        // counter is shifted by one for display; counter 0 and total 3 show "Step 1 of 3".
        pageCounter.setText("Step " + (counter + 1) + " of " + total);

        // A previously saved name takes priority: the contact lookup below only fills the field if
        // it is still empty when the lookup completes.
        String username = Preferences.getInstance().getString("user_name", "");
        if(!TextUtils.isEmpty(username))
        {
            nameInput.setText(username);
            nameInput.setSelection(nameInput.getText().length());
        }

        // Prefills the name from the contact saved for this mobile number, if the field is still empty
        Subscription subscription = AppUtils.getContactName(getActivity(),
                bundle.getString("mobile_number")).subscribeOn(rx.schedulers.Schedulers.computation())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>()
                {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable throwable)
                    {
                        Logger.log(logTag, "Contact not found.");
                    }

                    @Override
                    public void onNext(String name)
                    {
                        Logger.log(logTag, "Name : " + name);
                        if (!TextUtils.isEmpty(name))
                        {
                            hasContactName = true;
                            if(TextUtils.isEmpty(nameInput.getText().toString()))
                            {
                                nameInput.setText(name);
                                nameInput.setSelection(nameInput.getText().length());
                            }
                            // The button is enabled whenever a contact name exists, even if the
                            // field already held a saved name and the contact name was not used.
                            doneButton.setEnabled(true);
                        }
                    }
                });
        subscriptions.add(subscription);

        // On every edit the button is re-evaluated, so clearing the field disables it and typing
        // any character enables it.
        Subscription textChanges = com.jakewharton.rxbinding.widget.RxTextView.afterTextChangeEvents(nameInput)
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(event -> updateDoneButton(event));

        subscriptions.add(textChanges);

        Subscription textViewClickSubscription = com.jakewharton.rxbinding.view.RxView.clicks(doneButton)
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aVoid -> onDoneClicked(aVoid));

        subscriptions.add(textViewClickSubscription);

        // Returning false lets the default editor-action handling continue. The save runs only
        // when the button is enabled, which keeps this path consistent with a button click.
        nameInput.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(android.widget.TextView v, int actionId, KeyEvent event)
            {
                if (actionId == EditorInfo.IME_ACTION_DONE)
                {
                    if (doneButton.isEnabled())
                    {
                        trackOnboardingName(nameInput.getText().toString());
                        saveName(nameInput.getText().toString());
                    }
                }
                return false;
            }
        });

        return contentView;
    }

    /**
     * Reads the field's current text rather than the event's contents. Any length above zero
     * enables the button, so a whitespace-only name passes.
     */
    private void updateDoneButton(com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent event)
    {
        if (nameInput.getText().toString().length() > 0)
        {
            doneButton.setEnabled(true);
        }
        else
        {
            doneButton.setEnabled(false);
        }
    }

    private void onDoneClicked(Void aVoid)
    {
        trackOnboardingName(nameInput.getText().toString());
        saveName(nameInput.getText().toString());
    }

    /**
     * Logs the screen view with the current value of hasContactName under the "OnBoarding"
     * category.
     */
    private void trackScreen()
    {
        com.segment.analytics.Properties propertyMap = new com.segment.analytics.Properties();
        propertyMap.putValue("category", "OnBoarding");
        propertyMap.putValue(AnalyticsTracker.Keys.HAS_CONTACT_NAME, hasContactName);
        AnalyticsTracker.trackEvent("Screen_Onboarding_Name_Addr", propertyMap);

    }

    /**
     * Shows the loading dialog, then sends the update on the io scheduler and handles the result
     * on the main thread. Both outcomes dismiss the dialog. On failure the user sees a toast and
     * can retry; on success the name is pushed as a profile trait and the host is notified.
     */
    private void saveName(String name)
    {
        showProgress();

        HashMap<String, String> params = new HashMap<>();
        // An empty name is left out of the map, so the request is sent with no parameters rather
        // than with a blank name.
        if(!TextUtils.isEmpty(name)) params.put("name", name);
        Subscription subscription = profileApi.updateProfile(params)
                .compose(NetworkUtils.responseTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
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
                    public void onNext(String     s)
                    {
                        hideProgress();

                        AnalyticsTracker.pushProfile(new com.segment.analytics.Traits()
                                                    .putName(name));

                        // Emits true to the host, which decides what happens after this step.
                        resultSubject.onNext(true);
                    }
                });
        subscriptions.add(subscription);
    }


    @Override
    public void onResume()
    {
        super.onResume();
        // Asks for the soft keyboard on every resume so the name field is ready for typing. The
        // request is implicit, so the system may ignore it.
        showKeyboard();
    }

    public void showProgress()
    {
        // A new dialog is built when none exists yet, or when the previous one is no longer
        // showing and the fragment still has a view. This avoids stacking a second dialog over one
        // that is already visible.
        if (loadingDialog == null || (!loadingDialog.isShowing() && getView() != null))
        {
            loadingDialog = LoadingDialog.make(getView());
            loadingDialog.show();
        }
    }

    public void hideProgress()
    {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    public rx.Observable<Boolean> getResultSubject()
    {
        return resultSubject;
    }

    private void showKeyboard()
    {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(nameInput, InputMethodManager.SHOW_IMPLICIT);
    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Cancelling the subscriptions includes any update still in flight, so a save that
        // finishes after this point never emits on resultSubject.
        NetworkUtils.unsubscribe(subscriptions);
    }

    /**
     * Sends an "onboarding" category event whose label is the raw name text, separate from the
     * screen event sent through AnalyticsTracker.
     */
    private void trackOnboardingName(String _onboarding_data)
    {
        Analytics.EventBuilder builder = new Analytics.EventBuilder(getActivity());
        builder.setCategory("onboarding")
                .setAction(R.string.onboarding_name)
                .setLabel(_onboarding_data);
        Analytics.track(builder);
    }
}
