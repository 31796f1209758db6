/*
 * Hosts a fragment-based list screen whose layout, intent parsing and content come from three
 * hooks that subclasses override: getLayoutId, parseIntent and showContent. Each intent, whether
 * from launch or from onNewIntent, goes through parseIntent and then showContent. Back presses pop
 * the fragment back stack first and only fall through to the default behaviour when nothing was
 * popped.
 */
package com.valvaro.affiliate.financialservices.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.valvaro.homeservices.homeservices.leadgeneration.model.LeadGenerationListIntentModel;
import com.zalreto.activity.base.AppBaseActivity;

public class BaseListActivity extends AppBaseActivity {

  protected FragmentManager fragmentManager;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getLayoutId());
    fragmentManager = getSupportFragmentManager();
    // A non-null saved state means the fragment manager restores the earlier fragments itself, so
    // showing content again here would stack a duplicate fragment.
    if (savedInstanceState == null) {
      showContent(parseIntent(getIntent()));
    }
  }

  @Override protected void onNewIntent(Intent intent) {
    showContent(parseIntent(intent));
  }

  @Override public void onBackPressed() {
    // After a successful pop, onResume is called directly on the fragment found at the remaining
    // back-stack count, or at index 0 once the stack is empty; the null checks cover empty slots
    // in the fragments list.
    if (fragmentManager.popBackStackImmediate()) {
      if (fragmentManager.getBackStackEntryCount() > 0) {
        Fragment fragment =
            fragmentManager.getFragments().get(fragmentManager.getBackStackEntryCount());
        if (fragment != null) {
          fragment.onResume();
        }
      } else {
        Fragment fragment = fragmentManager.getFragments().get(0);
        if (fragment != null) {
          fragment.onResume();
        }
      }
    } else {
      super.onBackPressed();
    }
  }

  /**
   * Subclasses must return a real layout resource, because onCreate passes this value to
   * setContentView unchanged.
   */
  protected int getLayoutId() {
    return -1;
  }

  protected LeadGenerationListIntentModel parseIntent(Intent intent) {
    return null;
  }

  protected void showContent(LeadGenerationListIntentModel model) {

  }
}
