/*
 * Shows a title-less waiting dialog whose message names a cab service and whose JhampakView is
 * started each time the dialog resumes. The name travels through the fragment arguments:
 * newInstance stores it, onCreate reads it back into cabName, and onCreateView formats it into the
 * message.
 */
package com.zalreto.ui.cabs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.directtalk.R;
import com.zalreto.utilities.AppUtils;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;

public class SignupWaitingDialog extends BaseDialogFragment {

    private TextView messageView;

    private JhampakView waitingView;

    private String cabName;

    private static final String cabNameKey = "cab_name";

    /**
     * Keeping the name in the arguments Bundle lets it survive when the system recreates the
     * fragment, since onCreate reads it back from there.
     */
    public static SignupWaitingDialog newInstance(String cabName) {
        SignupWaitingDialog d = new SignupWaitingDialog();
        Bundle args = new Bundle();
        args.putString(cabNameKey, cabName);
        d.setArguments(args);
        return d;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cabName = getArguments().getString(cabNameKey);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.cabs_signup_waiting_dialog, container, false);
        messageView = (TextView) v.findViewById(R.id.cabs_message);
        messageView.setText(ZalretoApplication.getInstance().getString(R.string.cabs_signup_waiting_message, cabName));

        waitingView = (JhampakView) v.findViewById(R.id.jv_cabs_waiting);
        AppUtils.hideKeyboard(getActivity());

        // DialogFragment sets the dialog's content only after onCreateView returns, so asking for
        // no title here still comes before any content is set, as requestWindowFeature requires.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // waitingView was found in onCreateView, which runs before onResume, so it is set by the
        // time it is started here.
        waitingView.start();
    }
}
