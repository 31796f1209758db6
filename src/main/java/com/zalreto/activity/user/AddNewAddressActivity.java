/*
 * Hosts AddNewAddressFragment in the layout's container and sets up a toolbar with up navigation
 * and the add-address title.
 */
package com.zalreto.activity.user;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import com.zalreto.R;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.components.fragments.Laundry.AddNewAddressFragment;

public class AddNewAddressActivity extends AppBaseActivity {

  @Override
  protected void onCreate ( Bundle savedInstanceState ) {

    super.onCreate( savedInstanceState );
    setContentView( R.layout.tz_add_new_address_layout );
    FragmentManager fragmentManager = getSupportFragmentManager();
    // The lookup finds the fragment that was restored after recreation, so a second copy is not
    // added on top of it.
    Fragment fragment = fragmentManager.findFragmentById( R.id.ll_container );
    if ( fragment == null ) {
      fragment = new AddNewAddressFragment();
      // commitAllowingStateLoss commits even after the state has been saved, at the risk of the
      // transaction being lost if that state is later restored.
      fragmentManager.beginTransaction().add( R.id.ll_container, fragment ).commitAllowingStateLoss();
    }
    setupToolbar();
  }

  @Override
  protected void onResume () {

    super.onResume();
  }

  private void setupToolbar() {

    Toolbar mToolbar = (Toolbar) findViewById( R.id.toolbar_main );
    setSupportActionBar( mToolbar );
    getSupportActionBar().setDisplayHomeAsUpEnabled( true );
    getSupportActionBar().setTitle( R.string.tz_title_add_address );
    // Action-bar elevation is set only on API 21 and above.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      getSupportActionBar().setElevation(10.0F);
    }
  }
}
