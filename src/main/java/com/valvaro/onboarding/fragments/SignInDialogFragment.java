/*
 * Shows a title-less sign-in dialog that cannot be cancelled, with a single OK view. Clicking OK
 * calls dismiss(), which closes the dialog and then reports outcome 0 to the registered listener.
 * A cancel, delivered through onCancel(), reports outcome 1 instead. The listener is optional;
 * both paths skip it when it is null.
 */
package com.valvaro.onboarding.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.valvaro.onboarding.R;

public class SignInDialogFragment extends DialogFragment implements View.OnClickListener
{
    /**
     * Optional; set through setDismissListener() before the dialog is closed, or no result is
     * delivered.
     */
    private DismissListener listener;

    public interface DismissListener
    {
        /** Outcome: 0 - dismissed, 1 - cancelled */
        public abstract void onResult(int outcome);

    } // end of interface: DismissListener

    public void setDismissListener(DismissListener listener)
    {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.tz_signin_dialog, container, false);
        TextView ok = (TextView) v.findViewById(R.id.ok);
        ok.setOnClickListener(this);
        // With cancelable false, back presses and outside touches do not close the dialog, so OK
        // is the normal way out.
        this.setCancelable(false);
        return v;
    }

    @Override
    public void onClick(View view)
    {
        if (view.getId() == R.id.ok)
        {
            this.dismiss();
        }
    }

    @Override
    public void dismiss()
    {
        // The dialog is closed before the listener runs, so the listener sees it already
        // dismissed.
        super.dismiss();
        if (listener != null)
        {
            listener.onResult(0);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        super.onCancel(dialog);
        if (listener != null)
        {
            listener.onResult(1);
        }
    }

    /**
     * Calls the base onDismiss, which skips this class's dismiss() override,
     * so the listener is not told here.
     */
    @Override
    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Dialog d = super.onCreateDialog(savedInstanceState);
        Window window = d.getWindow();
        // Removes the title bar; requestFeature has to run before content is added to the dialog's
        // window, which is why it runs on the freshly created dialog.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        return d;
    }
}
