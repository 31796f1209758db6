/*
 * Dialog pinned to the bottom of the screen where the user types or picks a phone number and asks
 * the server for that number's referral status. onCreateView runs bindViews, which creates the
 * views' fields and the CompositeSubscription, before setupListeners subscribes to text changes,
 * editor actions and clicks, so that order must be kept. The package's action classes read the
 * package-private view fields and call validatePhoneNumber and checkReferralStatus, which fills
 * the result area with the icon, texts and call-to-action from the response. Every subscription
 * goes into the one CompositeSubscription passed to NetworkModule in onDestroy.
 */
package com.zalreto.ui.referral.myearnings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.utilities.AppUtils;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.MobileAppApi;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.TypefaceUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.analytics.ClickEvents.EventBuilder;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.EditText;
import com.zalreto.view.TextView;
import com.jakewharton.rxbinding.widget.RxTextView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.concurrent.TimeUnit;

public class ReferralCheckerFragment extends BaseDialogFragment {
    /**
     * Request code tying the contact picker started in setupContactPicker to the branch in
     * onActivityResult.
     */
    private static final int REQUEST_PICK_CONTACT = 9120;
    private static final String TAG = ReferralCheckerFragment.class.getSimpleName();
    /**
     * Package-private so the action classes can read the number and show or clear input errors.
     */
    TextInputLayout phoneNumberLayout;
    EditText phoneNumberInput;
    private CompositeSubscription subscriptions;
    private MobileAppApi apiService;
    private Toolbar toolbar;
    /**
     * Package-private; the check and editor actions show it before a request and
     * checkReferralStatus hides it when one finishes.
     */
    View loader;
    View resultLayout;
    private ImageView resultIcon;
    private TextView primaryTextView;
    private TextView secondaryTextView;
    private TextView ctaView;
    private Button checkButton;
    /**
     * Set from a response only when it has both cta and ctaMessage, and shown as a toast by
     * showCtaMessage; a later response without them hides the cta view but leaves this value in
     * place.
     */
    String ctaMessage;

    /**
     * Arguments are an empty Bundle; the fragment reads no arguments back.
     */
    public static ReferralCheckerFragment newInstance() {
        ReferralCheckerFragment fragment = new ReferralCheckerFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, ZalretoApplication.getInstance().getThemeId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The one CompositeSubscription created in bindViews is passed to NetworkModule when the
        // fragment is destroyed.
        NetworkModule.disposeSubscription(subscriptions);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.LayoutRes.tz_frag_referral_checker, container, false);
        // Places the dialog window at the bottom with its animation and asks for the keyboard to
        // be shown when the window opens.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().getAttributes().windowAnimations = AppResources.ResourceStyles.DialogAnimation;
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // bindViews must run first: setupListeners adds to subscriptions and reads view fields
        // that bindViews assigns.
        bindViews(view);
        setupListeners();
        return view;
    }

    private void bindViews(View view) {
        toolbar = (Toolbar) view.findViewById(AppResources.IdRes.toolbar_main);
        setupToolbar(getResources().getString(AppResources.StringRes.tz_referral_checker_title), AppResources.DrawableRes.tz_shopping_wizard_close);
        phoneNumberLayout = (TextInputLayout) view.findViewById(AppResources.IdRes.phone_number_text_input_layout);
        phoneNumberInput = (EditText) phoneNumberLayout.findViewById(AppResources.IdRes.phone_number_auto_complete_text_view);
        checkButton = (Button) view.findViewById(AppResources.IdRes.check_button);
        loader = view.findViewById(AppResources.IdRes.loader);
        resultLayout = view.findViewById(AppResources.IdRes.result_layout);
        resultIcon = (ImageView) view.findViewById(AppResources.IdRes.result_icon);
        primaryTextView = (TextView) view.findViewById(AppResources.IdRes.primary_text);
        secondaryTextView = (TextView) view.findViewById(AppResources.IdRes.secondary_text);
        ctaView = (TextView) view.findViewById(AppResources.IdRes.cta);
        // Loader and result area start hidden; they appear only once a check is started or a
        // response arrives.
        loader.setVisibility(View.GONE);
        resultLayout.setVisibility(View.GONE);
        setHasOptionsMenu(true);
        apiService = ZalretoApplication.getInstance().component().getMobileAppApi();
        subscriptions = new CompositeSubscription();
        phoneNumberInput.requestFocus();
    }


    private void setupListeners() {
        bindPhoneTextChanges();
        setupContactPicker();
        bindPhoneEditorActions();
        bindCheckButton();
    }

    private void bindPhoneTextChanges() {
        subscriptions.add(RxTextView.textChanges(phoneNumberInput).subscribe(PhoneTextChangeAction.create(this)));
    }

    private void setupContactPicker() {
        phoneNumberInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A tap on the right-hand drawable opens the contact picker
                if ((event.getAction() == MotionEvent.ACTION_UP) && (event.getX() >= (phoneNumberInput.getWidth() - phoneNumberInput.getCompoundDrawables()[2].getBounds().width()))) {
                    // Example: a 600 px field with a 48 px right drawable accepts an ACTION_UP at
                    // x of 552 or more; returning true consumes the touch so the field does not
                    // also handle it.
                    trackAddFromContactClicked();
                    Intent intent = new Intent(Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI);
                    // Narrowing the type to phone entries makes the returned URI point at a phone
                    // row, from which onActivityResult reads the NUMBER column.
                    intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                    startActivityForResult(intent, REQUEST_PICK_CONTACT);
                    return true;
                }
                // Other touches return false, so normal focus and cursor placement still happen.
                return false;
            }
        });
    }

    private void bindPhoneEditorActions() {
        // Errors from the editor action stream go to ReferralErrorLogger; the check button uses
        // ReferralLoadErrorLogger instead.
        subscriptions.add(RxTextView.editorActionEvents(phoneNumberInput).subscribe(EditorActionAction.create(this), ReferralErrorLogger.getInstance()));
    }

    private void bindCheckButton() {
        subscriptions.add(ViewObservables.throttledClicks(checkButton).subscribe(CheckButtonAction.create(this), ReferralLoadErrorLogger.getInstance()));
        subscriptions.add(ViewObservables.throttledClicks(ctaView).subscribe(CtaClickAction.create(this)));
    }

    /**
     * Shows the stored call-to-action message as a toast, and does nothing while it is null or
     * empty, such as before any response has offered one.
     */
    static void showCtaMessage(ReferralCheckerFragment fragment, Void v) {
        if (!TextUtils.isEmpty(fragment.ctaMessage)) {
            ZalretoApplication.getInstance().showToast(fragment.ctaMessage);
        }
    }

    /**
     * Rejects empty input or input shorter than ten characters, showing a toast and an error on
     * the input layout; otherwise clears the error. Example: "98765" fails and "9876543210"
     * passes. The raw length is checked, so surrounding spaces count toward the ten.
     */
    final boolean validatePhoneNumber() {
        boolean valid = true;
        if (TextUtils.isEmpty(phoneNumberInput.getText().toString())
            || (phoneNumberInput.getText().toString().length() < 10)) {
            Toast.makeText(getContext(), getString(AppResources.StringRes.tz_please_enter_number_string),
                Toast.LENGTH_SHORT).show();
            phoneNumberLayout.setErrorEnabled(true);
            phoneNumberLayout.setError(getString(AppResources.StringRes.tz_enter_mobile_number_string));
            valid = false;
        } else {
            phoneNumberLayout.setError("");
            phoneNumberLayout.setErrorEnabled(false);
        }
        return valid;
    }

    protected void setupToolbar(String title, @DrawableRes int icon) {
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(icon);
        toolbar.setNavigationOnClickListener(NavigationClickAction.create(this));
        TypefaceUtils.applyTypefaceRecursive(toolbar, ZalretoApplication.regularTypeface);
    }

    /**
     * Closes this fragment's dialog; the view argument is not read.
     */
    static void dismissDialog(ReferralCheckerFragment fragment, View view) {
        fragment.getDialog().dismiss();
    }


    /**
     * Logs with the error's localized message; logError below does the same and is reached through
     * ReferralErrorLogger.
     */
    static void logLoadError(Throwable throwable) {
        Logger.logError(TAG, throwable.getLocalizedMessage(), throwable);
    }

    static void logError(Throwable throwable) {
        Logger.logError(TAG, throwable.getLocalizedMessage(), throwable);
    }

    /**
     * Hides the keyboard, then requests the status for the trimmed number on the io scheduler and
     * handles the result on the main thread. Callers show the loader and hide the result area
     * first; both callbacks hide the loader again.
     */
    final void checkReferralStatus() {
        InputMethodManager inputMethodManager =
            (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(phoneNumberInput.getWindowToken(), 0);
        subscriptions.add(apiService.loadReferralStatus(phoneNumberInput.getText().toString().trim()).throttleFirst(1, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<ReferralStatusModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                // On failure both the loader and any result are hidden, so the dialog returns to
                // its input state.
                loader.setVisibility(View.GONE);
                resultLayout.setVisibility(View.GONE);
                ZalretoApplication.getInstance().showToast("Unable to fetch updates");
                Logger.logException(TAG, throwable);
            }

            @Override
            public void onNext(ReferralStatusModel referStatusModel) {
                loader.setVisibility(View.GONE);
                // The button is moved to the bottom of its parent whenever a response arrives,
                // even a null one.
                updateCheckButtonLayout();
                if (referStatusModel != null) {
                    resultLayout.setVisibility(View.VISIBLE);
                    if (referStatusModel.status > 0) {
                        showStatusIcon(referStatusModel);
                    }
                    if (!TextUtils.isEmpty(referStatusModel.primaryText)) {
                        primaryTextView.setVisibility(View.VISIBLE);
                        primaryTextView.setText(referStatusModel.primaryText);
                    } else {
                        primaryTextView.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(referStatusModel.secondaryText)) {
                        secondaryTextView.setVisibility(View.VISIBLE);
                        secondaryTextView.setText(referStatusModel.secondaryText);
                    } else {
                        secondaryTextView.setVisibility(View.GONE);
                    }
                    // The cta is shown only when both its label and its message are present, so
                    // showCtaMessage has text to show.
                    if (!TextUtils.isEmpty(referStatusModel.cta) && !TextUtils.isEmpty(referStatusModel.ctaMessage)) {
                        ctaView.setVisibility(View.VISIBLE);
                        ctaView.setText(referStatusModel.cta);
                        ctaMessage = referStatusModel.ctaMessage;
                    } else {
                        ctaView.setVisibility(View.GONE);
                    }
                } else {
                    // A null response is treated as a failure: no result area, and the same toast
                    // as onError.
                    resultLayout.setVisibility(View.GONE);
                    ZalretoApplication.getInstance().showToast("Unable to fetch updates");
                }
            }
        }));
    }

    /**
     * Replaces the button's layout params with full-width RelativeLayout params aligned to the
     * parent's bottom, with 15 dp side margins and a 10 dp bottom margin converted to pixels by
     * AppUtils.dpToPx.
     */
    private void updateCheckButtonLayout() {
        RelativeLayout.LayoutParams paramsForButton  = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsForButton.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        paramsForButton.setMargins(AppUtils.dpToPx(15.0F), 0, AppUtils.dpToPx(15.0F), AppUtils.dpToPx(10.0F));
        checkButton.setLayoutParams(paramsForButton);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with this request code is handled here; other results go to the
        // superclass.
        if (requestCode == REQUEST_PICK_CONTACT && resultCode == Activity.RESULT_OK) {
            Cursor cursor = null;
            try {
                trackContactFetched();
                Uri result = data.getData();
                cursor = getActivity().getContentResolver().query(result, null, null, null, null);
                // data, the cursor or the NUMBER column may be missing; the RuntimeException catch
                // below turns each case into a toast, and getColumnIndexOrThrow throws
                // IllegalArgumentException for a missing column.
                if (cursor.moveToFirst()) {
                    int phoneIdx = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    String phone = cursor.getString(phoneIdx);
                    // Strip the country code or leading zero, dashes and whitespace
                    phone = phone.replaceAll("(/*-)|(\\s+)", "");
                    // Example: "+91 98765-43210" becomes "+919876543210" after the first replace
                    // and "9876543210" after this one, and "09876543210" loses its 0. A bare 91 is
                    // removed only when exactly ten digits follow, so "9198765432" is kept.
                    phone = phone.replaceAll("^((\\+91)|(91(?=\\d{10}$))|0)", "");
                    phoneNumberInput.setText(phone);
                    phoneNumberInput.setSelection(phoneNumberInput.getText().length());
                }
            } catch (RuntimeException e) {
                Logger.logDebug(TAG, "Caught exception : " + e.getMessage());
                ZalretoApplication.getInstance().showToast(getString(AppResources.StringRes.tz_unable_to_read_contact_string));
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Analytics event sent when a picked contact's result comes back, before the number is read.
     */
    private void trackContactFetched() {
        EventBuilder eventBuilder = new EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("referral")
                .setEventDescFromResource(AppResources.StringRes.tz_recharge_mobile_number_fetched_from_contacts);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    /**
     * Package-private so PhoneTextChangeAction can report a ten-character number.
     */
    final void trackNumberEntered() {
        EventBuilder eventBuilder = new EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("referral")
            .setEventDescFromResource(
                AppResources.StringRes.tz_recharge_mobile_enteredmobilenumber);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    private void trackAddFromContactClicked() {
        EventBuilder eventBuilder = new EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("referral").setScreen("prepaid_recharge")
                .setEventDescFromResource(AppResources.StringRes.tz_recharge_mobile_addfromcontact_clicked);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    /**
     * Maps statuses 1 to 4 to the success, pending, suspicious and unknown icons and hides the
     * icon for any other value; checkReferralStatus calls it only for positive statuses, so from
     * there the hidden branch covers values above 4.
     */
    public void showStatusIcon(ReferralStatusModel referralStatusModel) {
        resultIcon.setVisibility(View.VISIBLE);
        if (referralStatusModel.status == 1) {
            resultIcon.setImageDrawable(getActivity().getResources().getDrawable(AppResources.DrawableRes.tz_my_earnings_success_icon));
        } else if (referralStatusModel.status == 2) {
            resultIcon.setImageDrawable(getActivity().getResources().getDrawable(AppResources.DrawableRes.tz_my_earnings_pending));
        } else if (referralStatusModel.status == 3) {
            resultIcon.setImageDrawable(getActivity().getResources().getDrawable(AppResources.DrawableRes.tz_suspicious_icon));
        } else if (referralStatusModel.status == 4) {
            resultIcon.setImageDrawable(getActivity().getResources().getDrawable(AppResources.DrawableRes.tz_my_earnings_unknown));
        } else {
            resultIcon.setVisibility(View.GONE);
        }
    }
}
