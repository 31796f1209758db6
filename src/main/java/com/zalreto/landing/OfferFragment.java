/*
 * Shows one explore offer as a full-size image that opens the offer's deeplink when tapped.
 * newInstance puts the density-adjusted image URL and the deeplink in the arguments bundle.
 * onCreateView reads them back, loads the image with Glide, and routes taps through
 * DeepLinkRouter.
 */
package com.zalreto.landing;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalreto.R;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.landing.explore.data.ExploreOffer;
import com.zalreto.utilities.AppUtils;
import com.bumptech.glide.Glide;

@Deprecated
public class OfferFragment extends BaseFragment {

    /**
     * Values travel in the arguments bundle rather than in fields, so they survive the system
     * recreating the fragment.
     */
    public static OfferFragment newInstance(ExploreOffer offer) {
        OfferFragment fragment = new OfferFragment();
        Bundle args = new Bundle();
        args.putString("imgUrl", AppUtils.getImageUrlForDensity(offer.imageUrl));
        args.putString("deeplink", offer.deeplink);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.MATCH_PARENT));
        // The view is only returned; the fragment manager adds it to container.

        final Bundle args = getArguments();
        // The placeholder drawable shows in the image view until Glide has loaded the URL.
        Glide.with(container.getContext())
                .load(args.getString("imgUrl"))
                .placeholder(R.drawable.tz_deals_default_img)
                .into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The deeplink is read from args at tap time. A missing or empty deeplink makes
                // the tap do nothing.
                if (!TextUtils.isEmpty(args.getString("deeplink"))) {
                    DeepLinkRouter.resolveIntent(Uri.parse(args.getString("deeplink"))).performAction(getActivity());
                }
            }
        });
        return imageView;
    }

}
