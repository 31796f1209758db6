/*
 * Shows a product's title and long description in a centred, title-less dialog with a close
 * button. newInstance wraps the ProductLongDescriptionData with Parceler into the arguments;
 * bindViews unwraps it and converts the description from HTML before showing it. The close-click
 * subscription lives in a CompositeSubscription that is created in onCreateView and disposed in
 * onDestroy.
 */
package com.valvaro.homeservices.homeservices.Fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.homeservices.homeservices.Models.ProductLongDescriptionData;
import com.valvaro.homeservices.homeservices.utils.HomeServicesHelper;
import com.valvaro.resources.R;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import org.parceler.Parcels;

public  class HomeServicesProductLongDescriptionDialog extends BaseDialogFragment {

	private CompositeSubscription subscriptions;

	public static final String DIALOG_TAG = "product_description_dialog_tag";
	public static final String DATA_KEY = "long_description_data_key";

	/**
	 * Stores the wrapped data under DATA_KEY, so it survives recreation and can be unwrapped in
	 * bindViews.
	 */
	public static HomeServicesProductLongDescriptionDialog newInstance(ProductLongDescriptionData longDescriptionData) {
		Bundle args = new Bundle();
		HomeServicesProductLongDescriptionDialog fragment = new HomeServicesProductLongDescriptionDialog();
		args.putParcelable(DATA_KEY, Parcels.wrap(longDescriptionData));
		fragment.setArguments(args);
		return fragment;
	}


	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		if (dialog.getWindow() != null) {
			// The title bar is removed here, before the dialog's content is set, as requestFeature
			// requires.
			dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		}
		return dialog;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (getDialog() != null && getDialog().getWindow() != null) {
			// Reapplied on every resume: full width, height fitted to the content, centred.
			getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			getDialog().getWindow().setGravity(Gravity.CENTER);
		}
	}


	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.tz_hs_product_line_item_long_desc_layout, container, false);
		subscriptions = new CompositeSubscription();
		bindViews(view);
		return view;
	}

	private void bindViews(View view) {
		TextView productTitleBox = (TextView) view.findViewById(R.id.tz_tv_product_title);
		TextView productLongDescBox = (TextView) view.findViewById(R.id.tz_tv_item_long_desc);


		// If the arguments or the data are missing, both text views keep their inflated state and
		// only the close button is wired.
		if (getArguments() != null) {
			ProductLongDescriptionData data = (ProductLongDescriptionData) Parcels.unwrap(getArguments().getParcelable(DATA_KEY));
			if (data != null) {
				String productName = data.productTitle;
				String productDescription = data.productLongDescription;
				productTitleBox.setText(productName);
				// The description is converted from HTML to displayable text before it is set.
				productLongDescBox.setText(HomeServicesHelper.htmlToText(productDescription));
			}
		}

		Subscription closeButtonSubscription = ViewObservables.throttledClicks((TextView) view.findViewById(R.id.tz_tv_cta_close))
				.subscribe(v -> dismiss());
		subscriptions.add(closeButtonSubscription);
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		NetworkModule.disposeSubscription(subscriptions);
	}
}
