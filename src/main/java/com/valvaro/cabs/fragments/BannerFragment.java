/*
 * Shows a banner made of a message and an icon, both taken from the arguments that newInstance
 * stores. onCreateView binds the two views and fills them, then onActivityCreated starts the icon
 * animation. updateBanner later swaps the message, icon and animation on those same views, so it
 * must only be called after onCreateView has run. The icon id picks a drawable from
 * CabIconMap.iconByCategory, and a hint drawable is the fallback.
 */
package com.valvaro.cabs.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import app.res.cabs.R;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.cabs.CabIconMap;

public class BannerFragment extends BaseFragment {

	/**
	 * Argument keys shared by newInstance, which writes them, and the lifecycle methods, which
	 * read them back.
	 */
	private static final String messageKey = "message";
	private static final String iconIdKey = "icon_id";
	private TextView messageView;
	private ImageView iconView;

	/**
	 * factory method for banner fragment
	 */
	public static BannerFragment newInstance(String message, int icon) {
		final Bundle data = new Bundle();
		data.putString(messageKey, message);
		data.putInt(iconIdKey, icon);
		final BannerFragment fragment = new BannerFragment();
		fragment.setArguments(data);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
							 @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.tz_fragment_banner, container, false);
		messageView = (TextView) view.findViewById(R.id.tv_rider_message_text);
		iconView = (ImageView) view.findViewById(R.id.iv_rider_icon);

		// A missing icon argument falls back to id 33, the same default that onActivityCreated
		// uses, so the icon shown and its animation agree.
		final int iconId = getArguments().getInt(iconIdKey, 33);
		ViewUtils.setImageFromMap(getActivity(), iconView, CabIconMap.iconByCategory,
				iconId, R.drawable.tz_ic_hint_icon);
		final String message = getArguments().getString(messageKey);
		ViewUtils.setText(messageView, message);

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The id is read again here instead of being kept from onCreateView, so the animation
		// follows the arguments alone.
		final int iconId = getArguments().getInt(iconIdKey, 33);
		animateIcon(iconId);
	}

	private void animateIcon(int iconId) {
		// Clearing first means that changing from id 34 to any other id stops the rotation instead
		// of leaving it running; id 34 is the only id that starts one.
		stopAnimation();
		switch (iconId) {
			case 34:
				final Animation rotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.tz_rotator);
				iconView.startAnimation(rotateAnimation);
				break;
			default:
				break;
		}
	}

	private void stopAnimation() {
		iconView.clearAnimation();
	}

	/**
	 * Takes a new message and icon without rebinding views; it relies on messageView and iconView
	 * having been set by onCreateView.
	 */
	public void updateBanner(String message, int iconId) {
		ViewUtils.setText(messageView, message);
		ViewUtils.setImageFromMap(getActivity(), iconView, CabIconMap.iconByCategory,
				iconId, R.drawable.tz_ic_hint_icon);
		animateIcon(iconId);
	}

}
