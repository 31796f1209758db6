/*
 * Shows a bottom-anchored dialog with a toolbar, two photo tabs (hotel photos and user photos) in
 * a ViewPager, and an optional call-to-action button. onCreate unpacks the image metadata, detail
 * data and source from the arguments. The views are then set up in order: toolbar, CTA, and tabs
 * with tracking. A CTA click, or a dismiss relayed from a child, logs the current tab, dismisses
 * this dialog and notifies the listener. The listener is taken from the activity first, then the
 * parent fragment.
 */
package com.valvaro.hotels.dialogs;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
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
import com.valvaro.hotels.ResourceIds;
import com.valvaro.hotels.adapters.PhotoPagerAdapter2;
import com.valvaro.hotels.helpers.HotelErrorReporter;
import com.valvaro.hotels.helpers.HotelRequestHelper;
import com.valvaro.hotels.listeners.DismissListener;
import com.valvaro.hotels.models.HotelImageUrlMeta;
import com.valvaro.hotels.mvp.model.HotelDetailCta;
import com.valvaro.hotels.mvp.model.HotelDetailData;

import org.parceler.Parcels;

public class HotelPhotoGridTabFragment extends BaseDialogFragment implements DismissListener {


    private HotelImageUrlMeta imageUrlMeta;
    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private HotelDetailData detailData;
    /**
     * Indexed by pager position in both trackTabSelected and trackCtaClick.
     */
    private String[] tabTitles;
    private String title;
    private String source;
    private HotelDetailCta cta;
    private Button ctaButton;
    DismissListener listener;
    private static final String TAG = HotelPhotoGridTabFragment.class.getSimpleName();



    public static HotelPhotoGridTabFragment newInstance(HotelImageUrlMeta imageUrlMeta,
                                                        HotelDetailData hotelDetailData,
                                                        String source) {
        HotelPhotoGridTabFragment fragment = new HotelPhotoGridTabFragment();
        Bundle args = new Bundle();
        args.putParcelable("hotel_photo_url_metadata", Parcels.wrap(imageUrlMeta));
        args.putParcelable("hotel_detail_data", Parcels.wrap(hotelDetailData));
        args.putString("hotel_screen_source", source);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, ZalretoApplication.getInstance().getThemeId());
        imageUrlMeta = Parcels.unwrap(getArguments().getParcelable("hotel_photo_url_metadata"));
        detailData = Parcels.unwrap(getArguments().getParcelable("hotel_detail_data"));
        source = getArguments().getString("hotel_screen_source");
        title = detailData.title;
        cta = detailData.cta;

    }


    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
        subscriptions = new rx.subscriptions.CompositeSubscription();
        // The activity is checked before the parent fragment, the reverse of
        // HotelPhotoGridFragment.
        if (getActivity() instanceof DismissListener) {
            listener = (DismissListener) getActivity();
        } else if (getParentFragment() instanceof DismissListener) {
            listener = (DismissListener) getParentFragment();
        }
        // Places the window at the bottom with the dialog animation; this assumes getDialog() is
        // non-null when the view is created.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
            getDialog().getWindow().getAttributes().windowAnimations = ResourceIds.StyleRes.DialogAnimation;
        }
        View view = inflater.inflate(ResourceIds.LayoutRes.tz_fragment_hotel_photo_grid_tabs, container, false);


        return view;
    }

    @Override
    public void onViewCreated(View view, @android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar = (Toolbar) view.findViewById(ResourceIds.IdRes.toolbar_main);
        ctaButton = (Button) view.findViewById(ResourceIds.IdRes.photo_viewer_cta);
        tabLayout = (TabLayout) view.findViewById(ResourceIds.IdRes.tab_layout_photo_grid);
        viewPager = (ViewPager) view.findViewById(ResourceIds.IdRes.view_pager_photo_grid);
        setupViews();


    }

    private void setupViews() {
        setupToolbar(toolbar, title, ResourceIds.DrawableRes.tz_close_white_icon);
        // A null cta hides the button. When cta is present, enable == 1 turns the button on and
        // any other value turns it off.
        if (cta != null) {
            ctaButton.setText(HotelRequestHelper.formatCtaText(cta.ctaMsg, cta.showPerNightText, cta.showPerNight));
            if (cta.enable == 1)
                ctaButton.setEnabled(true);
            else
                ctaButton.setEnabled(false);
        } else
            ViewUtils.hide(ctaButton);

        // Throttled clicks are wired only when a listener was found. Tracking runs before
        // dismissal, while the pager still reports the current tab.
        if (listener != null) {
            ViewObservables.throttledClicks(ctaButton)
                    .subscribe(v -> {
                        trackCtaClick();
                        dismissAllowingStateLoss();
                        listener.onDismiss();
                    }, HotelPhotoGridTabFragment::onCtaClickError);
        }
        // Room-detail views always hide the button, even after it was set up above.
        if (source.equals("room_detail")) {
            ViewUtils.hide(ctaButton);
        }
        setupTabs();
    }

    /**
     * Errors from the click stream are only logged; the dialog stays open.
     */
    static void onCtaClickError(Throwable throwable) {
        Logger.log(TAG, (Object) throwable);
    }

    private void setupTabs() {
        // Title index 0 is the hotel tab and index 1 is the user tab; both PhotoPagerAdapter2 and
        // the tracking methods use this order.
        tabTitles = new String[2];
        tabTitles[0] = ZalretoApplication.getInstanceContext().getString(ResourceIds.StringIds.tz_photos_by_hotel);
        tabTitles[1] = ZalretoApplication.getInstanceContext().getString(ResourceIds.StringIds.tz_photos_by_users);
        PhotoPagerAdapter2 pagerAdapter = new PhotoPagerAdapter2(getChildFragmentManager(), tabTitles, imageUrlMeta, detailData, source);
        viewPager.setAdapter(pagerAdapter);
        ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                trackTabSelected(position);
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        tabLayout.setupWithViewPager(viewPager);
        // ViewPager does not fire onPageSelected for its initial page, so page 0 is reported here
        // to log the first tab shown.
        pageChangeListener.onPageSelected(0);
    }

    private void trackTabSelected(int position) {
        HotelErrorReporter.logError(ResourceIds.StringIds.tz_hotel_image_grid_tabs, "hotel_detail",
                String.valueOf(detailData.hotelId), String.valueOf(tabTitles[position]),
                source, String.valueOf(detailData.company));
    }


    /**
     * Runs the same track, dismiss, notify sequence as a CTA click.
     */
    @Override
    public void onDismiss() {
        trackCtaClick();
        dismissAllowingStateLoss();
        listener.onDismiss();
    }

    /**
     * The local title shadows the field. If reading the current page fails, the first tab's title
     * is logged instead.
     */
    final void trackCtaClick() {
        String title;
        try {
            title = tabTitles[viewPager.getCurrentItem()];
        } catch (Exception e) {
            title = tabTitles[0];
        }
        HotelErrorReporter.logError(ResourceIds.StringIds.tz_hotel_image_grid_cta_click, "hotel_detail",
                String.valueOf(detailData.hotelId), title,
                String.valueOf(detailData.company), "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribes the composite created in onCreateView when the view is torn down.
        NetworkModule.unsubscribe(subscriptions);
    }
}
