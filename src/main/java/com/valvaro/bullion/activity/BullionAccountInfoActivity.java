/*
 * Collects the bank account details for a sell checkout: the holder's name, the account number
 * entered twice, and the IFSC code. It checks them, submits them to get a remittance reference,
 * and then opens the sell order review screen. Injection and intent extras are handled before
 * super.onCreate; views and Rx subscriptions are then wired, and every subscription goes into one
 * CompositeSubscription that is disposed in onDestroy. When an IFSC regex extra is supplied,
 * typing a matching code triggers a remote lookup, and a valid result reaches onResult, which
 * fills the bank address card. The proceed click validates name, account numbers and IFSC in that
 * order, and only submits when all three pass.
 */
package com.valvaro.bullion.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.data.PaymentOption;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.ApiService;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.EditText;
import com.zalreto.view.TextView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.valvaro.bullion.R;
import com.valvaro.bullion.callback.ModelResultCallback;
import com.valvaro.bullion.core.AccountInfoComponent;
import com.valvaro.bullion.core.BullionApi;
import com.valvaro.bullion.core.BullionAccountInfoComponent;
import com.valvaro.bullion.core.BullionCoreComponent2;
import com.valvaro.bullion.core.BullionModule;
import com.valvaro.bullion.fragment.BullionBankListingContainerFragment;
import com.valvaro.bullion.helpers.AnalyticsTracker;
import com.valvaro.bullion.model.BankAccountDetails;
import com.valvaro.bullion.model.BullionBankDetails;
import com.valvaro.bullion.model.request.BullionIfscRequest;
import com.valvaro.bullion.model.request.BullionSellCheckoutRequest;
import com.valvaro.bullion.presenter.BankListingPresenter;

import java.util.Locale;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class BullionAccountInfoActivity extends AppBaseActivity implements ModelResultCallback
{
    private static final String TAG = BullionAccountInfoActivity.class.getSimpleName();
    /**
     * Used as a name-length threshold, not a digit count: trimmed names of two or fewer characters
     * are rejected by validateFullName, and the name watcher clears the error once the length goes
     * past it.
     */
    private static final int    MIN_ACCOUNT_DIGITS = 2;
    private String paymentType;
    private TextInputLayout fullNameWrapper;
    private TextInputLayout accountNumberWrapper;
    private TextInputLayout accountNumberReWrapper;
    private EditText        fullNameEditText;
    private EditText        accountNumberEditText;
    private EditText        accountNumberReEditText;
    private EditText        ifscEditText;
    private TextInputLayout ifscWrapper;
    private Button          proceedButton;
    private CompositeSubscription subscriptions;
    private View     findIfscView;
    private TextView depositDelayInfo;
    private TextView bankAddressName;
    private TextView bankAddressBranchName;
    @Inject
    public BankListingPresenter bullionPresenter;
    @Inject
    public ClickHandler analyticsTracker;
    /**
     * Serves the IFSC lookup in lookupIfsc.
     */
    @Inject
    public BullionApi  bullionRouter;
    /**
     * Serves the remittance request in saveBankDetails.
     */
    @Inject
    public ApiService networkManager;
    private View     bankAddressWrapper;
    private TextView bankAddressText;
    private String                   source;
    private AccountInfoComponent     activityComponent;
    private BullionSellCheckoutRequest checkoutRequest;
    /**
     * Optional pattern passed in by start; when blank, no live IFSC lookup is wired and
     * validateIfsc only requires the field to be non-empty.
     */
    private String                   ifscRegex;

    @Override
    protected void onCreate ( Bundle savedInstanceState )
    {
        // Injection and extra reading run before super.onCreate, so the injected fields, ifscRegex
        // and checkoutRequest are set before any view wiring below reads them.
        initInjection();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tz_activity_bullion_account_info);
        setupToolbar(true, getString(R.string.tz_bullion_account_information), true);
        // Must be created before bindViews and setupNameWatcher, because both add their
        // subscriptions to it.
        subscriptions = new CompositeSubscription();
        bindViews();
        setupNameWatcher();
    }

    private void initInjection ()
    {
        final BullionCoreComponent2 component = BullionModule.getInstance().component();
        activityComponent = BullionAccountInfoComponent.builder().bullionCoreComponent(component).build();
        activityComponent.inject(this);
        readIntentExtras();
    }

    private void readIntentExtras ()
    {
        // The checkout request is required, since bindFindIfscClick reads its vendor and
        // openOrderReview writes the remittance reference onto it; without it the screen shows an
        // error toast and finishes.
        checkoutRequest = Parcels.unwrap(getIntent().getParcelableExtra("checkout_request"));
        ifscRegex = getIntent().getStringExtra("ifsc_regex");
        paymentType = getIntent().getStringExtra("payment_type");
        source = getIntent().getStringExtra("source");

        if ( checkoutRequest == null ) {
            ZalretoApplication.getInstance().showToast(R.string.tz_something_went_wrong);
            finish();
        }
    }

    @Override
    protected void onDestroy ()
    {
        super.onDestroy();
        // Disposing the shared subscription stops the text, click and network callbacks, so none
        // of them touches views after the activity is destroyed.
        NetworkModule.disposeSubscription(subscriptions);
        activityComponent = null;
    }

    private void bindViews ()
    {
        fullNameWrapper = (TextInputLayout) findViewById(R.id.til_full_name_wrapper);
        accountNumberReWrapper = (TextInputLayout) findViewById(R.id.til_acc_number_re_wrapper);
        accountNumberWrapper = (TextInputLayout) findViewById(R.id.til_acc_number_wrapper);
        ifscWrapper = (TextInputLayout) findViewById(R.id.til_ifsc_code_wrapper);
        accountNumberReWrapper.setTypeface(ZalretoApplication.regularTypeface);
        fullNameEditText = (EditText) findViewById(R.id.et_full_name);
        accountNumberReEditText = (EditText) findViewById(R.id.et_acc_number_re);
        accountNumberEditText = (EditText) findViewById(R.id.et_acc_number);
        ifscEditText = (EditText) findViewById(R.id.et_ifsc_code);
        proceedButton = (Button) findViewById(R.id.proceed_cta);
        // The click handlers are registered before the address views below are bound, but they
        // only run on later clicks, when every view field has been assigned.
        setupProceedClick();

        findIfscView = findViewById(R.id.tv_find_ifsc_code);
        bindFindIfscClick();
        // The live lookup is wired only when a regex exists, because lookupIfsc compiles ifscRegex
        // on every call.
        if ( !StringUtils.isBlank(ifscRegex) ) {
            setupIfscWatcher();
        }

        depositDelayInfo = (TextView) findViewById(R.id.tv_deposit_delay_info);
        bankAddressWrapper = findViewById(R.id.bank_address_wrapper);
        bankAddressName = (TextView) findViewById(R.id.tv_bank_address_name);
        bankAddressBranchName = (TextView) findViewById(R.id.tv_bank_address_branch_name);
        bankAddressText = (TextView) findViewById(R.id.tv_bank_address_text);
        bankAddressName.setTypeface(ZalretoApplication.boldTypeface);
        bankAddressBranchName.setTypeface(ZalretoApplication.boldTypeface);
    }

    private void setupIfscWatcher ()
    {
        // Only changes made while the field has focus start a lookup, so IFSC text written from
        // code while focus is elsewhere, as onResult does, does not fire a second request.
        subscriptions.add(ViewObservables.debouncedTextChanges(ifscEditText)
                                        .subscribe(event -> {
                                            if ( ifscEditText.isFocused() ) {
                                                lookupIfsc(event.editable().toString().trim());
                                            }
                                        }, error -> {
                                            Logger.log(TAG, error);
                                        }));
    }

    private void setupNameWatcher ()
    {
        subscriptions.add(RxTextView.textChanges(fullNameEditText)
                                           .subscribe(event -> {
                                               // This watcher only clears the error and never sets
                                               // it: "Al" (2 characters) leaves an existing error
                                               // shown, while "Ali" (3) removes it.
                                               if ( event.toString().trim().length() > MIN_ACCOUNT_DIGITS ) {
                                                   fullNameWrapper.setError(null);
                                               }
                                           }, (Action1<Throwable>) Logger::logException));
    }

    private void lookupIfsc ( String ifsc )
    {
        // matches() needs the whole trimmed input to fit the regex, checked as typed; upper-casing
        // is applied only to the request after the match.
        if ( Pattern.compile(ifscRegex).matcher(ifsc).matches() ) {

            AnalyticsTracker.trackEventWithOrigin(analyticsTracker, "bullion_bank_account_info", ifsc,
                                                  getString(R.string.tz_sell_gold_free_text_ifsc_entered));

            final BullionIfscRequest request = new BullionIfscRequest();
            request.ifsc = ifsc.toUpperCase(Locale.getDefault());
            subscriptions.add(ObservableSchedulers.applyMainThreadSchedulers(bullionRouter.validateIfsc(request))
                                                            .subscribe(details -> {
                                                                // An invalid code clears the bank name label as well
                                                                // as hiding the card, so saveBankDetails, which
                                                                // reads that label, does not submit a bank name left
                                                                // over from an earlier lookup.
                                                                if ( details.isValid ) {
                                                                    onResult(details, false);
                                                                } else {
                                                                    bankAddressName.setText("");
                                                                    ViewUtils.hide(bankAddressWrapper);
                                                                }
                                                            }, error -> {
                                                                bankAddressName.setText("");
                                                                ViewUtils.hide(bankAddressWrapper);
                                                                Logger.logErrorMessage(TAG, "Unable to validate IFSC", error);
                                                            }));
        } else {
            // Input that does not match only hides the card; the bank name label keeps whatever
            // text it had.
            ViewUtils.hide(bankAddressWrapper);
        }
    }

    private void bindFindIfscClick ()
    {
        subscriptions.add(ViewObservables.throttledClicks(findIfscView)
                                        .subscribe(click -> {
                                            // Reads the vendor from checkoutRequest for the
                                            // analytics event before opening the bank listing
                                            // dialog.
                                            AnalyticsTracker
                                                    .trackEventMinimal(analyticsTracker, "bullion_bank_account_info", String.valueOf(checkoutRequest.vendor),
                                                                       getString(R.string.tz_sell_gold_find_ifsc_clicked));
                                            new BullionBankListingContainerFragment().show(
                                                    getSupportFragmentManager(), BullionBankListingContainerFragment.class.getSimpleName());
                                        }, error -> {
                                            Logger.logError(TAG, error);
                                        }));
    }

    @Override
    public void onResult ( BullionBankDetails result, boolean closeDialog )
    {
        // Each bank line is given View.GONE as its fallback visibility in
        // ViewUtils.setTextOrVisibility.
        ViewUtils.show(bankAddressWrapper);
        ViewUtils.setTextOrVisibility(bankAddressName, result.bankName, View.GONE);
        ViewUtils.setTextOrVisibility(bankAddressBranchName, result.branchName, View.GONE);
        ViewUtils.setTextOrVisibility(bankAddressText, result.address, View.GONE);

        // With closeDialog true the IFSC is copied into the field; the lookup path passes false
        // because the field already holds the code the user typed.
        if ( closeDialog ) {
            ViewUtils.setText(ifscEditText, result.ifscCode);
        }

        ViewUtils.show(depositDelayInfo);
        // A resolved bank clears any IFSC error left by an earlier failed validation.
        ifscWrapper.setError(null);
    }

    private void setupProceedClick ()
    {
        subscriptions.add(ViewObservables.throttledClicks(proceedButton)
                                        .subscribe(click -> {
                                            // The analytics event below is sent on every proceed
                                            // click, whether or not validation passed.
                                            if ( validateForm() ) {
                                                saveBankDetails();
                                            }

                                            final String maskedAccountNumber;
                                            if ( StringUtils.isBlank(accountNumberEditText.getText().toString()) ) {
                                                maskedAccountNumber = "";
                                            } else {
                                                final String accountNumber = accountNumberEditText.getText().toString();
                                                // Masks the first half, rounded down: "123456789"
                                                // has length 9, so disguiseLength is 4 and the value
                                                // sent is "****56789"; new char[n] holds n NUL
                                                // characters, which replace turns into asterisks.
                                                final int disguiseLength = accountNumber.length() / 2;
                                                maskedAccountNumber = new String(new char[disguiseLength]).replace("\0", "*") + accountNumber
                                                        .substring(disguiseLength, accountNumber.length());
                                            }

                                            AnalyticsTracker.trackEventWithSourceFull(analyticsTracker, "bullion_bank_account_info",
                                                                                       fullNameEditText.getText().toString(), maskedAccountNumber,
                                                                                       ifscEditText.getText().toString()
                                                                                                   .toUpperCase(Locale.getDefault()),
                                                                                       bankAddressText.getText().toString(),
                                                                                       getString(R.string.tz_sell_gold_account_info_proceed_clicked));
                                        }, error -> {
                                            Logger.logError(TAG, error);
                                        }));
    }

    private void saveBankDetails ()
    {
        final BankAccountDetails bankDetails = new BankAccountDetails();
        bankDetails.accountHolderName = fullNameEditText.getText().toString();
        bankDetails.accountNumber = accountNumberEditText.getText().toString();
        bankDetails.ifsc = ifscEditText.getText().toString().toUpperCase(Locale.getDefault());
        // The bank name comes from the displayed label, so it is empty unless a lookup or onResult
        // has filled it.
        bankDetails.bankName = bankAddressName.getText().toString();
        final PaymentOption paymentOption = new PaymentOption();
        paymentOption.paymentType = paymentType;
        // The payment option carries the bank details as a JSON string built with the shared Gson
        // instance.
        paymentOption.attributeValue = GsonProvider.getInstance().getGson().toJson(bankDetails);
        subscriptions.add(ObservableSchedulers.applyMainThreadSchedulers(networkManager.getRemittanceInfo(paymentOption))
                                            .subscribe(info -> {
                                                openOrderReview(info.remittanceReference);
                                            }, error -> {
                                                Logger.logErrorMessage(TAG, "Unable to save user bank details", error);
                                                ZalretoApplication.getInstance().showToast(R.string.tz_something_went_wrong);
                                            }));
    }

    private void openOrderReview ( String remittanceRefId )
    {
        // A blank reference counts as a failure, shows the generic error, and leaves
        // checkoutRequest unchanged.
        if ( StringUtils.isBlank(remittanceRefId) ) {
            ZalretoApplication.getInstance().showToast(R.string.tz_something_went_wrong);
            return;
        }
        // Stores the reference on the same checkout request object and passes it on to the review
        // screen.
        checkoutRequest.remittanceRefId = remittanceRefId;
        BullionSellOrderReviewActivity.start(this, "bullion_bank_account_info", checkoutRequest);
    }

    private boolean validateForm ()
    {
        // && short-circuits, so later checks do not run and their fields' errors are neither set
        // nor cleared until the earlier checks pass.
        return validateFullName() && validateAccountNumbers() && validateIfsc();
    }

    private boolean validateIfsc ()
    {
        boolean valid = true;
        if ( TextUtils.isEmpty(ifscRegex) ) {
            if ( TextUtils.isEmpty(ifscEditText.getText()) ) {
                ifscWrapper.setError(getString(R.string.tz_ifsc_empty_error));
                valid = false;
            }
        } else {
            // Here the regex sees the raw Editable, not trimmed or upper-cased, unlike the trimmed
            // text used in lookupIfsc.
            if ( !Pattern.compile(ifscRegex).matcher(ifscEditText.getText()).matches() ) {
                ifscWrapper.setError(getString(R.string.tz_ifsc_invalid_error));
                valid = false;
            }
        }

        if ( !valid ) {
            final String accountNumber = accountNumberEditText.getText().toString();
            final int disguiseLength = accountNumber.length() / 2;
            // Uses the same first-half masking as the proceed click; an empty account number gives
            // disguiseLength 0 and an empty masked string.
            AnalyticsTracker.trackEventWithSessionInfo(analyticsTracker, "bullion_bank_account_info",
                                                       fullNameEditText.getText().toString(),
                                                       new String(new char[disguiseLength]).replace("\0", "*")
                                                               + accountNumber.substring(disguiseLength),
                                                       ifscEditText.getText().toString().toUpperCase(Locale.getDefault()),
                                                       getString(R.string.tz_sell_gold_enter_valid_ifsc_shown));
        }
        return valid;
    }

    private boolean validateAccountNumbers ()
    {
        boolean valid = true;
        final Editable accountNumber = accountNumberEditText.getText();
        // Accepts only 9 to 18 ASCII digits: an 8-digit or 19-digit number, or one with spaces,
        // gets the invalid error.
        final Pattern numberPattern = Pattern.compile("[0-9]{9,18}");

        if ( TextUtils.isEmpty(accountNumber) ) {
            accountNumberWrapper.setError(getString(R.string.tz_empty_account_number_error));
            valid = false;
        } else if ( !numberPattern.matcher(accountNumber).matches() ) {
            accountNumberWrapper.setError(getString(R.string.tz_invalid_account_number_error));
            valid = false;
        } else {
            accountNumberWrapper.setError(null);
        }

        if ( TextUtils.isEmpty(accountNumberReEditText.getText()) ) {
            accountNumberReWrapper.setError(getString(R.string.tz_empty_account_number_error));
            valid = false;
        } else {
            accountNumberReWrapper.setError(null);
        }

        // This check decides the re-entry field's final message: differing text shows the mismatch
        // error, while equal text clears whatever the emptiness check above set, though valid
        // stays false in that case.
        if ( !accountNumberEditText.getText().toString().equals(accountNumberReEditText.getText().toString()) ) {
            accountNumberReWrapper.setError(getString(R.string.tz_account_number_do_not_match));
            valid = false;
        } else {
            accountNumberReWrapper.setError(null);
        }
        return valid;
    }

    private boolean validateFullName ()
    {
        boolean valid = true;
        final CharSequence name = fullNameEditText.getText();
        // Allows letters of any script plus space, dot, apostrophe and hyphen; it is matched
        // against the untrimmed text.
        Pattern namePattern = Pattern.compile("^[\\p{L} .'-]+$");
        // Trimmed lengths pick the message: "  " gives the empty-name error, "Al" the too-short
        // error, and "A1ex" fails the pattern.
        if ( name.toString().trim().length() == 0 ) {
            fullNameWrapper.setError(getString(R.string.tz_enter_your_full_name));
            valid = false;
        } else if ( name.toString().trim().length() <= MIN_ACCOUNT_DIGITS ) {
            fullNameWrapper.setError(getString(R.string.tz_bullion_error_valid_name));
            valid = false;
        } else if ( !namePattern.matcher(name).matches() ) {
            fullNameWrapper.setError(getString(R.string.tz_bullion_invalid_full_name));
            valid = false;
        } else {
            fullNameWrapper.setError(null);
        }

        return valid;
    }

    /**
     * Writes the four extras that readIntentExtras reads back; the checkout request is wrapped
     * with Parceler, and paymentOption is stored under "payment_type".
     */
    public static void start ( Context context, String source, BullionSellCheckoutRequest checkoutRequest, String ifscRegex,
                               String paymentOption )
    {
        final Intent intent = new Intent(context, BullionAccountInfoActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("checkout_request", Parcels.wrap(checkoutRequest));
        intent.putExtra("ifsc_regex", ifscRegex);
        intent.putExtra("payment_type", paymentOption);
        context.startActivity(intent);
    }

}
