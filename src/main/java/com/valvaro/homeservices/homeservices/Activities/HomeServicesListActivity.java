package com.valvaro.homeservices.homeservices.Activities;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import com.zalreto.components.rx.LocationSettingsChecker;
import com.zalreto.directtalk.R;
import com.valvaro.homeservices.homeservices.Fragments.HomeServicesListFragment;
import com.valvaro.homeservices.homeservices.HomeServicesHost;
import com.valvaro.homeservices.homeservices.Models.HomeServicesListIntentModel;
import com.valvaro.homeservices.homeservices.leadgeneration.activity.LeadGenerationListActivity;
import com.valvaro.homeservices.homeservices.leadgeneration.model.LeadGenerationListIntentModel;

/**
 * Hosts the home services list; each intent (first launch or onNewIntent) adds one list fragment
 * into the home services container, and the list reports the category the user picked.
 */
public class HomeServicesListActivity extends LeadGenerationListActivity implements HomeServicesHost {

    private int selectedCategory;

    @Override
    protected int getLayoutResId() {
        return R.layout.tz_activity_home_services;
    }

    @Override
    protected LeadGenerationListIntentModel getIntentModel(Intent intent) {
        HomeServicesListIntentModel model = new HomeServicesListIntentModel();
        model.id = intent.getStringExtra("id");
        model.type = intent.getStringExtra("type");
        model.isLanding = intent.getStringExtra("isLanding");
        model.superCategoryId = intent.getStringExtra("superCategoryId");
        model.screenType = intent.getStringExtra("screentype");
        return model;
    }

    @Override
    protected void showLeadList(LeadGenerationListIntentModel model) {
        HomeServicesListFragment fragment = HomeServicesListFragment.newInstance((HomeServicesListIntentModel) model);
        FragmentTransaction transaction = fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.tz_fragment_slide_left_enter, R.anim.tz_fragment_slide_left_exit,
                        R.anim.tz_fragment_slide_right_enter, R.anim.tz_fragment_slide_right_exit)
                .add(R.id.tz_home_services_container, fragment);
        // The first list is not put on the back stack, so Back from it leaves the activity.
        if (fragmentManager.getFragments() != null && fragmentManager.getFragments().size() > 0) {
            transaction.addToBackStack(fragment.getTag());
        }
        transaction.commit();
    }

    @Override
    public void onCategorySelected(int position) {
        selectedCategory = position;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The list starts the place picker (2090) and the location settings check
        // (LocationSettingsChecker.REQUEST_CHECK_SETTINGS) from this activity, so their results are
        // handed to the list in the container.
        switch (requestCode) {
            case 2090:
            case LocationSettingsChecker.REQUEST_CHECK_SETTINGS:
                fragmentManager.findFragmentById(R.id.tz_home_services_container).onActivityResult(requestCode, resultCode, data);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
