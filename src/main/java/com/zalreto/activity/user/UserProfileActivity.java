package com.zalreto.activity.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zalreto.R;
import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.authentication.support.AuthResultHandler;
import com.zalreto.components.fragments.LogoutConfirmationDialog;
import com.zalreto.components.fragments.EditProfileFragment;
import com.zalreto.components.fragments.ViewProfileFragment;

public class UserProfileActivity extends AppBaseActivity implements ViewProfileFragment.NavigationListener,
    LogoutConfirmationDialog.LogoutListener {

  public static final String PROFILE_TYPE_KEY   = "profile_type";
  public static final int    PROFILE_TYPE_EDIT  = 2;
  private InputMethodManager inputMethodManager;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.tz_activity_view_profile);
    inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    FragmentManager fragmentManager = getSupportFragmentManager();
    Fragment fragment = fragmentManager.findFragmentById(R.id.view_profile_container);
    if (fragment == null) {
      fragment = new ViewProfileFragment();
      fragmentManager.beginTransaction().add(R.id.view_profile_container, fragment).commitAllowingStateLoss();
    }
    // Each check guards a restored state or a missing intent or extras; only the exact edit value opens the editor on
    // top of the profile view.
    if(savedInstanceState == null && getIntent() != null && getIntent().getExtras() != null && getIntent().hasExtra(PROFILE_TYPE_KEY) && getIntent().getExtras().getInt(PROFILE_TYPE_KEY) == PROFILE_TYPE_EDIT) {
      openEditProfile();
    }
  }

  /** The profile's menu calls this before it opens an item; this screen has no drawer to close. */
  @Override
  public void subscribeToRefreshEvents() {
  }

  /** Log out, confirmed in the profile menu's dialog: the session ends and the app's screens close. */
  @Override
  public void onLogoutConfirmed() {
    ZalretoApplication.getInstance().clearUserPreferenceOnSignOut();
    AuthResultHandler.logout(this);
    finishAffinity();
  }

  public void openEditProfile() {
    // The edit screen goes on the back stack, so pressing back returns to the profile view.
    replaceFragment(new EditProfileFragment());
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  public void onBackPressed () {
    View currentFocus = getCurrentFocus();
    if ( currentFocus != null ) {
      // The keyboard is hidden before navigating back so it does not stay open over the previous
      // screen.
      inputMethodManager.hideSoftInputFromWindow( currentFocus.getWindowToken(), 0 );
    }
    super.onBackPressed();
  }

  public void replaceFragment(Fragment fragment){
    FragmentManager fragmentManager = getSupportFragmentManager();
    if (fragment != null && fragmentManager != null) {
      fragmentManager.beginTransaction()
        .replace(R.id.view_profile_container, fragment).addToBackStack((String) null).commitAllowingStateLoss();
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    com.cyveria.ReferralLauncher.dismiss();
  }
}
