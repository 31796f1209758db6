/*
 * Drives the hotel photo gallery pager by filling in the hooks of BasePhotoGalleryFragment with
 * hotel data. newInstance packs the start position, gallery source, image source flag, hotel
 * detail data and image URL metadata. initData unpacks them, picks the user or main image list and
 * sets the room-detail logging names. setupContent configures the CTA from the detail's cta, and
 * createAdapter builds a PhotoPagerAdapter over the chosen items. The page listener updates the
 * page number and logs each selected photo, and subscribeToClose makes the CTA dismiss the gallery
 * and notify a DismissListener host.
 */
package com.valvaro.hotels.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalreto.components.fragments.BasePhotoGalleryFragment;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ClickObservables;
import com.valvaro.hotels.R;
import com.valvaro.hotels.adapters.PhotoPagerAdapter;
import com.valvaro.hotels.constants2.PriceRange;
import com.valvaro.hotels.listeners.DismissListener;
import com.valvaro.hotels.models.HotelGalleryImageData;
import com.valvaro.hotels.models.HotelImageUrlMeta;
import com.valvaro.hotels.mvp.model.HotelDetailCta;
import com.valvaro.hotels.mvp.model.HotelDetailData;
import com.valvaro.hotels.helpers.HotelErrorReporter;
import com.valvaro.hotels.helpers.HotelRequestHelper;

import org.parceler.Parcels;

public class HotelPhotoGalleryFragment extends BasePhotoGalleryFragment<HotelGalleryImageData> {
	private static final String LOG_TAG = HotelPhotoGalleryFragment.class.getSimpleName();
	/**
	 * The URL metadata is stored under the class's simple name as its key.
	 */
	private static final String URL_META_KEY = HotelPhotoGalleryFragment.class.getSimpleName();
	/**
	 * These defaults hold for the hotel detail screen; initData replaces both when the gallery
	 * source is room_detail.
	 */
	private String roomTitle = "";
	private String screenName = "hotel_detail";
	private String gallerySource;
	private HotelDetailCta cta;
	private int imagesSource;
	private HotelDetailData detailData;
	/**
	 * Set in subscribeToClose from the parent fragment or the activity, whichever implements
	 * DismissListener.
	 */
	DismissListener host;

	public static HotelPhotoGalleryFragment newInstance(int startPos, HotelDetailData items, HotelImageUrlMeta imageUrlMeta, @PriceRange int imagesSource, String gallerySource) {
		Bundle args = new Bundle();
		HotelPhotoGalleryFragment fragment = new HotelPhotoGalleryFragment();
		args.putInt("gallery_curr_pos", startPos);
		args.putString("gallery_source", gallerySource);
		args.putInt("hotel_images_source", imagesSource);
		args.putParcelable("hotel_detail_data", Parcels.wrap(items));
		args.putParcelable(URL_META_KEY, Parcels.wrap(imageUrlMeta));
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	protected void subscribeToClose() {
		// The parent fragment is checked before the activity; with neither implementing
		// DismissListener, the CTA gets no dismiss handler here.
		if(getParentFragment() instanceof DismissListener) {
			host = (DismissListener) getParentFragment();
		} else if(getActivity() instanceof DismissListener) {
			host = (DismissListener) getActivity();
		}
		if(host != null) {
			ClickObservables.clicks(ctaButton).subscribe(click -> {
				// Dismissing with state loss avoids an exception if the click lands after state
				// was saved; the host is notified after the dismiss is requested.
				dismissAllowingStateLoss();
				host.onDismiss();
			}, HotelPhotoGalleryFragment::logError);
		}
		super.subscribeToClose();
	}

	static void logError(Throwable throwable) {
		Logger.log(LOG_TAG, (Object) throwable);
	}

	@Override
	protected android.support.v4.view.ViewPager.OnPageChangeListener createPageChangeListener() {
		return new android.support.v4.view.ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {

			}

			@Override
			public void onPageSelected(int i) {
				// Pages are 0-based and the label is 1-based: selecting page 0 shows 1.
				ViewUtils.setText(currentPageText, String.valueOf(i + 1));
				// Logs the screen, hotel id, room title (empty outside room_detail), gallery
				// source, company and the 1-based position.
				HotelErrorReporter.logError(R.string.tz_hotel_photo_selected,
						screenName, String.valueOf(detailData.hotelId),
						roomTitle, gallerySource, String.valueOf(detailData.company), String.valueOf(i + 1), "");
			}

			@Override
			public void onPageScrollStateChanged(int i) {

			}
		};
	}

	@Override
	protected void setupContent() {
		super.setupContent();
		// Relies on initData having set cta and gallerySource; a missing cta hides the button, and
		// only enable == 1 enables it.
		if (cta != null) {
			ctaButton.setText(HotelRequestHelper.formatTitleWithSubtitle(cta.ctaMsg, cta.showPerNightText, cta.showPerNight));
			if (cta.enable == 1) {
				ctaButton.setEnabled(true);
			} else {
				ctaButton.setEnabled(false);
			}
		} else {
			ViewUtils.hide(ctaButton);
		}
		// Room-detail galleries never show the CTA, whatever the cta says.
		if (gallerySource.equals("room_detail")) {
			ViewUtils.hide(ctaButton);
		}
	}

	@Override
	protected void initData() {

		detailData = (HotelDetailData) Parcels.unwrap(getArguments().getParcelable("hotel_detail_data"));
		gallerySource = getArguments().getString("gallery_source");
		currentPosition = getArguments().getInt("gallery_curr_pos");
		// A missing flag defaults to 1; only 2 selects the user images, so any other value uses
		// the main image list.
		imagesSource = getArguments().getInt("hotel_images_source", 1);
		galleryTitle = detailData.title;
		cta = detailData.cta;
		if(imagesSource == 2) {
			items = detailData.userImageList;
		} else {
			items = detailData.imageList;
		}

		// An empty image list is passed to the base class's error handling with a
		// NullPointerException as the cause.
		if (StringUtils.isEmptyList(items)) {
			handleError(new NullPointerException(), true);
		}

		if(gallerySource.equals("room_detail")) {
			roomTitle = galleryTitle;
			screenName = "hotel_room_detail";

		}
	}

	@Override
	protected android.support.v4.app.FragmentStatePagerAdapter createAdapter() {
		// The URL metadata is unwrapped from the arguments again for every adapter created.
		return new PhotoPagerAdapter(getChildFragmentManager(), items,(HotelImageUrlMeta)Parcels.unwrap(getArguments().getParcelable(URL_META_KEY)),imagesSource);
	}
}
