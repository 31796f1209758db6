/*
 * Shows one step of the profile survey, in which the user taps one of two gender images and the
 * choice goes to the host survey activity. The arguments must carry "COUNTER", the zero-based
 * step, and "TOTAL" for the step indicator, and the host must be a UserProfileSurveyFormActivity
 * because selectGender casts to it.
 */
package com.zalreto.components.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalreto.AppResources;
import com.zalreto.activity.init.UserProfileSurveyFormActivity;

public class GenderSelectionFragment extends BaseFragment implements View.OnClickListener {

    ImageView boyImage;
    ImageView girlImage;
    TextView textPickOne;
    TextView pageIndicator;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(AppResources.LayoutRes.tz_fragment_gender_selection, container, false);

        Bundle bundle = getArguments();

        int counter = bundle.getInt("COUNTER");
        int total = bundle.getInt("TOTAL");

        textPickOne = (TextView) view.findViewById(AppResources.IdRes.text_pick_one);
        pageIndicator = (TextView) view.findViewById(AppResources.IdRes.page_indicator);
        boyImage = (ImageView) view.findViewById(AppResources.IdRes.img_boy);
        girlImage = (ImageView) view.findViewById(AppResources.IdRes.img_girl);

        boyImage.setOnClickListener(this);
        girlImage.setOnClickListener(this);
        // counter is zero-based, so counter 2 with total 5 reads "Step 3 of 5".
        String pageIndicatorText = "Step " + (counter + 1) + " of " + total;
        pageIndicator.setText(pageIndicatorText);

        return view;
    }


    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == AppResources.IdRes.img_boy) {

            // Disabling the other image blocks the second option after a choice; the tapped image
            // stays enabled.
            girlImage.setEnabled(false);
            selectGender(1);

        } else if (id == AppResources.IdRes.img_girl) {

            boyImage.setEnabled(false);
            selectGender(2);

        }

    }

    /**
     * The gender code, 1 or 2, goes as a string in the fourth position of updateProfile, with
     * every other argument null.
     */
    private void selectGender(int gender) {
        ((UserProfileSurveyFormActivity) getActivity()).updateProfile(null, null, null, "" + gender, null, null);

    }
}
