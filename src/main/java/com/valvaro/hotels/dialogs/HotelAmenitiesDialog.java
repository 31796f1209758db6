/*
 * Shows a hotel's amenities in a title-less dialog with a close button. newInstance stores the
 * list and the image URL metadata in the arguments bundle, and onCreate unwraps them. initViews
 * then hands both to an AmenitiesAdapter that fills a LinearListView. The close-click subscription
 * lives in a CompositeSubscription created in onCreate and handed to
 * NetworkModule.disposeSubscription in onDestroyView.
 */
package com.valvaro.hotels.dialogs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.linearlistview.LinearListView;
import com.valvaro.hotels.R;
import com.valvaro.hotels.adapters.AmenitiesAdapter;
import com.valvaro.hotels.models.HotelImageUrlMeta;
import com.valvaro.hotels.mvp.model.HotelAmenitiesData;

import rx.subscriptions.CompositeSubscription;

import java.util.List;

import org.parceler.Parcels;

public class HotelAmenitiesDialog extends BaseDialogFragment {

    private List<HotelAmenitiesData> amenities;
    private HotelImageUrlMeta imageUrlMeta;

    private CompositeSubscription subscriptions;

    /**
     * Values go through the arguments bundle, which the framework restores when it recreates the
     * fragment, so onCreate can read them back after a configuration change.
     */
    public static HotelAmenitiesDialog newInstance(List<HotelAmenitiesData> listAmenities, HotelImageUrlMeta imageUrlMeta) {
        HotelAmenitiesDialog hotelAmenitiesDialog = new HotelAmenitiesDialog();

        Bundle args = new Bundle();
        args.putParcelable("hotel_amenities_list", Parcels.wrap(listAmenities));
        args.putParcelable("hotel_image_url_meta", Parcels.wrap(HotelImageUrlMeta.class, imageUrlMeta));
        hotelAmenitiesDialog.setArguments(args);

        return hotelAmenitiesDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscriptions = new CompositeSubscription();
        amenities = Parcels.unwrap(getArguments().getParcelable("hotel_amenities_list"));
        imageUrlMeta = Parcels.unwrap(getArguments().getParcelable("hotel_image_url_meta"));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_dialog_hotel_amenities, container, false);
        // requestFeature must run before the window's content is set, so it is called here while
        // the view is still being built.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        final TextView btClose = (TextView) view.findViewById(R.id.btn_close_amenities);

        subscriptions.add(ViewObservables.throttledClicks(btClose)
                .subscribe(ignored -> dismissDialog()));

        LinearListView lvAmenities = (LinearListView) view.findViewById(R.id.lv_amenities);
        lvAmenities.setAdapter(new AmenitiesAdapter(getActivity(), amenities, imageUrlMeta));
    }

    /**
     * dismissAllowingStateLoss does not throw the IllegalStateException that dismiss raises once
     * the host has saved its state.
     */
    final void dismissDialog() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkModule.disposeSubscription(subscriptions);
    }
}
