/*
 * Shows the financial services list by copying the launch intent's extras into a list model and
 * adding a list fragment built from it. The first fragment is added without a back-stack entry, so
 * a back press on it is not popped and falls through to the default back behaviour inherited from
 * BaseListActivity. Each later intent adds a new fragment on top that can be popped.
 */
package com.valvaro.affiliate.financialservices.activities;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import com.valvaro.affiliate.R;
import com.valvaro.homeservices.homeservices.leadgeneration.model.LeadGenerationListIntentModel;
import com.valvaro.affiliate.financialservices.fragments.FinancialServicesListFragment;

public class FinancialServicesListActivity extends BaseListActivity {

  @Override protected int getLayoutId() {
    return R.layout.tz_activity_home_services;
  }

  @Override protected LeadGenerationListIntentModel parseIntent(Intent intent) {
    // Each field is read as a string extra; an extra that is missing leaves its field null rather
    // than failing.
    LeadGenerationListIntentModel model = new LeadGenerationListIntentModel();
    model.id = intent.getStringExtra("id");
    model.type = intent.getStringExtra("type");
    model.isLanding = intent.getStringExtra("isLanding");
    model.superCategoryId = intent.getStringExtra("superCategoryId");
    return model;
  }

  @Override protected void showContent(LeadGenerationListIntentModel model) {
    FinancialServicesListFragment fragment = FinancialServicesListFragment.newInstance(model);
    // The four animations are the enter and exit animations for the add, then the enter and exit
    // animations used when the entry is popped.
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction().setCustomAnimations(R.anim.tz_fragment_slide_left_enter, R.anim.tz_fragment_slide_left_exit,
        R.anim.tz_fragment_slide_right_enter, R.anim.tz_fragment_slide_right_exit).
        add(R.id.tz_home_services_container, fragment);
    // The fragment list is checked before the new fragment is added. When it is empty, this
    // fragment becomes the root that back presses leave in place; any later fragment gets a
    // back-stack entry so a back press removes it.
    if (fragmentManager.getFragments() != null && fragmentManager.getFragments().size() > 0) {
      fragmentTransaction.addToBackStack(fragment.getTag());
    }
    fragmentTransaction.commit();
  }
}
