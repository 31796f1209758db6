/*
 * Shows one grid of hotel photos, four per row, taken from either the hotel's own images or the
 * user-submitted images. The image source code selects the list in onCreate; an empty list shows
 * the error view, otherwise the grid adapter is built and a view event is logged. The adapter gets
 * this fragment as its CountListener, so a tapped position opens a gallery child fragment. Dismiss
 * calls are forwarded to whichever parent fragment or activity implements DismissListener.
 */
package com.valvaro.hotels.dialogs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.mvperrorview.ErrorView;
import com.valvaro.hotels.ResourceIds;
import com.valvaro.hotels.adapters.PhotoGridAdapter;
import com.valvaro.hotels.constants2.PriceRange;
import com.valvaro.hotels.fragments.HotelPhotoGalleryFragment;
import com.valvaro.hotels.helpers.HotelErrorReporter;
import com.valvaro.hotels.listeners.CountListener;
import com.valvaro.hotels.listeners.DismissListener;
import com.valvaro.hotels.models.HotelGalleryImageData;
import com.valvaro.hotels.models.HotelImageUrlMeta;
import com.valvaro.hotels.mvp.model.HotelDetailData;

import java.util.List;

import org.parceler.Parcels;

public class HotelPhotoGridFragment extends Fragment implements CountListener, DismissListener {

    private RecyclerView recyclerView;
    private List<HotelGalleryImageData> images;
    private HotelDetailData detailData;
    private String title;
    private String source;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private ErrorView errorView;
    private DismissListener listener;
    private HotelImageUrlMeta imageUrlMeta;
    /**
     * A value of 2 selects user images; any other value selects the hotel's images.
     */
    private int imagesSource;
    public static final String TAG = HotelPhotoGridFragment.class.getSimpleName();


    public static HotelPhotoGridFragment newInstance(HotelImageUrlMeta imageUrlMeta, String source,
                                                     HotelDetailData hotelDetailData,
                                                     @PriceRange int imageSource) {
        Bundle args = new Bundle();
        HotelPhotoGridFragment fragment = new HotelPhotoGridFragment();
        args.putParcelable("hotel_photo_url_metadata", Parcels.wrap(imageUrlMeta));
        args.putParcelable("hotel_detail_data", Parcels.wrap(hotelDetailData));
        args.putString("hotel_screen_source", source);
        args.putInt("hotel_images_source", imageSource);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageUrlMeta = Parcels.unwrap(getArguments().getParcelable("hotel_photo_url_metadata"));
        detailData = Parcels.unwrap(getArguments().getParcelable("hotel_detail_data"));
        source = getArguments().getString("hotel_screen_source");
        // Defaults to 1, meaning the hotel's images, when the argument is missing. Because
        // detailData is read right after, the hotel_detail_data argument must be non-null.
        imagesSource = getArguments().getInt("hotel_images_source", 1);
        title = detailData.title;
        if (imagesSource == 2)
            images = detailData.userImageList;
        else
            images = detailData.imageList;
    }


    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
        subscriptions = new rx.subscriptions.CompositeSubscription();
        // The parent fragment takes precedence over the activity; if neither implements
        // DismissListener, listener stays null.
        if (getParentFragment() instanceof DismissListener) {
            listener = (DismissListener) getParentFragment();
        } else if (getActivity() instanceof DismissListener) {
            listener = (DismissListener) getActivity();
        }
        View view = inflater.inflate(ResourceIds.LayoutRes.tz_fragment_photo_grid_hotel, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @android.support.annotation.Nullable Bundle savedInstanceState) {
        recyclerView = (RecyclerView) view.findViewById(ResourceIds.IdRes.recycler_view_grid);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        errorView = (ErrorView) view.findViewById(ResourceIds.IdRes.error_view_photo_grid);
        // Decided after the views are bound, since both branches show or hide recyclerView and
        // errorView.
        if (StringUtils.isEmptyList(images)) {
            showErrorState(imagesSource);

        } else {
            showPhotoGrid();
        }

    }

    private void showErrorState(@PriceRange int imagesSource) {
        ViewUtils.hide(recyclerView);
        ViewUtils.show(errorView);
        // Only user photos get a custom message, followed by a refresh; hotel photos keep the
        // error view's default message.
        errorView.setErrorType(2);
        if (imagesSource == 2) {
            errorView.setErrorMessage(getString(ResourceIds.StringIds.tz_no_user_photos));
            errorView.refresh();
        }
    }

    private void showPhotoGrid() {

        // The composite is shared with the adapter, so the adapter's work ends when onDestroyView
        // unsubscribes it.
        PhotoGridAdapter photoGridAdapter = new PhotoGridAdapter(images, getActivity(), subscriptions, this,
                Parcels.unwrap(getArguments().getParcelable("hotel_photo_url_metadata")), imagesSource);
        recyclerView.setAdapter(photoGridAdapter);
        String validSource = "";
        String screenName;
        // add valid source for screen tracking
        if (source.equals("room_detail")) {
            validSource = title;
            screenName = "hotel_room_detail";
        } else
            screenName = "hotel_detail";
        HotelErrorReporter.logError(ResourceIds.StringIds.tz_hotel_photos_shown,
                screenName, String.valueOf(detailData.hotelId), validSource,
                source, String.valueOf(detailData.company));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkModule.unsubscribe(subscriptions);
    }


    @Override
    public void onCountSelected(int position) {
        HotelPhotoGalleryFragment photoGalleryFragment = HotelPhotoGalleryFragment.newInstance(position, detailData,
                imageUrlMeta, imagesSource, source);
        // Added with a tag and no container view, under this fragment's child manager. It receives
        // the same detail data, image source and origin as this grid.
        getChildFragmentManager().beginTransaction().add(photoGalleryFragment, "hotel_photo_gallery_fragment").commit();
    }


    @Override
    public void onDismiss() {
        // Relies on the listener found in onCreateView.
        listener.onDismiss();
    }
}
