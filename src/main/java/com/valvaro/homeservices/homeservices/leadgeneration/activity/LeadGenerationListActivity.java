/*
 * Hosts a lead list in fragments. onCreate sets the layout from getLayoutResId, keeps the support
 * FragmentManager, and on a fresh start turns the launching Intent into a model through
 * getIntentModel and passes it to showLeadList. onNewIntent does the same for each later intent.
 * Here these hooks return -1, null and nothing, so subclasses supply the layout, parsing and
 * display. A back press pops the fragment back stack and re-runs onResume on a fragment taken from
 * getFragments.
 */
package com.valvaro.homeservices.homeservices.leadgeneration.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.zalreto.activity.base.AppBaseActivity;
import com.valvaro.homeservices.homeservices.leadgeneration.model.LeadGenerationListIntentModel;

public class LeadGenerationListActivity extends AppBaseActivity {

    protected FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        fragmentManager=getSupportFragmentManager();
        // Skipped when the activity is recreated, because the fragment manager then restores its
        // own fragments.
        if(savedInstanceState==null){
            showLeadList(getIntentModel(getIntent()));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        showLeadList(getIntentModel(intent));
    }

    @Override
    public void onBackPressed() {
        if (fragmentManager.popBackStackImmediate()) {
            if(fragmentManager.getBackStackEntryCount()>0){
                // The index equals the remaining entry count: with two entries left it takes
                // getFragments().get(2), the third fragment in the list.
                Fragment fragment = fragmentManager.getFragments().get(fragmentManager.getBackStackEntryCount());
                if(fragment!=null) {
                    fragment.onResume();
                }
            }else{
                // With the back stack empty, the first fragment in the list is resumed.
                Fragment fragment = fragmentManager.getFragments().get(0);
                if(fragment!=null) {
                    fragment.onResume();
                }
            }
        } else {
            // Nothing was popped, so the default back behaviour runs.
            super.onBackPressed();
        }
    }

    protected int getLayoutResId() {
        return -1;
    }

    protected void showLeadList(LeadGenerationListIntentModel leadGenerationListIntentModel) {
    }

    protected LeadGenerationListIntentModel getIntentModel(Intent i) {
        return null;
    }
}
