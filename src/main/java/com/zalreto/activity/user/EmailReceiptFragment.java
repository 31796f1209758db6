/*
 * A dialog that emails an order receipt to an address the user types, prefilled with the stored
 * email when one exists. Sending checks the address, then posts the order id and the trimmed
 * email. If the server reports success and the address differs from the stored one, the same
 * dialog switches to a confirmation layout asking whether to make it the default; "yes" posts an
 * email update and "no" closes. Each response handler ends by dismissing, and onDismiss notifies
 * the hosting activity, which onAttach requires to implement EmailReceiptListener. Click, text and
 * network subscriptions are gathered in one CompositeSubscription that is created in onCreateView
 * and released in onDestroyView.
 */
package com.zalreto.activity.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.controller.UserManager;
import com.zalreto.data.EmailReceiptData;
import com.zalreto.data.UpdateEmailResponseData;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.ApiService;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.LogUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class EmailReceiptFragment extends BaseDialogFragment {

  static final String TAG = EmailReceiptFragment.class.getSimpleName();

  private String orderId;
  private ApiService apiService;
  private CompositeSubscription subscriptions;
  private View enterEmailLayout;
  EditText emailEditText;
  TextView errorTextView;
  private Button sendEmailButton;
  private View confirmationLayout;
  private View confirmationHeaderLayout;
  private TextView headerTextView;
  private TextView contentTextView;
  private Button noButton;
  private Button yesButton;

  /**
   * Set in onAttach and called from onDismiss.
   */
  private EmailReceiptListener listener;

  public static EmailReceiptFragment newInstance ( String orderId ) {

    EmailReceiptFragment fragment = new EmailReceiptFragment();
    Bundle bundle = new Bundle();
    bundle.putString("orderId", orderId);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView ( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState ) {

    View rootView = inflater.inflate(R.layout.tz_receipt_email_layout, container, false);
    // Order matters: bindViews fills the view fields that the next two calls use. The prefill also
    // comes before subscribeEvents, so the prefilled text is the initial emission that the
    // text-change stream skips.
    bindViews(rootView);
    prefillEmail();
    subscribeEvents();
    return rootView;
  }

  @Override
  public void onAttach ( Activity activity ) {

    super.onAttach(activity);
    try {
      listener = (EmailReceiptListener) activity;
    } catch ( ClassCastException cce ) {
      // Rethrown with a message naming the interface the host activity must implement.
      throw new ClassCastException(activity.toString() + " should implement EmailReceiptInterface");
    }
  }

  private void prefillEmail () {

    // orderId and apiService are loaded here as well, so sendReceipt and updateEmail work only
    // after onCreateView has run.
    orderId = StringUtils.getStringFromBundle(getArguments(), "orderId");
    apiService = ZalretoApplication.getInstance().component().apiService();
    // show previous email Id, if available
    UserManager userManager = UserManager.getInstance();
    if ( userManager.getUserInfo() != null ) {
      String emailId = userManager.getUserInfo().getEmailId();
      if ( !TextUtils.isEmpty(emailId) ) {
        emailEditText.setText(emailId);
        emailEditText.setSelection(emailId.length());
      }
    }
  }

  private void bindViews ( View rootView ) {

    enterEmailLayout = rootView.findViewById(R.id.email_receipt_enter_email_layout);
    emailEditText = (EditText) rootView.findViewById(R.id.email_edittext);
    errorTextView = (TextView) rootView.findViewById(R.id.error_textview);
    sendEmailButton = (Button) rootView.findViewById(R.id.send_email_button);
    confirmationLayout = rootView.findViewById(R.id.email_receipt_confirmation_layout);
    confirmationHeaderLayout = rootView.findViewById(R.id.email_confirmation_header_layout);
    headerTextView = (TextView) rootView.findViewById(R.id.header_textview);
    contentTextView = (TextView) rootView.findViewById(R.id.content_textview);
    noButton = (Button) rootView.findViewById(R.id.no_button);
    yesButton = (Button) rootView.findViewById(R.id.yes_button);
  }

  private void subscribeEvents () {

    // A fresh composite is made each time the view is created, matching its release in
    // onDestroyView.
    subscriptions = new CompositeSubscription();
    subscriptions
        .add(
            ViewObservables.throttledClicks(sendEmailButton).subscribe(clicked -> sendReceipt())
        );
    subscriptions
        .add(ViewObservables.throttledClicks( noButton ).subscribe(clicked -> dismissAllowingStateLoss()));
    subscriptions
        .add(ViewObservables.throttledClicks( yesButton ).subscribe(clicked -> updateEmail()));

    // hide the error once the user edits the email again
    subscriptions
        .add(RxTextView.textChanges(emailEditText).skip(1).debounce(200L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(text -> ViewUtils.hide(errorTextView)));
  }

  final void updateEmail () {

    // The server receives the trimmed address, and the local copy is changed only once
    // onEmailUpdated confirms it.
    showProgress();
    HashMap<String, String> requestBody = new HashMap<>();
    requestBody.put("emailId", emailEditText.getText().toString().trim());
    // The response goes to onEmailUpdated or onEmailUpdateFailed. Adding the call to the composite
    // ties it to the view's lifetime.
    subscriptions
        .add(ObservableSchedulers.applyMainThreadSchedulers( apiService.updateUserEmail(requestBody) )
            .subscribe(this::onEmailUpdated,
                this::onEmailUpdateFailed));
  }

  void onEmailUpdated ( UpdateEmailResponseData data ) {

    hideProgress();
    // A null response shows no toast, but the dialog is still dismissed.
    if ( data != null ) {
      ZalretoApplication.getInstance().showToast(data.message);
      if ( data.isEmailUpdated && UserManager.getInstance().getUserInfo() != null ) {
        // The local email is updated only when the server confirms it and user info exists.
        UserManager.getInstance().getUserInfo().setEmailId(emailEditText.getText().toString().trim());
      }
    }
    dismissAllowingStateLoss();
  }

  void onEmailUpdateFailed ( Throwable throwable ) {

    Log.d(TAG, throwable.getLocalizedMessage());
    // On failure a fixed error message is shown and the dialog closes without offering a retry.
    ZalretoApplication.getInstance().showToast(R.string.tz_email_update_failure_message);
    dismissAllowingStateLoss();
  }

  final void sendReceipt () {

    // An invalid address shows the error view instead of sending. The text-change subscription
    // hides that view again after the next edit pauses.
    if ( AppUtils.isValidEmail( emailEditText.getText().toString().trim() ) ) {
      showProgress();
      HashMap<String, String> requestBody = new HashMap<>();
      requestBody.put("orderId", orderId);
      requestBody.put("emailId", emailEditText.getText().toString().trim());

      subscriptions
          .add(
              ObservableSchedulers.applyMainThreadSchedulers( apiService.generateEmailReceipt( requestBody ) )
          .subscribe (
              this::onReceiptSent,
              this::onReceiptFailed
          ));
    } else {
      ViewUtils.show( errorTextView );
    }
  }

  void onReceiptSent ( EmailReceiptData data ) {

    // Only a non-null response is handled.
    if ( data != null ) {
      hideProgress();
      ZalretoApplication.getInstance().showToast(data.message);
      // If the server did not send the email, the dialog closes; if it did, dismissOrConfirm
      // decides whether to offer the address as the new default.
      if ( !data.isEmailSent ) {
        dismissAllowingStateLoss();
      } else {
        dismissOrConfirm();
      }
    }
  }

  void onReceiptFailed ( Throwable throwable ) {

    hideProgress();
    LogUtils.log(TAG, throwable.getLocalizedMessage());
    ZalretoApplication.getInstance().showToast(R.string.tz_email_receipt_failure_message);
    dismissAllowingStateLoss();
  }

  final void dismissOrConfirm () {

    UserManager userManager = UserManager.getInstance();
    // The stored email is null when no user info exists.
    String emailId = userManager.getUserInfo() != null ? userManager.getUserInfo().getEmailId() : null;
    String newEmail = emailEditText.getText().toString().trim();
    // Matching addresses, as judged by AppUtils.equalsNonEmpty, leave nothing to confirm, so the
    // dialog closes; otherwise the default-email question is shown.
    if ( AppUtils.equalsNonEmpty(emailId, newEmail) ) {
      dismissAllowingStateLoss();
    } else {
      showConfirmation();
    }
  }

  private void showConfirmation () {

    // The input layout is swapped for the confirmation layout inside the same dialog, so the
    // entered text stays available to updateEmail.
    ViewUtils.hide(enterEmailLayout);
    ViewUtils.show(confirmationLayout, headerTextView, contentTextView);

    String newEmail = emailEditText.getText().toString().trim();
    // The typed address is formatted into the resource strings, which are then parsed as HTML so
    // that markup in those resources renders.
    String header = String.format(getString(R.string.tz_receipt_email_string), newEmail);
    headerTextView.setText(Html.fromHtml(header));

    String content = String.format(getString(R.string.tz_make_email_default_string), newEmail);
    contentTextView.setText(Html.fromHtml(content));
  }

  @Override
  public void onCreate ( @Nullable Bundle savedInstanceState ) {

    super.onCreate(savedInstanceState);
    // setStyle has to be called before the dialog is created, and onCreate runs before
    // onCreateDialog.
    setStyle(STYLE_NO_TITLE, R.style.EmailReceiptDialog);
  }

  @Override
  public void onActivityCreated ( Bundle savedInstanceState ) {

    super.onActivityCreated(savedInstanceState);
    // The window is available here, after onCreateDialog. ADJUST_RESIZE shrinks the dialog when
    // the keyboard opens.
    getDialog().getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE );
  }

  @NonNull
  @Override
  public Dialog onCreateDialog ( Bundle savedInstanceState ) {

    return super.onCreateDialog(savedInstanceState);
  }

  @Override
  public void onDismiss ( DialogInterface dialog ) {

    super.onDismiss( dialog );
    // Every dismissal, including a back press or a tap outside the dialog, reaches the host;
    // EmailReceiptActivity finishes in response.
    listener.onReceiptDismissed();
  }

  @Override
  public void onDestroyView () {

    super.onDestroyView();
    // Releasing the subscriptions when the view is destroyed pairs with their creation in
    // onCreateView.
    NetworkModule.disposeSubscription(subscriptions);
  }

  /**
   * The hosting activity has to implement this interface; onAttach enforces it.
   */
  public interface EmailReceiptListener {

    void onReceiptDismissed ();
  }
}
