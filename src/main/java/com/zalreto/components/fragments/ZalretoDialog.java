/*
 * Simple alert dialog with a message and up to two buttons. newInstance stores the three texts in
 * the fragment arguments, onCreate applies the dialog style, and onCreateView reads the arguments
 * back to fill the layout. Button taps are forwarded to the ItemActionListener given through
 * setListener; the dialog itself does not dismiss on a tap.
 */
package com.zalreto.components.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zalreto.AppResources;

/**
 * A simple {@link BaseDialogFragment} subclass.
 */
public class ZalretoDialog extends BaseDialogFragment {


    /**
     * Argument keys shared by newInstance and onCreateView.
     */
    private static final String ARG_ALERT_MSG = "alertMsg";
    private static final String ARG_POSITIVE_TEXT = "alertPositiveText";
    private static final String ARG_NEGATIVE_TEXT = "AlertNegativeText";
    private ItemActionListener listener;

    /**
     * Android recreates fragments through this empty constructor, which is why the texts travel in
     * arguments rather than constructor parameters.
     */
    public ZalretoDialog() {
    }

    public static ZalretoDialog newInstance(String message, String positiveButtonText,
                                           String negativeButtonText) {
        ZalretoDialog fragment = new ZalretoDialog();
        Bundle args = new Bundle();
        args.putString(ARG_ALERT_MSG, message);
        args.putString(ARG_POSITIVE_TEXT, positiveButtonText);
        args.putString(ARG_NEGATIVE_TEXT, negativeButtonText);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The listener is a plain field, not part of the arguments, so it must be set before either
     * button is tapped, and set again after the fragment is recreated.
     */
    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes the ZalretoDialog style through BaseDialogFragment.setStyle, which keeps it
        // unless it equals the app theme id.
        setStyle(DialogFragment.STYLE_NO_TITLE, AppResources.ResourceStyles.ZalretoDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(AppResources.LayoutRes.tz_mat_fragment_alert_dialog, container, false);
        TextView message = (TextView) view.findViewById(AppResources.IdRes.tv_alert_msg);
        Button positiveButton = (Button) view.findViewById(AppResources.IdRes.tv_alert_positive);
        Button negativeButton = (Button) view.findViewById(AppResources.IdRes.tv_alert_negative);

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPrimaryAction();
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSecondaryAction();
            }
        });

        String messageContent = getArguments().getString(ARG_ALERT_MSG);
        String positiveMsg = getArguments().getString(ARG_POSITIVE_TEXT);
        String negativeMsg = getArguments().getString(ARG_NEGATIVE_TEXT);

        // A null text leaves the layout's default for the message and the positive button. A null
        // negative text hides that button entirely, giving a single-button dialog.
        if (messageContent != null) {
            message.setText(messageContent);
        }

        if (positiveMsg != null) {
            positiveButton.setText(positiveMsg);
        }

        if (negativeMsg != null) {
            negativeButton.setText(negativeMsg);
            negativeButton.setVisibility(View.VISIBLE);
        } else {
            negativeButton.setVisibility(View.GONE);
        }


        return view;
    }


}
