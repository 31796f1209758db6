/*
 * Untitled waiting dialog that formats a cab name from its arguments into its message, hides the
 * soft keyboard when its view is built, and starts a JhampakView animation each time it resumes.
 */
package com.valvaro.cabs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.utilities.AppUtils;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;

import app.res.generated.R;

public class SignupWaitingDialog extends BaseDialogFragment
{
  private TextView messageText;
  private JhampakView waitingAnimation;
  private static final String cabNameKey = "cab_name";
  private String cabName;

  public static SignupWaitingDialog newInstance(String cabName)
  {
    SignupWaitingDialog signupWaitingDialog = new SignupWaitingDialog();

    Bundle args = new Bundle();
    args.putString(cabNameKey, cabName);

    signupWaitingDialog.setArguments(args);
    return signupWaitingDialog;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // newInstance sets the arguments and the framework restores them on recreation, so the name is
    // still here then; a null name is formatted into the message as the text null.
    cabName = getArguments().getString(cabNameKey);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.tz_cabs_signup_waiting_dialog, container, false);
    messageText = (TextView) view.findViewById(R.id.cabs_message);
    messageText.setText(ZalretoApplication.getInstanceContext().getString(R.string.tz_cabs_signup_waiting_message, cabName));

    waitingAnimation = (JhampakView) view.findViewById(R.id.jv_cabs_waiting);
    AppUtils.hideKeyboard(getActivity());
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

    return view;
  }

  @Override
  public void onResume()
  {
    super.onResume();
    // Runs on every resume, after onCreateView has set waitingAnimation, so start is called again
    // each time the dialog comes back to the foreground.
    waitingAnimation.start();
  }
}
