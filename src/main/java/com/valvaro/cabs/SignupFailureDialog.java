/*
 * Dialog shown after a failed signup: it reads an Uber signup response and a signup type from its
 * arguments and passes the response's title and message to setTextWithFallback along with string
 * resources. On the button click it logs a click event tagged with the signup type, emits one item
 * on resultSubject and dismisses. Callers take the subject from getResultSubject and must
 * subscribe before the click, since a PublishSubject passes items only to current subscribers.
 */
package com.valvaro.cabs;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.TextView;
import com.valvaro.cabs.data.UberSignupResponse;

import org.parceler.Parcels;

import app.res.generated.R;

public class SignupFailureDialog extends BaseDialogFragment
{
  private static final String signupResponseKey = "signup_response";
  private static final String signupTypeKey = "signup_type";
  String signupType;
  private UberSignupResponse signupResponse;
  /**
   * Set only in newInstance and not kept in the arguments, so a dialog the system recreates has
   * null here and onCreateManuallyClicked skips the emit.
   */
  rx.subjects.PublishSubject<Void> resultSubject;
  private Button failureButton;
  private TextView failureText, failureTitle;

  public static SignupFailureDialog newInstance(@NonNull UberSignupResponse signupResponse, String signupType)
  {
    Bundle bundle = new Bundle();
    // Wrapped with Parceler so the response can live in the arguments; onCreate unwraps it before
    // onCreateView reads its title and message.
    bundle.putParcelable(signupResponseKey, Parcels.wrap(signupResponse));
    bundle.putString(signupTypeKey, signupType);
    SignupFailureDialog dialog = new SignupFailureDialog();
    dialog.resultSubject = rx.subjects.PublishSubject.create();
    dialog.setArguments(bundle);
    return dialog;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();
    signupResponse = Parcels.unwrap(arguments.getParcelable(signupResponseKey));
    signupType = arguments.getString(signupTypeKey);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.tz_cabs_signup_failure_dialog, container, false);
    failureButton = (Button) view.findViewById(R.id.cabs_signup_failure_button);
    failureTitle = (TextView)view.findViewById(R.id.cabs_signup_failure_title);
    failureText = (TextView) view.findViewById(R.id.cabs_signup_failure_text);
    ViewUtils.setTextWithFallback(failureTitle, signupResponse.title , ZalretoApplication.getInstanceContext().getString(R.string.tz_cabs_signup_manual_title));
    ViewUtils.setTextWithFallback(failureText, signupResponse.message, ZalretoApplication.getInstanceContext().getString(R.string.tz_cabs_signup_manual_message));
    failureButton.setOnClickListener(SignupFailureClickListener.create(this));
    // Requested here because window features must be requested before the dialog's content is set,
    // which DialogFragment does after onCreateView returns.
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    return view;
  }

  // Logs the click, notifies subscribers and closes the dialog
  static void onCreateManuallyClicked(SignupFailureDialog dialog, View view)
  {
    ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
      .setEventCategory("cabs").setEventDescFromResource(R.string.tz_cabs_create_new_user_manually_clicked).setDesc1(dialog.signupType));
    if (dialog.resultSubject != null)
    {
      // A Void subject carries no value, so the single null item only marks that the click
      // happened.
      dialog.resultSubject.onNext((Void) null);
    }
    dialog.dismiss();
  }

  public rx.subjects.PublishSubject<Void> getResultSubject()
  {
    return resultSubject;
  }
}
