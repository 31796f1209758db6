/*
 * Confirms cancellation of one hotel booking. It shows the note and the charge rows from the
 * HotelBookingCancelData in its arguments, and on confirm sends the stored transaction id to
 * HotelBookingApi.confirmCancel. If the response has isError 1, it shows the server message or a
 * generic error and dismisses. If isError is 0, it shows a success toast, dismisses and finishes
 * the host activity, and a failed request is logged and dismisses. Click and request subscriptions
 * share one CompositeSubscription, handed to NetworkModule.disposeSubscription in onDestroyView.
 */
package com.valvaro.hotels.dialogs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.hotels.HotelsApplication;
import com.valvaro.hotels.R;
import com.valvaro.hotels.adapters.CancelChargesAdapter;
import com.valvaro.hotels.dependencies.HotelBookingApi;
import com.valvaro.hotels.helpers.HotelAnalyticsHelper;
import com.valvaro.hotels.models.HotelBookingCancelData;

import rx.subscriptions.CompositeSubscription;

import java.util.HashMap;
import java.util.Map;

import org.parceler.Parcels;

public class HotelBookingCancelDialog extends BaseDialogFragment {

    static final String TAG = HotelBookingCancelDialog.class.getSimpleName();

    /**
     * Unwrapped in onCreate. initViews reads its note and cancelDetails, so it must be set before
     * the view is built.
     */
    private HotelBookingCancelData cancelData;

    private HotelBookingApi bookingService;

    private CompositeSubscription subscriptions;

    private String transactionId;

    /**
     * Both are disabled once confirm is tapped, and nothing in this class enables them again.
     */
    TextView confirmButton;
    TextView closeButton;

    public static HotelBookingCancelDialog newInstance(HotelBookingCancelData cancelData, String transactionId) {
        final HotelBookingCancelDialog dialog = new HotelBookingCancelDialog();

        final Bundle args = new Bundle();
        args.putParcelable("hotel_booking_cancel_data", Parcels.wrap(cancelData));
        args.putString("transactionId", transactionId);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscriptions = new CompositeSubscription();
        bookingService = HotelsApplication.getInstance().component().hotelBookingApi();
        cancelData = Parcels.unwrap(getArguments().getParcelable("hotel_booking_cancel_data"));
        transactionId = getArguments().getString("transactionId");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.tz_dialog_hotel_cancel, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        confirmButton = (TextView) view.findViewById(R.id.btn_hotel_cancel_confirm);
        closeButton = (TextView) view.findViewById(R.id.btn_hotel_cancel_close);
        TextView tvAdditionalInfo = (TextView) view.findViewById(R.id.tv_additional_info);

        if (TextUtils.isEmpty(cancelData.note)) {
            ViewUtils.hide(tvAdditionalInfo);
        } else {
            ViewUtils.show(tvAdditionalInfo);
            // The note is treated as list markup: each <li> becomes a bullet and each </li> a line
            // break. So <li>No refund</li><li>Fee applies</li> shows as two bulleted lines, and
            // other tags are left as they are.
            tvAdditionalInfo.setText(cancelData.note.trim()
                    .replace("<li>", "\u2022 ")
                    .replace("</li>", "\n"));
        }

        RecyclerView rvCancelDetails = (RecyclerView) view.findViewById(R.id.rv_booking_cancel_details);

        rvCancelDetails.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Tells RecyclerView that adapter changes won't change its own size, so it can skip
        // relayout when items change.
        rvCancelDetails.setHasFixedSize(true);
        rvCancelDetails.setAdapter(new CancelChargesAdapter(getActivity(), cancelData.cancelDetails));

        setupClickListeners();
    }

    private void setupClickListeners() {
        subscriptions.add(ViewObservables.throttledClicks(confirmButton, 300L)
                .subscribe(ignored -> {
                    // Disabling both buttons first keeps a second cancel request or a close from
                    // starting while the first request is pending.
                    confirmButton.setEnabled(false);
                    closeButton.setEnabled(false);
                    showProgress();
                    HotelAnalyticsHelper.trackEvent(R.string.tz_hotel_cancel_booking_option_selected,
                            "hotel_booking_detail", "", "", "", "");
                    cancelBooking();
                }));

        subscriptions.add(ViewObservables.throttledClicks(closeButton, 300L)
                .subscribe(ignored -> dismissDialog()));
    }

    /**
     * The request body is a single-entry map keyed transactionId. The response passes through
     * NetworkModule.errorTransformer before reaching the two callbacks.
     */
    final void cancelBooking() {
        final Map<String, String> request = new HashMap<>();
        request.put("transactionId", transactionId);
        subscriptions.add(ObservableSchedulers
                .applyMainThreadSchedulers(bookingService.confirmCancel(request))
                .compose(NetworkModule.errorTransformer())
                .subscribe((HotelBookingCancelData data) -> {
                    hideProgress();
                    // Only isError values 1 and 0 are handled. Any other value just hides the
                    // progress and leaves the dialog open with both buttons disabled.
                    if (data.isError == 1) {
                        if (!TextUtils.isEmpty(data.msg)) {
                            ZalretoApplication.getInstance().showToastWithInternetHandling(data.msg);
                        } else {
                            ZalretoApplication.getInstance().showToastWithInternetHandling(R.string.tz_err_occurred);
                        }
                        dismissDialog();
                    } else if (data.isError == 0) {
                        ZalretoApplication.getInstance()
                                .showToastWithInternetHandling(R.string.tz_hotel_booking_cancel_success);
                        dismissDialog();
                        // Finishing the host activity closes the screen this dialog was opened
                        // from, after the dismiss above.
                        getActivity().finish();
                    }
                }, (Throwable throwable) -> {
                    // Failures are only logged. No toast is shown before the dialog closes.
                    Logger.log(TAG, (Object) throwable);
                    hideProgress();
                    dismissDialog();
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkModule.disposeSubscription(subscriptions);
    }

    final void dismissDialog() {
        dismissAllowingStateLoss();
    }
}
