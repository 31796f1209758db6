package com.zalreto.location;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalreto.directtalk.R;

/**
 * Tells the user that no address was found for the searched place; its button closes it and
 * leaves the picker on the recent addresses.
 */
public class NoAddressFoundDialog extends DialogFragment {

    public static NoAddressFoundDialog newInstance() {
        return new NoAddressFoundDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView message = new TextView(getContext());
        message.setText(R.string.tz_no_address_found);
        layout.addView(message);
        Button button = new Button(getContext());
        button.setText(android.R.string.ok);
        button.setOnClickListener(NoAddressFoundClickListener.create(this));
        layout.addView(button);
        return layout;
    }

    static void onButtonClick(NoAddressFoundDialog dialog, View view) {
        dialog.dismissAllowingStateLoss();
    }
}
