/*
 * Shows the pickup restaurant's name and address, plus a static map when coordinates are known,
 * then moves checkout on to payment. onActivityCreated measures the screen, creates the map image
 * loader and sets the action bar. It then reads the restaurant fields from the arguments, and
 * populateViews fills the layout from them. A phone-verification result arriving in
 * onActivityResult leads to proceed. proceed logs an analytics event and replaces this fragment
 * with PaymentDetailsFragment on the back stack, handing on the same arguments bundle.
 */
package com.library.zomato.ordering.order;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.AppPreferences;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.image.ImageLoader;
import com.library.zomato.ordering.ui.UiUtils;
import com.library.zomato.ordering.utils.AnalyticsTracker;

public class PickupDetailsFragment extends ZomatoFragment {
	LayoutInflater inflater;
	View rootView;
	int screenWidth;
	Activity activity;
	Bundle arguments;
	SharedPreferences prefs;
	/**
	 * Set in onDestroy to mark that the fragment has been torn down.
	 */
	boolean destroyed = false;
	/**
	 * A result is acted on only when it arrives with this code.
	 */
	int requestCode = 300;

	private String restaurantName, restaurantAddress;
	private double latitude, longitude;
	private int padding;

	/* ImageLoader */
	private ImageLoader staticMapLoader;
	
	private OrderSDK orderSdk;

	public PickupDetailsFragment(){}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.inflater = inflater;
		// Inflating with a null parent ignores the XML root's layout params, so MATCH_PARENT is
		// set explicitly below.
		View v = inflater.inflate(R.layout.ordering_pickup_details, null);
		v.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		activity = getActivity();
		rootView = getView();
		//Get Display Width
		screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
		// One fortieth of the screen width, for example 27 px on a 1080 px display.
		padding = screenWidth / 40;
		prefs = AppPreferences.getInstance();
		orderSdk = OrderSDK.getInstance();

        // Created before populateViews runs, because loadStaticMap draws through this loader.
        staticMapLoader = new ImageLoader(orderSdk, null, activity);

        setupActionBar();

		arguments = getArguments();

		// Keys missing from the arguments leave the defaults: null name and address, and 0.0
		// coordinates. Views are filled only when arguments exist.
		if(arguments != null)
		{
			if(arguments.containsKey("res_name")) {
				restaurantName = arguments.getString("res_name");
			}
			if(arguments.containsKey("res_address"))
			{
				restaurantAddress = arguments.getString("res_address");
			}
			if(arguments.containsKey("res_latitude"))
			{
				latitude = arguments.getDouble("res_latitude");
			}
			if(arguments.containsKey("res_longitude"))
			{
				longitude = arguments.getDouble("res_longitude");
			}
			
			populateViews();
		}
	}

	private void populateViews() {
		((TextView) rootView.findViewById(R.id.restaurant_name)).setText(restaurantName);
		((TextView) rootView.findViewById(R.id.restaurant_address)).setText(restaurantAddress);
		((TextView) rootView.findViewById(R.id.proceedTextView)).setText(getString(R.string.proceed_for_payment));

		((RelativeLayout) rootView.findViewById(R.id.proceed_button)).setOnClickListener(new PickupProceedListener(this));

		// A coordinate of exactly 0 on either axis is treated as unknown, and the map container is
		// hidden.
		RelativeLayout mapContainer = (RelativeLayout) rootView.findViewById(R.id.rest_address_map_container);
		//Loading Map
		if(latitude != 0 && longitude != 0)
			loadStaticMap((ImageView) rootView.findViewById(R.id.rest_address_map));
		else
			mapContainer.setVisibility(View.GONE);

	}

	private void loadStaticMap(ImageView map) {
		// The map is drawn 1/20 narrower than the screen and 3/10 of its width tall. On a 1080 px
		// screen that is 1080-54 = 1026 wide and 324 tall.
		int mapWidth = screenWidth - screenWidth / 20;
		map.getLayoutParams().width = screenWidth;
		((RelativeLayout) map.getParent()).getLayoutParams().height = screenWidth * 3 / 10;
		((RelativeLayout) map.getParent()).getLayoutParams().width = screenWidth;
		// The same latitude and longitude serve as the map centre and the marker position. It asks
		// for a 320x160 roadmap at scale 2, at zoom 14.
		String url = "http://maps.googleapis.com/maps/api/staticmap?center=" + latitude + "," + longitude + "&zoom=14&size=320x160&maptype=roadmap&scale=2&markers=icon:http%3A%2F%2Fwww.ordering-app.example%2Fimages%2Fresprite_location%2Fpin_res2x.png|scale:2|" + latitude+ "," + longitude;
		loadImage(url, null, map, "static_map", mapWidth , (screenWidth * 3/10), false);
		((RelativeLayout) map.getParent()).setOnClickListener(new PickupEmptyClickListener(this));
	}

	private void loadImage(String url, Bitmap defaultBitmap, ImageView imageView, String prefix, int targetWidth, int targetHeight, boolean calculateRatio)
	{
		// The prefix and target size are passed unchanged to ImageLoader.display. calculateRatio
		// is false for the static map.
		staticMapLoader.display(url, defaultBitmap, imageView, prefix, targetWidth, targetHeight, calculateRatio);
	}

	final void proceed(){
		AnalyticsTracker.trackEvent(activity, "O2_CHECKOUT_FLOW", "SelectPayment", "");
		PaymentDetailsFragment detailsFragement = new PaymentDetailsFragment();
		// The new fragment gets the same arguments bundle, so the restaurant data carries into
		// payment.
		detailsFragement.setArguments(arguments);
		// addToBackStack lets a back press return to these pickup details.
		getFragmentManager().beginTransaction().replace(R.id.fragment, detailsFragement).addToBackStack(null).commit();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Proceeds only when the result is for request 300 and RESULT_OK with extras.
		// phone_verification_complete must also be true, and the stored is_phone_verified
		// preference must also be true.
		if(requestCode == this.requestCode && resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null)
		{
			if(data.getExtras().containsKey("phone_verification_complete") && data.getExtras().getBoolean("phone_verification_complete", false))
			{
				if(prefs.getBoolean("is_phone_verified", false)){
					proceed();
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	private void setupActionBar(){
		// Assumes the host activity is an AppCompatActivity with a support action bar. It switches
		// from a custom view back to a plain title.
		android.support.v7.app.ActionBar actionBar = ((android.support.v7.app.AppCompatActivity) activity).getSupportActionBar();
		actionBar.setDisplayShowCustomEnabled(false);
		actionBar.setDisplayShowTitleEnabled(true);
		UiUtils.setActionBarFont(activity.getResources().getString(R.string.pickup_details), activity);
	}

	@Override
	public boolean consumeBackPress() {
		AnalyticsTracker.trackEvent(activity, "O2_CHECKOUT_FLOW", "Back", "Pickup");
		// Logs the back event and returns false, so normal back handling still pops this fragment.
		return false;
	}

	@Override
	public boolean handleResult(Bundle bundle) {
		return false;
	}


	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		// Set before super.onDestroy so the flag is already true during teardown.
		destroyed = true;
		super.onDestroy();
	}
}
