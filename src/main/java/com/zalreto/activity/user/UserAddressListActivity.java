/*
 * Hosts ListUserAddressFragment in the profile layout's container. When the activity is launched
 * with REQUEST_ADDRESS_KEY set to true, the fragment receives a "required_address" flag.
 */
package com.zalreto.activity.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.zalreto.R;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.components.fragments.ListUserAddressFragment;

public class UserAddressListActivity extends AppBaseActivity {

  public static final  String    REQUEST_ADDRESS_KEY = "request_address";
  public static final String ADDRESS = "Address";
  public static final int REQUEST_CODE_ADDRESS = 11;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.tz_activity_view_profile);
    FragmentManager fragmentManager = getSupportFragmentManager();
    Fragment fragment = fragmentManager.findFragmentById(R.id.view_profile_container);
    // The fragment is built only on first creation; a restored fragment keeps its earlier
    // arguments.
    if (fragment == null) {
      fragment = new ListUserAddressFragment();
      // A missing extra defaults to false, so the fragment is created without arguments.
      if(getIntent().getBooleanExtra(REQUEST_ADDRESS_KEY,false))
        fragment.setArguments(createRequiredAddressArgs());
      fragmentManager.beginTransaction().add(R.id.view_profile_container, fragment).commitAllowingStateLoss();
    }
  }

  private Bundle createRequiredAddressArgs() {
    Bundle requiredAddressBundle = new Bundle();
    // The fragment receives the flag under this key, always with the value true.
    requiredAddressBundle.putBoolean("required_address",true);
    return requiredAddressBundle;
  }
}
