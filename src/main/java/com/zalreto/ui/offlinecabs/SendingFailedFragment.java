/*
 * Error screen shown when sending the SMS failed. newInstance copies the request and the error
 * message from ErrorRetryData into the fragment arguments. onCreateView reads them back, shows the
 * message and attaches SendingFailedClickListener to the retry button. That listener reads the
 * request and eventBus15 fields directly, so both are package-private and are filled in before the
 * listener is set.
 */
package com.zalreto.ui.offlinecabs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.ui.offlinecabs.data.ErrorRetryData;
import com.zalreto.utilities.rx.eventbus.EventBus;

public class SendingFailedFragment extends BaseFragment {

    private static final String REQUEST_KEY = "request";

    private static final String MESSAGE_KEY = "message";

    String request;

    EventBus eventBus15;

    /**
     * Factory method to create the fragment
     * @param data the data to initialise the fragment with
     *
     * @return the properly initialised fragment
     */
    public static SendingFailedFragment newInstance(ErrorRetryData data) {
        SendingFailedFragment fragment = new SendingFailedFragment();

        Bundle args = new Bundle();
        // Only plain strings go into the arguments, so the fragment can be rebuilt from its
        // arguments without keeping the ErrorRetryData object.
        args.putString(REQUEST_KEY, data.request);
        args.putString(MESSAGE_KEY, data.errorMessage);
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_fragment_sending_failure, container, false);

        Button retryButton = (Button) view.findViewById(R.id.btn_offline_retry);
        ImageView icon = (ImageView) view.findViewById(R.id.iv_offline_retry);
        // The bus comes from the application component and is kept in a field so that the retry
        // listener can post on it.
        eventBus15 = ZalretoApplication.getInstance().component().eventBus();
        TextView messageView = (TextView) view.findViewById(R.id.tv_offline_message);

        request = getArguments().getString(REQUEST_KEY);

        retryButton.setOnClickListener(SendingFailedClickListener.create(this));

        String message = getArguments().getString(MESSAGE_KEY);

        // A null or empty message leaves the layout's own text in place.
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }

        return view;
    }

}
