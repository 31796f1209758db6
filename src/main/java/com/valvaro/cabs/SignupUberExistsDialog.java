/*
 * Dialog offering two choices, connecting an existing account or creating a new one. The signup
 * type comes from the arguments; each choice emits its result code on resultSubject, sends a click
 * event tagged with the signup type, then dismisses. Callers get the subject through
 * getResultSubject and must subscribe before a click, since a PublishSubject gives items only to
 * current subscribers.
 */
package com.valvaro.cabs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.TextView;

import app.res.generated.R;

public class SignupUberExistsDialog extends BaseDialogFragment
{
  /**
   * Result codes on resultSubject: onConnectExistingClicked emits 1 and onCreateNewAccountClicked
   * emits 2.
   */
  public static final int resultConnectExisting = 1;
  public static final int resultCreateNewAccount = 2;
  private static final String signupTypeKey = "signup_type";
  String signupType;

  private static final String signupResponseKey = "signup_response";
  /**
   * Created with each instance, so a dialog the system recreates has its own subject; callers
   * subscribe to it again through getResultSubject.
   */
  rx.subjects.PublishSubject<Integer> resultSubject = rx.subjects.PublishSubject.create();

  private Button failureButton;
  private TextView retryText;

  public static SignupUberExistsDialog newInstance(String signupType)
  {
    Bundle bundle = new Bundle();

    bundle.putString(signupTypeKey, signupType);

    SignupUberExistsDialog dialog = new SignupUberExistsDialog();
    dialog.setArguments(bundle);

    // Replaces the subject made by the field initializer, so subscribers must take it from
    // getResultSubject after newInstance returns.
    dialog.resultSubject = rx.subjects.PublishSubject.create();

    return dialog;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();
    // The signup type is read here only for the analytics events; it is null if the caller passed
    // none.
    signupType = arguments.getString(signupTypeKey);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.tz_cabs_signup_uber_exists, container, false);

    failureButton = (Button) view.findViewById(R.id.cabs_signup_failure_button);
    retryText = (TextView) view.findViewById(R.id.cabs_signup_retry_text);

    failureButton.setOnClickListener(SignupUberExistsClickListener.create(this));
    retryText.setOnClickListener(SignupUberExistsOtherClickListener.create(this));

    // Window features must be requested before the content is set, which DialogFragment does after
    // onCreateView returns.
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

    return view;
  }

  // The user chose to connect the existing account
  static void onConnectExistingClicked(SignupUberExistsDialog dialog, View view)
  {
    // The result is emitted before the event is logged and the dialog dismissed, so subscribers
    // see the choice while the dialog is still shown.
    dialog.resultSubject.onNext(Integer.valueOf(resultConnectExisting));
    ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
      .setEventCategory("cabs").setEventDescFromResource(R.string.tz_cabs_account_exists_connect_the_same).setDesc1(dialog.signupType)
      .setDesc2(ZalretoApplication.getInstanceContext().getString(R.string.tz_has_uber)));
    dialog.dismiss();
  }

  // The user chose to create a new account anyway
  static void onCreateNewAccountClicked(SignupUberExistsDialog dialog, View view)
  {
    // Same order as onConnectExistingClicked, but with code 2 and a different event description.
    dialog.resultSubject.onNext(Integer.valueOf(resultCreateNewAccount));
    ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
      .setEventCategory("cabs").setEventDescFromResource(R.string.tz_cabs_account_exists_but_create_new_account).setDesc1(dialog.signupType)
      .setDesc2(ZalretoApplication.getInstanceContext().getString(R.string.tz_has_uber)));
    dialog.dismiss();
  }

  public rx.subjects.PublishSubject<Integer> getResultSubject()
  {
    return resultSubject;
  }
}
