/*
 * Shows one hotel gallery photo in a pager page. It loads the photo with Glide behind a custom
 * loader and falls back to a placeholder if the load fails. newInstance stores the image data, the
 * image URL metadata and an image source flag in the arguments, and onCreateView reads them back,
 * picks the URL and starts the load. The Glide listener, not Glide itself, puts the result into
 * the ImageView and hides the loader, and the caption is filled only after a successful load.
 */
package com.valvaro.hotels.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.utilities.ViewUtils;
import com.valvaro.hotels.R;
import com.valvaro.hotels.constants2.PriceRange;
import com.valvaro.hotels.models.HotelGalleryImageData;
import com.valvaro.hotels.models.HotelImageUrlMeta;

import org.parceler.Parcels;

public class HotelPhotoFragment extends BaseFragment {

	/**
	 * The two key constants are shared by newInstance and onCreateView; the image source flag uses
	 * a literal key in both places.
	 */
	public static final String TAG = HotelPhotoFragment.class.getSimpleName();
	public static final String IMAGE_DATA_KEY = "hotel_image_data";
	public static final String IMAGE_URL_META_KEY = "hotel_image_url_meta";

	public static HotelPhotoFragment newInstance(HotelGalleryImageData hotelGalleryImageData, HotelImageUrlMeta imageUrlMeta, @PriceRange int imagesSource) {
		Bundle bundle = new Bundle();
		HotelPhotoFragment frag = new HotelPhotoFragment();
		bundle.putParcelable(IMAGE_DATA_KEY, Parcels.wrap(hotelGalleryImageData));
		bundle.putParcelable(IMAGE_URL_META_KEY, Parcels.wrap(imageUrlMeta));
		bundle.putInt("hotel_images_source", imagesSource);
		frag.setArguments(bundle);
		return frag;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.tz_hotel_image_pager_view, container, false);
		HotelGalleryImageData imageData = (HotelGalleryImageData) Parcels.unwrap(getArguments().getParcelable(IMAGE_DATA_KEY));
		int imagesSource = getArguments().getInt("hotel_images_source");
		ImageView image = (ImageView) view.findViewById(R.id.image);
		final TextView captionImage = (TextView) view.findViewById(R.id.caption_image);

		view.findViewById(R.id.image_wrapper);
		final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.image_progress_bar);
		// Loader stroke width is 3.3 dp in pixels: at a density of 2.0 it becomes 6.6 px.
		float loaderWidth = 3.3f * getResources().getDisplayMetrics().density;
		progressBar.setIndeterminateDrawable(new com.zalreto.view.LoaderDrawable(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.white), loaderWidth, getContext()));
		// Only the Glide callbacks below hide the loader.
		progressBar.setVisibility(View.VISIBLE);
		HotelImageUrlMeta hotelImageUrlMeta = (HotelImageUrlMeta) Parcels.unwrap(getArguments().getParcelable(IMAGE_URL_META_KEY));
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// Source 1 builds the URL from the image's url through the URL metadata; any other source
		// uses the image's galleryUrl as is.
		String photoGalleryImageUrl = (imagesSource == 1) ? hotelImageUrlMeta.getPartnerBasedGalleryUrl(imageData.url):imageData.galleryUrl;
		// Only a URL that passes URLUtil validation is handed to Glide; otherwise no load starts.
		if (URLUtil.isValidUrl(photoGalleryImageUrl)) {
			com.bumptech.glide.Glide.with(getActivity())
					.load(photoGalleryImageUrl)
					.listener(new com.bumptech.glide.request.RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
						@Override
						public boolean onException(Exception e, String model, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFirstResource) {
							progressBar.setVisibility(View.GONE);
							// The callback can arrive after the fragment has left its activity, so
							// the placeholder is set only while one is attached.
							if(getActivity()!=null) {
								image.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.tz_mountain_black_placeholder));
							}
							// Returning true marks the failure as handled, so Glide does not apply
							// an error drawable to the target itself.
							return true;
						}

						@Override
						public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, String model, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
							progressBar.setVisibility(View.GONE);
							image.setImageDrawable(resource);
							// The caption comes from the image data's text and is applied only
							// once the image is shown.
							ViewUtils.setTextOrVisibility(captionImage, imageData.text, View.GONE);
							// Returning true keeps Glide from setting the drawable on the target,
							// which is why it is set by hand just above.
							return true;
						}
					}
			).placeholder(R.drawable.tz_mountain_black_placeholder).into(image);
		}

		return view;
	}
}
