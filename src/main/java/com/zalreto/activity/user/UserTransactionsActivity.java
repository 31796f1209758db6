/*
 * Shows the user's transaction history in a single fragment under a toolbar titled with the orders
 * string, and logs a screen analytics event on creation. The options menu is adjusted by the
 * app-wide menu provider. Its FAQ item opens customer support through a deep link, and every other
 * item goes to the base activity.
 */
package com.zalreto.activity.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.user.transaction.UserTransactionsHistoryFragment;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.segment.analytics.Properties;

public class UserTransactionsActivity extends AppBaseActivity implements UserTransactionsHistoryFragment.UserTransactionInterface {

  public static final String ORDER_TYPE_KEY   = "order_type";
  public static final String PENDING          = "pending";
  public static final String COMPLETED        = "completed";

  @Override
  protected void onCreate ( Bundle savedInstanceState ) {

    super.onCreate( savedInstanceState );
    // The event is sent on every onCreate, including when the activity is recreated.
    trackScreen();
    setContentView( R.layout.tz_activity_user_orders );
    setupToolbarRes(true, R.string.tz_title_my_order);
    showHistoryFragment();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate( R.menu.tz_transaction_menu, menu );
    return super.onCreateOptionsMenu( menu );
  }

  @Override
  public boolean onPrepareOptionsMenu ( Menu menu ) {

    // Each time the menu is prepared, the provider adjusts the whole menu first and then the FAQ
    // item separately.
    ZalretoApplication.getInstance().getProviderComponent().menuProvider().prepareMenu( menu );
    ZalretoApplication.getInstance().getProviderComponent().menuProvider().prepareMenuItem( menu.findItem( R.id.action_faq ) );

    return super.onPrepareOptionsMenu( menu );
  }

  @Override
  public boolean onOptionsItemSelected ( MenuItem item ) {

    boolean consumed = false;
    int itemId = item.getItemId();
      // The FAQ item is handled here and consumed. Other items, such as up navigation, get the
      // result of the base implementation.
      if ( itemId == R.id.action_faq ) {
        // The support URL is resolved into an action that runs with this activity as its context.
        DeepLinkRouter.resolveUrlIntent( "garmefen://garmefen/customersupport" ).performAction( this );
        return true;
    } else {
      consumed = super.onOptionsItemSelected( item );
    }
    return consumed;
  }

  @Override
  protected void onResume () {

    super.onResume();
  }

  private void trackScreen () {

    Properties analyticsEvent = new Properties();
    analyticsEvent.putValue("category", "Profile");
    AnalyticsTracker.trackEventWithData("Screen_My_Transactions", analyticsEvent);
  }

  private void showHistoryFragment () {
    replaceFragment(UserTransactionsHistoryFragment.newInstance());
  }

  private void replaceFragment ( Fragment fragment ) {
    FragmentManager fragmentManager = getSupportFragmentManager();
    fragment.getClass().getName();
    // The first call adds the fragment. If the container already holds one, for example after
    // recreation, it is replaced, so only one history fragment remains.
    if ( fragmentManager.findFragmentById(R.id.frag_user_tranx) == null ) {
      fragmentManager.beginTransaction().add(R.id.frag_user_tranx, fragment).commitAllowingStateLoss();
    } else {
      fragmentManager.beginTransaction().replace(R.id.frag_user_tranx, fragment).commitAllowingStateLoss();
    }
  }

  private void setupToolbar () {

    Toolbar mToolbar = (Toolbar) findViewById( R.id.toolbar_main );
    setSupportActionBar( mToolbar );
    getSupportActionBar().setDisplayHomeAsUpEnabled( true );
    getSupportActionBar().setTitle( R.string.tz_title_my_order );
  }

  @Override
  public void onNoIntentFallback () {
    onBackPressed();
  }
}
