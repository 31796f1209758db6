/*
 * Shows one photo from a Photo2 argument, loaded by Glide from its url into an ImageView on a
 * black background. A white loader spins until Glide reports success or failure, and a failed load
 * shows a placeholder drawable.
 */
package com.valvaro.news.fragments;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.view.LoaderDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.valvaro.news.Photo2;
import com.valvaro.news.R;

public class PhotoFragment extends BaseFragment {
    private static final String DATA_KEY = "data";
    @Override
    @android.support.annotation.Nullable
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tz_image_pager_view,container,false);
        // The fragment must be built through newInstance, or the argument lookup has nothing to
        // read.
        Photo2 data = (Photo2) getArguments().getSerializable(DATA_KEY);
        ImageView imageView = (ImageView) rootView.findViewById(R.id.image);
        View wrapper = rootView.findViewById(R.id.image_wrapper);
        ProgressBar progressBar = (ProgressBar)rootView.findViewById(R.id.image_progress_bar);
        float density = getResources().getDisplayMetrics().density;
        // 3.3 dp is converted to pixels for the loader's stroke, so a density of 2 gives 6.6 px.
        float strokeWidth = 3.3f * density;
        progressBar.setIndeterminateDrawable(new LoaderDrawable(ContextCompat.getColor(getContext(), R.color.white),strokeWidth,getContext()));
        // Photos more than three times wider than tall use FIT_CENTER; others use CENTER_INSIDE.
        // For example, 1600 by 400 gives 4 and takes the first branch, while 800 by 400 gives 2
        // and takes the second.
        if(data.width / data.height > 3){
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }else {
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
        wrapper.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.black));
        progressBar.setVisibility(View.VISIBLE);
        // Both listener callbacks only hide the loader and return false. Glide therefore still
        // does its own work: it sets the image on success and the error drawable on failure.
        Glide.with(getActivity()).load(data.url).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }
        }).error(R.drawable.tz_mountain_black_placeholder).into(imageView);
        return rootView;
    }
    public static PhotoFragment newInstance(Photo2 photo){
        PhotoFragment photoFragment = new PhotoFragment();
        Bundle data = new Bundle();
        data.putSerializable(DATA_KEY,photo);
        photoFragment.setArguments(data);
        return photoFragment;
    }

}
