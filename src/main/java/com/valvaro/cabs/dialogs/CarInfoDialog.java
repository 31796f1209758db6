/*
 * Shows a list of car details, either from a CarInfo passed in directly or by fetching one from
 * the cabs API using a CabData.Data's type and name. While fetching, a loader replaces the main
 * layout. The reply fills the adapter, while an error or a null reply closes the dialog. The
 * dialog also closes on a throttled OK tap or a tap on the outside area. The fetch subscription is
 * held in a CompositeSubscription that is disposed in onDestroy.
 */
package com.valvaro.cabs.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.valvaro.cabs.CabsApplication;
import com.valvaro.cabs.adapters.CarInfoAdapter;
import com.valvaro.cabs.data.CabData;
import com.valvaro.cabs.data.CarInfo;

import cabs.module.resources.R;
import rx.Subscription;

import java.util.HashMap;
import java.util.Map;

import org.parceler.Parcels;

public class CarInfoDialog extends BaseDialogFragment implements View.OnClickListener {

    private static final String KEY_CAB_DATA = "cab_data";
    private static final String KEY_CAR_INFO = "car_info";

    private CarInfoAdapter carInfoAdapter;
    private TextView titleView;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private JhampakView loaderView;
    private View mainLayout;
    /**
     * Set only in the fetch path. It supplies the service_type and name sent with the request.
     */
    private CabData.Data cabData;

    public CarInfoDialog() {
        // NOOP
    }

    public static CarInfoDialog newInstance(@NonNull CabData.Data cabData) {
        Bundle args = new Bundle();
        CarInfoDialog carInfoDialog = new CarInfoDialog();
        args.putParcelable(KEY_CAB_DATA, Parcels.wrap(cabData));
        carInfoDialog.setArguments(args);
        return carInfoDialog;
    }

    public static CarInfoDialog newInstance(@NonNull CarInfo carInfo) {
        Bundle args = new Bundle();
        CarInfoDialog carInfoDialog = new CarInfoDialog();
        args.putParcelable(KEY_CAR_INFO, Parcels.wrap(carInfo));
        carInfoDialog.setArguments(args);
        return carInfoDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscriptions = new rx.subscriptions.CompositeSubscription();
        setStyle(STYLE_NO_TITLE, R.style.CabDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.tz_car_info_layout, container, false);
        mainLayout = root.findViewById(R.id.main_layout);
        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.rv);
        titleView = (TextView) root.findViewById(R.id.dialog_title);
        View touchOutside = root.findViewById(R.id.touch_outside);
        Button okayButton = (Button) root.findViewById(R.id.btn_okay);

        ViewObservables.throttledClicks(okayButton)
                .subscribe(click -> dismissAllowingStateLoss(), CarInfoDialog::logError);

        loaderView = (JhampakView) root.findViewById(R.id.jv_loader);
        // The outside area is the only view wired to onClick, so any click it receives closes the
        // dialog.
        touchOutside.setOnClickListener(this);
        carInfoAdapter = new CarInfoAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(carInfoAdapter);
        return root;
    }

    static void logError(Throwable e) {
        Logger.logException(e);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A CarInfo argument wins if both keys are present, and it is shown without a network
        // call. If neither key is present, the dialog fails with IllegalArgumentException.
        if (getArguments().containsKey(KEY_CAR_INFO)) {
            CarInfo carInfo = Parcels.unwrap(getArguments().getParcelable(KEY_CAR_INFO));
            showCarInfo(carInfo);
        } else if (getArguments().containsKey(KEY_CAB_DATA)) {
            cabData = Parcels.unwrap(getArguments().getParcelable(KEY_CAB_DATA));
            showLoader();
            fetchCarInfo();
        } else {
            throw new IllegalArgumentException("Not sufficient data to initialize Dialog");
        }

    }

    private void fetchCarInfo() {
        showLoader();
        Map<String, String> carInfoRequest = new HashMap<>();
        // The request carries exactly two fields, service_type and name, taken from the cab data.
        carInfoRequest.put("service_type", cabData.type);
        carInfoRequest.put("name", cabData.name);
        Subscription carInfoSubscription = CabsApplication.getInstance()
                .component().getCabsApi().getCarInfo(carInfoRequest)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .compose(NetworkModule.errorTransformer())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<CarInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, the loader is hidden and a generic error toast is shown
                        // before the dialog closes.
                        hideLoader();
                        ZalretoApplication.getInstance().showToast(R.string.tz_error_message);
                        dismissAllowingStateLoss();
                        logError(e);
                    }

                    @Override
                    public void onNext(CarInfo carInfo) {
                        // A null reply closes the dialog instead of showing an empty list. The
                        // loader is hidden in both cases.
                        if (null != carInfo) {
                            showCarInfo(carInfo);
                        } else {
                            dismissAllowingStateLoss();
                        }
                        hideLoader();
                    }
                });
        subscriptions.add(carInfoSubscription);
    }

    private void showCarInfo(CarInfo carInfo) {
        // An empty or null title keeps whatever title the layout already shows.
        if (!TextUtils.isEmpty(carInfo.title)) {
            titleView.setText(carInfo.title);
        }
        carInfoAdapter.setCarInfos(carInfo.infoList);
    }

    private void showLoader() {
        // The loader and the main layout are never shown together. hideLoader reverses this swap.
        ViewUtils.setVisibility(mainLayout, View.GONE);
        ViewUtils.setVisibility(loaderView, View.VISIBLE);
        loaderView.startLoading();
    }

    private void hideLoader() {
        ViewUtils.setVisibility(mainLayout, View.VISIBLE);
        ViewUtils.setVisibility(loaderView, View.GONE);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here cancels an in-flight car-info request.
        NetworkModule.disposeSubscription(subscriptions);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
