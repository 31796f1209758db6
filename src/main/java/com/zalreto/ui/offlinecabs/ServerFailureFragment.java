/*
 * Error screen shown after a server failure. newInstance stores the request and error message from
 * ErrorRetryData as string arguments. onCreateView reads them back, shows the message and connects
 * the retry button to ServerFailureClickListener. That listener reads the request and eventBus16
 * fields directly, which is why both are package-private and assigned before the listener is
 * attached.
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

public class ServerFailureFragment extends BaseFragment {

    private static final String REQUEST_KEY = "request";

    private static final String MESSAGE_KEY = "message";

    String request;

    EventBus eventBus16;

    /**
     * Factory method to create the fragment
     * @param data the data to initialise the fragment with
     *
     * @return the properly initialised fragment
     */
    public static ServerFailureFragment newInstance(ErrorRetryData data) {
        ServerFailureFragment fragment = new ServerFailureFragment();

        Bundle args = new Bundle();
        // The request string is kept as it was given here. The retry listener restamps it with the
        // current time only when the user taps retry.
        args.putString(REQUEST_KEY, data.request);
        args.putString(MESSAGE_KEY, data.errorMessage);
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_fragment_server_failure, container, false);

        Button retryButton = (Button) view.findViewById(R.id.btn_offline_retry);
        ImageView icon = (ImageView) view.findViewById(R.id.iv_offline_retry);
        TextView messageView = (TextView) view.findViewById(R.id.tv_offline_message);

        // The bus must be in place before the retry listener is attached, because a click posts on
        // it directly.
        eventBus16 = ZalretoApplication.getInstance().component().eventBus();

        request = getArguments().getString(REQUEST_KEY);

        retryButton.setOnClickListener(ServerFailureClickListener.create(this));

        String message = getArguments().getString(MESSAGE_KEY);

        // A null or empty message keeps the layout's default text instead of clearing it.
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }

        return view;
    }

}
