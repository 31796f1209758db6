/*
 * Shows the details of one hotel booking, fetched by transaction id, and lets the user start
 * cancelling it. newInstance stores the id in the arguments. onCreateView binds the views and
 * calls loadBookingDetail; on success that stores orderDetail and calls populateViews, which fills
 * in the text, map, amenities, cancel policy, contact details and call-to-action buttons, and on
 * failure it shows the error view. Every Rx subscription, including the click streams, goes into
 * one CompositeSubscription that is created in onCreateView and released in onDestroyView. The
 * cancel menu item fetches cancel charges and opens the cancel activity, and an OK result from
 * that activity posts refresh events and closes the host activity.
 */
package com.valvaro.hotels.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.DimensionUtils;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.ImageLoader;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.valvaro.hotels.HotelsApplication;
import com.valvaro.hotels.R;
import com.valvaro.hotels.activities.HotelCancelActivity;
import com.valvaro.hotels.constants.HotelConstants;
import com.valvaro.hotels.dependencies.HotelBookingApi;
import com.valvaro.hotels.dialogs.HotelAmenitiesDialog;
import com.valvaro.hotels.helpers.HotelErrorReporter;
import com.valvaro.hotels.helpers.HotelRequestHelper;
import com.valvaro.hotels.events.HotelEvents;
import com.valvaro.hotels.listeners.SearchSubmitListener;
import com.valvaro.hotels.models.HotelBookingDetail;
import com.valvaro.hotels.models.HotelImageUrlMeta;
import com.valvaro.hotels.models.HotelOrderBookingDetail;
import com.valvaro.hotels.mvp.model.HotelAmenitiesData;
import com.valvaro.hotels.mvp.model.HotelListingSearchRequest;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.parceler.Parcels;

public class HotelBookingDetailFragment extends BaseFragment implements SearchSubmitListener {

    public static final String TAG = HotelBookingDetailFragment.class.getSimpleName();

    /**
     * Key used both for the fragment argument and for the extra passed to the cancel activity.
     */
    private static final String TRANSACTION_ID = "transactionId";

    /**
     * Passed to event logging and to the stay-detail child fragment.
     */
    public static final String SCREEN_NAME = "hotel_booking_detail";

    private RelativeLayout rootLayout;

    private RelativeLayout viewMoreLayout;

    private LinearLayout directionsLayout;

    private Toolbar toolbar;

    private RelativeLayout amenitiesLayout;

    private RelativeLayout cancelPolicyLayout;

    /**
     * Shown while the booking request runs; populateViews and both failure paths hide it.
     */
    JhampakView loader;

    ErrorView errorView;

    /**
     * Content container, hidden during loading and on error and shown only once populateViews has
     * filled it.
     */
    View mainOrderLayout;
    private View hotelRoomDetailsLayout;
    private View bookingPartnerLayout;
    private View hotelLayout;

    private ImageView upcomingImageView;

    private ImageView hotelImageView;
    private TextView titleUpcomingView;
    private TextView directionsAddressView;
    private TextView cancelPolicyTitleView;
    private TextView datesUpcomingView;
    private TextView hotelUpcomingView;
    private TextView guestsUpcomingView;
    private TextView upcomingViewMoreView;
    private TextView cancelPolicySubtitleView;
    private ImageView cancelPolicyIconView;
    private TextView contactNameView;
    private TextView contactInfoView;
    private TextView roomCountView;
    private TextView guestCountView;
    private TextView roomTypeView;
    private TextView bedTypeView;

    /**
     * Created once by initMap; the null check there stops a later populate from adding a second
     * map fragment.
     */
    SupportMapFragment mapFragment;

    /**
     * Null until the booking request succeeds; onPrepareOptionsMenu checks for null, while the
     * methods that run after success read it directly.
     */
    HotelOrderBookingDetail orderDetail;
    /**
     * Set from the arguments in loadBookingDetail; cancelBooking does nothing while it is empty.
     */
    String transactionId;
    private HotelBookingApi bookingApi;
    /**
     * Holds network and click subscriptions so that onDestroyView can cancel them all at once.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * Built from the activity in onCreate and used for the tooltip, amenity and "more" views.
     */
    private LayoutInflater layoutInflater;
    /**
     * Built in setupAmenities from the image base URL, device type and image type, and it must be
     * set before addAmenityViews or showAmenitiesDialog use it.
     */
    private HotelImageUrlMeta imageUrlMeta;

    /**
     * Only the transaction id goes into the arguments, and loadBookingDetail reads it back on
     * every run, so retries always request the same booking.
     */
    public static HotelBookingDetailFragment newInstance(String transactionId) {
        Bundle bundle = new Bundle();
        HotelBookingDetailFragment fragment = new HotelBookingDetailFragment();
        bundle.putString(TRANSACTION_ID, transactionId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu would not be called, and the
        // cancel item would never appear.
        setHasOptionsMenu(true);
        layoutInflater = LayoutInflater.from(getActivity());
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.tz_fragment_booking_detail_hotel, container, false);
        // A fresh container is made for each view, because onDestroyView unsubscribes the previous
        // one.
        subscriptions = new rx.subscriptions.CompositeSubscription();
        // bookingApi must be set before loadBookingDetail runs on the next lines.
        bookingApi = HotelsApplication.getInstance().component().hotelBookingApi();
        bindViews(v);
        // Views are already bound at this point, so the request callbacks can safely update them.
        loadBookingDetail();
        return v;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.tz_menu_booking_detail_hotel, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending requests and click streams so that no callback touches a view that has
        // been destroyed.
        NetworkModule.unsubscribe(subscriptions);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true when the cancel item was handled; any other item is passed to the
        // superclass.
        boolean success = true;
        if (item.getItemId() == R.id.action_cancel) {
            cancelBooking();
        } else {
            success = super.onOptionsItemSelected(item);
        }
        return success;

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem cancel = menu.findItem(R.id.action_cancel);
        // The item shows only when the data is loaded and showCancel equals 1; populateViews
        // invalidates the menu so this check runs again once the data arrives.
        if (orderDetail != null && orderDetail.showCancel == 1) {
            cancel.setVisible(true);
        } else {
            cancel.setVisible(false);
        }
        // The ellipsis event is logged only when the activity window has focus.
        if (getActivity().hasWindowFocus()) {
            HotelErrorReporter.logEvent(R.string.tz_hotel_ellipsis_clicked_booking_success, SCREEN_NAME, "", "", "", "");
        }
        super.onPrepareOptionsMenu(menu);
    }

    private void cancelBooking() {
        // With no transaction id, nothing is requested and no progress indicator is shown.
        if (!TextUtils.isEmpty(transactionId)) {
            showProgress();
            // Fetches cancel charges on the main-thread schedulers, through the shared error
            // transformer; on success it opens the cancel activity with the charge data, the id
            // and a booking summary.
            subscriptions
                .add(ObservableSchedulers.applyMainThreadSchedulers(bookingApi.getCancelCharge(transactionId)).compose(NetworkModule.errorTransformer())
                    .subscribe(cancelData -> {
                        Logger.log(TAG, cancelData);
                        hideProgress();
                        Intent intent = new Intent(getActivity(), HotelCancelActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("hotel_booking_cancel_data", Parcels.wrap(cancelData));
                        bundle.putString(TRANSACTION_ID, transactionId);
                        // buildBookingDetail reads orderDetail, which is set once the booking has
                        // loaded.
                        bundle.putParcelable("hotel_bookings_data", Parcels.wrap(buildBookingDetail()));
                        intent.putExtras(bundle);
                        // The request code must match the check in onActivityResult.
                        startActivityForResult(intent, HotelConstants.HOTEL_REQUEST_CODE);
                    }, throwable -> {
                        // On failure the progress indicator is hidden and a toast is shown, and
                        // the user stays on this screen.
                        Logger.log(TAG, throwable);
                        hideProgress();
                        ZalretoApplication.getInstance().showToastWithInternetHandling(R.string.tz_err_occurred);
                    }));
        }
    }

    /**
     * Builds the summary shown on the cancel screen. Example: with hotelTag "Deluxe" and rooms 2,
     * guestDetail becomes "Deluxe x 2". travelDate joins the check-in and check-out dates, each
     * formatted with the dd_MMM_YYYY pattern. Locale.ENGLISH keeps the format the same whatever
     * the device locale.
     */
    final HotelBookingDetail buildBookingDetail() {
        HotelBookingDetail bookingDetail = new HotelBookingDetail();
        bookingDetail.hotelString = this.orderDetail.title;
        bookingDetail.guestDetail = String.format(Locale.ENGLISH, "%s x %s", this.orderDetail.hotelTag, this.orderDetail.rooms);
        bookingDetail.travelDate = AppUtils.concatWithDash(AppUtils.formatDate(AppUtils.DatePattern.dd_MMM_YYYY, orderDetail.cin),
            AppUtils.formatDate(AppUtils.DatePattern.dd_MMM_YYYY, orderDetail.cout));
        bookingDetail.imageUrl = this.orderDetail.img;
        return bookingDetail;
    }

    private void reset() {
    }

    /**
     * Several views are looked up inside hotelLayout, hotelRoomDetailsLayout or cancelPolicyLayout
     * rather than the root, so each container must be found before its children.
     */
    private void bindViews(View view) {
        toolbar = (Toolbar) view.findViewById(R.id.toolbar_main);
        mainOrderLayout = view.findViewById(R.id.main_order_layout);
        hotelLayout = view.findViewById(R.id.hotel_layout);
        hotelRoomDetailsLayout = hotelLayout.findViewById(R.id.hotel_room_details);
        bookingPartnerLayout = view.findViewById(R.id.layout_booking_partner);
        titleUpcomingView = (TextView) hotelLayout.findViewById(R.id.title_upcoming);
        hotelImageView = (ImageView) hotelLayout.findViewById(R.id.iv_hotel);
        datesUpcomingView = (TextView) hotelLayout.findViewById(R.id.dates_upcoming);
        hotelUpcomingView = (TextView) hotelLayout.findViewById(R.id.hotel_upcoming);
        guestsUpcomingView = (TextView) hotelLayout.findViewById(R.id.guests_upcoming);
        upcomingViewMoreView = (TextView) hotelLayout.findViewById(R.id.upcoming_view_more);
        upcomingImageView = (ImageView) hotelLayout.findViewById(R.id.iv_upcoming);
        viewMoreLayout = (RelativeLayout) hotelLayout.findViewById(R.id.view_more_upcoming);
        directionsAddressView = (TextView) view.findViewById(R.id.tv_directions_address);
        directionsLayout = (LinearLayout) view.findViewById(R.id.ll_detail_directions);
        contactNameView = (TextView) view.findViewById(R.id.name_contact);
        contactInfoView = (TextView) view.findViewById(R.id.info_contact);
        roomCountView = (TextView) hotelRoomDetailsLayout.findViewById(R.id.tv_hotel_stay_room_count);
        guestCountView = (TextView) hotelRoomDetailsLayout.findViewById(R.id.tv_hotel_stay_guest_count);
        roomTypeView = (TextView) hotelRoomDetailsLayout.findViewById(R.id.tv_hotel_room_type);
        bedTypeView = (TextView) hotelRoomDetailsLayout.findViewById(R.id.tv_hotel_bed_type);
        cancelPolicyLayout = (RelativeLayout) hotelRoomDetailsLayout.findViewById(R.id.ll_cancel_policy);
        cancelPolicyTitleView = (TextView) hotelRoomDetailsLayout.findViewById(R.id.tv_cancellation_policy_title);
        cancelPolicySubtitleView = (TextView) hotelRoomDetailsLayout.findViewById(R.id.tv_cancellation_policy_subtitle);
        cancelPolicyIconView = (ImageView) cancelPolicyLayout.findViewById(R.id.iv_cancel_policy);
        amenitiesLayout = (RelativeLayout) hotelRoomDetailsLayout.findViewById(R.id.rl_amenities);
        rootLayout = (RelativeLayout) view.findViewById(R.id.root_layout);
        loader = (JhampakView) view.findViewById(R.id.loader);
        errorView = (ErrorView) view.findViewById(R.id.error_view);

        // retry loading from the error view
        errorView.setOnRetryListener(v -> {
            ViewUtils.hide(errorView, mainOrderLayout);
            ViewUtils.show(loader);
            loadBookingDetail();
        });
        setupToolbarWithTitle(true, toolbar, getString(R.string.tz_booking_details));
        // Starting state: only the loader is visible until the request finishes.
        ViewUtils.hide(errorView, mainOrderLayout);
        ViewUtils.show(loader);
        // Tints the icon drawable with the theme's colorPrimary attribute.
        AppUtils.applyColorFilter(upcomingImageView.getDrawable(), AppUtils.getThemeAttributeValue(R.attr.colorPrimary, upcomingImageView.getContext()));
    }

    final void loadBookingDetail() {
        transactionId = getArguments().getString(TRANSACTION_ID);
        if (!TextUtils.isEmpty(transactionId)) {
            subscriptions
                .add(ObservableSchedulers.applyMainThreadSchedulers(bookingApi.getBookingDetail(transactionId)).compose(NetworkModule.errorTransformer())
                    .subscribe(detail -> {
                        orderDetail = detail;
                        populateViews();
                    }, throwable -> {
                        Logger.logException(TAG, throwable);
                        ViewUtils.hide(mainOrderLayout, loader);
                        // IOException failures set error type 1 on the error view, and all other
                        // failures set type 0.
                        if (throwable instanceof IOException) {
                            errorView.setErrorType(1);
                        } else {
                            errorView.setErrorType(0);
                        }
                        ViewUtils.show(errorView);
                    }));
        } else {
            // With no transaction id the error view is shown without any request being made and
            // without setting an error type.
            ViewUtils.hide(mainOrderLayout, loader);
            ViewUtils.show(errorView);
        }
    }

    /**
     * Runs on the main thread after a successful load. It ends by invalidating the options menu,
     * so the cancel item is checked against the loaded data, and by setting up the CTAs, which
     * needs getView.
     */
    final void populateViews() {

        // layout for booking partner
        HotelRequestHelper.bindPartnerLogo(getActivity(), orderDetail.partnerType, orderDetail.partnerText, bookingPartnerLayout);

        // booking details
        ViewUtils.hide(titleUpcomingView);
        // The booking id is shown in the guests view, after a prefix string; that view is hidden
        // when the id is empty.
        if (!TextUtils.isEmpty(orderDetail.bid)) {
            ViewUtils.setText(guestsUpcomingView, getString(R.string.tz_booking_id) + orderDetail.bid);
        } else {
            ViewUtils.hide(guestsUpcomingView);
        }
        ViewUtils.setText(datesUpcomingView, orderDetail.title);
        ViewUtils.setText(hotelUpcomingView, orderDetail.subtitle);
        // An empty deep link hides only the label; the click stream below is still attached, and
        // any exception while resolving the link shows a toast instead of crashing.
        if (TextUtils.isEmpty(orderDetail.dl)) {
            ViewUtils.hide(upcomingViewMoreView);
        } else {
            ViewUtils.setText(upcomingViewMoreView, getString(R.string.tz_view_hotel_details));
        }
        subscriptions.add(ViewObservables.throttledClicks(viewMoreLayout)
            .subscribe(v -> {
                try {
                    DeepLinkRouter.resolveUrlIntent(orderDetail.dl).performAction(getActivity());
                    HotelErrorReporter.logEvent(R.string.tz_hotel_view_hotel_details_clicked_booking_success,
                            "hotel_order_detail", "", "", "", "");
                } catch (Exception e) {
                    ZalretoApplication.getInstance().showToast(R.string.tz_food_activity_error_message);
                }
            }, throwable -> Logger.log(TAG, throwable)));

        // directions layout
        ViewUtils.setText(directionsAddressView, orderDetail.address);
        // initMap must run before updateMap so that mapFragment exists.
        initMap();
        updateMap(orderDetail.title, orderDetail.lat, orderDetail.lon);
        // Example: lat 12.97, lon 77.59 and title "Inn" give "geo:12.97,77.59?q=12.97,77.59(Inn)",
        // where the q part places a labelled pin.
        subscriptions.add(ViewObservables.throttledClicks(directionsLayout).subscribe(v -> DimensionUtils.openUri(getContext(),
                "geo:" + orderDetail.lat + "," + orderDetail.lon + "?q=" + orderDetail.lat + "," + orderDetail.lon + "("
                + orderDetail.title + ")")));
        setupStayDetail();
        populateRoomDetails();
        setupAmenities();
        setupCancelPolicy();

        // Code 2 maps to "Mrs" and 3 to "Ms", and any other value gives "Mr". Each non-empty name
        // is then appended after a space, so code 3 with first name "Ana" and an empty last name
        // gives "Ms Ana".
        String salutation = "";
        if (orderDetail.salutation == 2) {
            salutation += "Mrs";
        } else if (orderDetail.salutation == 3) {
            salutation += "Ms";
        } else { // default
            salutation += "Mr";
        }

        if (!TextUtils.isEmpty(orderDetail.firstName)) {
            salutation += " " + orderDetail.firstName;
        }
        if (!TextUtils.isEmpty(orderDetail.lastName)) {
            salutation += " " + orderDetail.lastName;
        }

        ViewUtils.setText(contactNameView, salutation);
        String phoneText = "";

        // When both are present the text is "phone | email"; with only a phone it is the phone;
        // otherwise the email is used as it is, even when empty.
        if (!TextUtils.isEmpty(orderDetail.phone) && !TextUtils.isEmpty(orderDetail.email)) {
            phoneText += orderDetail.phone + " | " + orderDetail.email;
        } else {
            if (!TextUtils.isEmpty(orderDetail.phone)) {
                phoneText += orderDetail.phone;
            } else {
                phoneText += orderDetail.email;
            }
        }
        ViewUtils.setText(contactInfoView, phoneText);

        // The grey placeholder drawable is used when the hotel image is missing or fails to load.
        AppUtils.loadImageOrPlaceholder(hotelImageView, getActivity(), R.drawable.tz_mountain_grey_bitmap, orderDetail.img);
        ViewUtils.hide(loader, errorView);
        ViewUtils.show(mainOrderLayout);

        // Makes onPrepareOptionsMenu run again now that orderDetail is set.
        getActivity().invalidateOptionsMenu();
        setupCtas();
    }

    /**
     * The CTA layout is hidden when it is absent or the list is empty. Only the first two CTAs are
     * bound, and the second button is bound only when the list has more than one entry.
     */
    private void setupCtas() {
        View ctaLayout = getView().findViewById(R.id.details_cta_layout);
        if (StringUtils.isNull(ctaLayout) || StringUtils.isEmptyList(orderDetail.ctas)) {
            ViewUtils.hide(ctaLayout);
            return;
        }
        ViewUtils.show(ctaLayout);
        bindCta((Button) ctaLayout.findViewById(R.id.btn_cta1), orderDetail.ctas.get(0));
        if (orderDetail.ctas.size() > 1) {
            bindCta((Button) ctaLayout.findViewById(R.id.btn_cta2), orderDetail.ctas.get(1));
        }
    }

    private void bindCta(Button ctaView, HotelOrderBookingDetail.Cta cta) {
        ViewUtils.setText(ctaView, cta.ctaLabel);
        // A CTA with no deep link is hidden and logged as an exception; otherwise, a click
        // resolves the link and runs its action.
        if (!TextUtils.isEmpty(cta.deeplink)) {
            subscriptions.add(ViewObservables.throttledClicks(ctaView)
                    .subscribe(v -> DeepLinkRouter.resolveUrlIntent(cta.deeplink).performAction(getContext()),
                            throwable -> Logger.log(TAG, throwable)));
        } else {
            ViewUtils.hide(ctaView);
            Logger.logException(TAG, new Throwable("deeplink is empty for cta in hotel booking details"));
        }
    }

    private void setupCancelPolicy() {
        // A null policy hides the whole section. An empty description hides only the icon, while
        // clicks on the layout still open the tooltip.
        if (orderDetail.policy == null) {
            ViewUtils.hide(cancelPolicyLayout);
        } else {
            ViewUtils.setText(cancelPolicyTitleView, orderDetail.policy.text);
            ViewUtils.setText(cancelPolicySubtitleView, orderDetail.policy.subtext);
            if (TextUtils.isEmpty(orderDetail.policy.description)) {
                ViewUtils.hide(cancelPolicyIconView);
            }
            subscriptions.add(ViewObservables.throttledClicks(cancelPolicyLayout).subscribe(v -> showCancelPolicyTooltip(),
                    throwable -> Logger.log(TAG, throwable)));
        }
    }

    /**
     * Inflates a text view holding the policy description and passes it, with cancelPolicyIconView
     * and rootLayout, to the tooltip builder that shows it.
     */
    final void showCancelPolicyTooltip() {
        // The view is inflated with no parent, so it takes no layout parameters from any
        // container.
        View view = layoutInflater.inflate(R.layout.tz_hotel_tooltip_textview, null);
        TextView infoView = (TextView) view.findViewById(R.id.tv_tooltip_info);
        ViewUtils.setText(infoView, orderDetail.policy.description);
        new com.d.a.d_2.a_2(getActivity()).a(cancelPolicyIconView, 3).a(view).a(rootLayout).b(true).a((com.d.a.d_2.d_3) null)
                .a(new com.d.a.e_2(4, 200)).a(10).b();
    }


    /**
     * Room and guest counts are shown as plain numbers. The room type is shown, or its view set to
     * GONE, by setTextOrVisibility. The bed type is hidden when there is no room data or no bed
     * type.
     */
    private void populateRoomDetails() {
        ViewUtils.setText(roomCountView, String.valueOf(orderDetail.rooms));
        ViewUtils.setText(guestCountView, String.valueOf(orderDetail.guests));
        ViewUtils.setTextOrVisibility(roomTypeView, orderDetail.hotelTag, View.GONE);
        if (orderDetail.bookedRoomData != null && !TextUtils.isEmpty(orderDetail.bookedRoomData.bedType)) {
            ViewUtils.setText(bedTypeView, orderDetail.bookedRoomData.bedType);
        } else {
            ViewUtils.hide(bedTypeView);
        }
    }

    /**
     * Adds a lite-mode map fragment to the child fragment manager inside map_fragment; only the
     * first call creates it.
     */
    private void initMap() {
        FragmentManager fm = getChildFragmentManager();

        if (mapFragment == null) {
            GoogleMapOptions options = new GoogleMapOptions().liteMode(true);
            options.liteMode(true).zoomGesturesEnabled(true);
            mapFragment = SupportMapFragment.newInstance(options);
            fm.beginTransaction().add(R.id.map_fragment, mapFragment).commit();
        }
    }

    private void updateMap(String title, double lat, double lon) {
        // The map is skipped when either coordinate is exactly zero.
        if (mapFragment != null && lat != 0d && lon != 0d) {
            float zoom = 16f;
            // Turns off the map toolbar and zoom controls, then clears the map before adding the
            // marker, so repeated calls leave a single pin, and animates the camera to zoom level
            // 16 on it.
            mapFragment.getMapAsync(googleMap -> {
                LatLng position = new LatLng(lat, lon);
                googleMap.getUiSettings().setMapToolbarEnabled(false);
                googleMap.getUiSettings().setZoomControlsEnabled(false);
                mapFragment.getMapAsync(map -> {
                    map.clear();
                    map.addMarker(new MarkerOptions().position(position).title(title)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.tz_location_pin)));
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(position, zoom));
                });
            });
        }
    }

    /**
     * The stay-detail fragment is added only when no fragment with its tag exists, so a reload
     * keeps the existing one. commitAllowingStateLoss lets the replace happen even after state is
     * saved, but the change may be lost on restore.
     */
    private void setupStayDetail() {
        FragmentManager fm = getChildFragmentManager();
        HotelStayDetailStaticFragment staticFragment = HotelStayDetailStaticFragment.newInstance(SCREEN_NAME, orderDetail, false);
        Fragment refFragment = fm.findFragmentByTag("hotel_stay_detail_fragment");
        if (refFragment == null) {
            fm.beginTransaction().replace(R.id.fl_hotel_detail_stay_box, staticFragment, "hotel_stay_detail_fragment").commitAllowingStateLoss();
        }
    }

    @Override
    public void onSearchSubmitted(HotelListingSearchRequest searchRequest) {
    }

    /**
     * With more than four amenities, the first four icons are shown followed by a "more" label
     * carrying the remaining count; for example, 7 amenities give 4 icons and a label formatted
     * with 3. Tapping the label opens the full list in a dialog. With four or fewer, all are
     * shown.
     */
    private void setupAmenities() {
        if (orderDetail.bookedRoomData == null || StringUtils.isEmptyList(orderDetail.bookedRoomData.amenities)) {
            ViewUtils.hide(amenitiesLayout);
        } else {
            List<HotelAmenitiesData> amenities = orderDetail.bookedRoomData.amenities;
            ViewUtils.show(amenitiesLayout);
            LinearLayout amenitiesImageLayout = (LinearLayout) amenitiesLayout.findViewById(R.id.ll_img_amenities);
            // Must be built before addAmenityViews, which uses it to form each icon URL.
            imageUrlMeta = new HotelImageUrlMeta(orderDetail.imgBaseUrl, orderDetail.deviceType, orderDetail.imgType);
            if (amenities.size() > 4) {
                addAmenityViews(amenitiesImageLayout, amenities, 4);
                View view = layoutInflater.inflate(R.layout.tz_view_text_more, amenitiesImageLayout, false);
                TextView moreLabel = (TextView) view.findViewById(R.id.tv_more);
                moreLabel.setText(String.format(getActivity().getString(R.string.tz_more_items), (amenities.size() - 4)));
                amenitiesImageLayout.addView(view);
                subscriptions.add(ViewObservables.throttledClicks(moreLabel).subscribe(v -> showAmenitiesDialog(amenities)));
            } else {
                addAmenityViews(amenitiesImageLayout, amenities, amenities.size());
            }
        }
    }

    private void showAmenitiesDialog(List<HotelAmenitiesData> amenities) {
        HotelAmenitiesDialog dialog = HotelAmenitiesDialog.newInstance(amenities, imageUrlMeta);
        // The dialog uses the fragment manager this fragment belongs to, not the child manager.
        dialog.show(getFragmentManager(), "hotel_amenities_dialog");
    }

    /**
     * Shows icons only: each label is hidden and the amenity text becomes the icon's content
     * description. count must not exceed the list size.
     */
    private void addAmenityViews(ViewGroup amenitiesLayout, List<HotelAmenitiesData> amenities, int count) {
        for (int i = 0; i < count; i++) {
            HotelAmenitiesData amenity = amenities.get(i);
            View view = layoutInflater.inflate(R.layout.tz_view_hotel_detail_amenity, amenitiesLayout, false);
            TextView label = (TextView) view.findViewById(R.id.tv_hotel_detail_amenity);
            ViewUtils.hide(label);
            ImageView icon = (ImageView) view.findViewById(R.id.iv_hotel_detail_amenity);
            icon.setContentDescription(amenity.text);
            // The light-grey placeholder is shown while the icon loads or if it fails.
            ImageLoader.load(getActivity(), imageUrlMeta.getFullUrl(amenity.imgId), icon, R.drawable.tz_light_gray_placeholder);
            amenitiesLayout.addView(view);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for this request code posts the refresh and city events, shows the
        // success toast and closes the host activity; any other result leaves the screen as it is.
        if (requestCode == HotelConstants.HOTEL_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            ZalretoApplication.getInstance().component().stateStore().post(HotelEvents.REFRESH_REQUIRED, Boolean.TRUE);
            ZalretoApplication.getInstance().component().stateStore().post(HotelEvents.CITY_SELECTED, Boolean.TRUE);
            ZalretoApplication.getInstance().showToastWithInternetHandling(R.string.tz_hotel_booking_cancel_success);
            getActivity().finish();
        }
    }
}
