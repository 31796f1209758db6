/*
 * Shows the offline cabs info screen and routes the user to the offline location picker. On first
 * creation it can open the picker at once, when asked to through its argument. Otherwise the book
 * button decides from two stored connected-account flags whether to open the picker or show a
 * reminder dialog. The host must be OfflineCabsActivity, which receives the picker's result.
 */
package com.zalreto.ui.offlinecabs;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.R;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.TextView;

import modularity.cabs.location.OfflineLocationPickerActivity;

public class OfflineInfoFragment extends BaseFragment {

    private static final String placePickerKey = "place_picker";
    /**
     * Kept so the reminder's own button can close it.
     */
    private AlertDialog dialog;

    /**
     * The flag is stored in the arguments, so it is still available after the fragment is
     * recreated.
     */
    public static OfflineInfoFragment newInstance(boolean needsPlacePicker) {
        Bundle simpleNoAccountsArgs = new Bundle();
        simpleNoAccountsArgs.putBoolean(placePickerKey, needsPlacePicker);
        OfflineInfoFragment infoFragment = new OfflineInfoFragment();
        infoFragment.setArguments(simpleNoAccountsArgs);
        return infoFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the place picker is requested, it opens as soon as the fragment is first created,
        // before any view exists.
        if (savedInstanceState == null && getArguments().getBoolean(placePickerKey)) {
            openLocationPicker();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tz_offline_cabs_info_layout, container, false);
        Button offlineCabsBook = (Button) rootView.findViewById(R.id.offline_cab_book);
        LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.full_container);
        linearLayout.setBackgroundColor(Color.WHITE);
        TextView internetStatus = (TextView) rootView.findViewById(R.id.internet_status);
        // Casts the host to OfflineCabsActivity; when the flow came from the overlay, the status
        // text switches to the slow-internet message.
        if (((OfflineCabsActivity) getActivity()).fromOverlay) {
            internetStatus.setText(R.string.tz_slow_internet);
        }
        offlineCabsBook.setOnClickListener(this::onBookCabClicked);
        return rootView;
    }

    /**
     * Opens the picker when neither flag has ever been stored. When at least one is stored and
     * neither reads true, with a missing one counting as false, the reminder is shown instead.
     * Example: only one flag stored as false shows the reminder, while any flag stored as true
     * opens the picker.
     */
    private void onBookCabClicked(View view) {
        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                .setEventCategory("cabs")
                .setEventDescFromResource(R.string.tz_cabs_offline_book_cab_clicked)
                .setScreenName("offline_screen"));
        // Remind about linking an account only when both accounts are known to be unlinked.
        if (!PreferenceStore.getInstance().contains("uber_connected")
                && !PreferenceStore.getInstance().contains("ola_connected")) {
            openLocationPicker();
        } else if (!PreferenceStore.getInstance().getBoolean("uber_connected", false)
                && !PreferenceStore.getInstance().getBoolean("ola_connected", false)) {
            showAddAccountReminder();
        } else {
            openLocationPicker();
        }
    }

    /**
     * Started through the activity, so request code 6143 is delivered to the activity's
     * onActivityResult, not this fragment's.
     */
    final void openLocationPicker() {
        Intent intent = new Intent(getContext(), OfflineLocationPickerActivity.class);
        getActivity().startActivityForResult(intent, 6143);
    }

    /**
     * A new dialog is built on every call and replaces the stored reference; the online_reminder
     * view only dismisses it.
     */
    final void showAddAccountReminder() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.tz_offline_add_account_remind_dialog, null);
        builder.setView(view);
        view.findViewById(R.id.online_reminder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        dialog = builder.create();
        dialog.show();
        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                .setEventCategory("cabs")
                .setEventDescFromResource(R.string.tz_cabs_offline_no_account_added_popup_shown));
    }

    /**
     * Does nothing if the reminder was never shown or is already closed.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
