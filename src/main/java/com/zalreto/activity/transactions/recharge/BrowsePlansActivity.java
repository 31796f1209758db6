/*
 * Shows recharge plans for one operator and circle as tabbed pages and sends the chosen plan back
 * to the calling screen. onCreate reads the operator name, circle name and item position from the
 * Intent extras, passes the whole extras Bundle to PlansPagerAdapter, and links a TabLayout to the
 * pager. Each page switch sends an analytics screen event flagged with whether the current
 * BrowsePlansFragment is empty. The public returnPlanSelection puts a plan in a result Intent,
 * logs it and closes the activity.
 */
package com.zalreto.activity.transactions.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.zalreto.activity.base.BaseActivity;
import com.zalreto.activity.transactions.recharge.fragment.BrowsePlansFragment;
import com.zalreto.directtalk.R;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.analytics.AnalyticsTracker;

import java.util.Calendar;

public class BrowsePlansActivity extends BaseActivity {

    private ViewPager plansPager;
    private PlansPagerAdapter pagerAdapter;
    public TextView disclaimerView;
    /**
     * Starts at -1, is overwritten in onCreate, and is put back unchanged into the result Intent
     * as positionOfItem.
     */
    private int selectedPosition=-1;
    private String operatorName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The Intent must carry extras: getExtras() returns null when there are none, and the
        // reads below would then throw NullPointerException.
        final Bundle extras = getIntent().getExtras();
        operatorName = extras.getString("operator_name");
        String circleName = extras.getString("circle_name");
        // getInt returns 0, not -1, when positionOfItem is absent.
        selectedPosition= extras.getInt("positionOfItem");
        setContentView(R.layout.activity_browse_plans);

        disclaimerView = (TextView) findViewById(R.id.disclaimer);

        // Operator X and circle Y give the title "X-Y"; a missing circle extra gives "X-null".
        setupToolbar(true, operatorName + "-" + circleName);

        plansPager = (ViewPager) findViewById(R.id.browse_plans_pager);
        // Keeps up to five pages on each side of the current one, rather than the default of one,
        // so their fragments are not destroyed when swiped away.
        plansPager.setOffscreenPageLimit(5);

        pagerAdapter = new PlansPagerAdapter(getSupportFragmentManager(), extras);

        plansPager.setAdapter(pagerAdapter);

        final TabLayout tabLayout = (TabLayout) findViewById(R.id.tablayout);
        // Tab titles come from the adapter, and tab and page selection stay in step both ways.
        tabLayout.setupWithViewPager(plansPager);

        // Plans are verified at 10 AM, so before that hour the latest check is yesterday's.
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY is 0 to 23 in the device's default time zone: 09:59 gives 9 and the
        // "yesterday" note, and 10:00 gives 10 and the "today" note.
        int hourCurrent = calendar.get(Calendar.HOUR_OF_DAY);
        if (hourCurrent >= 10) {
            disclaimerView.setText("NOTE: Plans listed above are verified as of 10 AM today. " +
                    "Please confirm with operator before proceeding.");
        } else {
            disclaimerView.setText("NOTE: Plans listed above are verified as of 10 AM yesterday. " +
                    "Please confirm with operator before proceeding.");
        }

        plansPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // getFragment may return null for a page the adapter does not hold, and such a
                // page is then reported as not empty.
                BrowsePlansFragment browsePlansFragment = (BrowsePlansFragment) pagerAdapter.getFragment(plansPager.getCurrentItem());
                boolean isEmptyView = browsePlansFragment != null ? browsePlansFragment.isEmpty() : false;
                trackPlansView(getScreenName(position), isEmptyView);

            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * Positions 1 to 5 each get their own pack screen name; 0 and any other value fall through to
     * the full talktime name.
     */
    private String getScreenName(int position) {

        switch (position) {

            case 1:
                return "Screen_TopupPacks";

            case 2:
                return "Screen_2GPacks";

            case 3:
                return "Screen_3GPacks";

            case 4:
                return "Screen_STDLocalPacks";

            case 5:
                return "Screen_OtherPacks";

            default:
                return "Screen_FullTalktimePlans";

        }


    }


    /**
     * Each page view becomes one event named after the screen, with category Recharge and the
     * isEmpty flag.
     */
    private void trackPlansView(String screen, boolean isRecommendationViewEmpty) {

        com.segment.analytics.Properties properties = new com.segment.analytics.Properties();
        properties.putValue("category", "Recharge");
        properties.putValue("isEmpty", isRecommendationViewEmpty);

        AnalyticsTracker.track(screen, properties);

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Public entry point for returning a plan: the four plan strings and selectedPosition go into
     * the result, an event records operator, description and amount, and then the activity
     * finishes.
     */
    public void returnPlanSelection(String amount, String talktime, String validity, String planDesc) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("amount", amount);
        returnIntent.putExtra("talktime", talktime);
        returnIntent.putExtra("validity", validity);
        returnIntent.putExtra("plan_desc", planDesc);
        returnIntent.putExtra("positionOfItem",selectedPosition);
        // setResult has to come before finish() so that the caller's onActivityResult receives
        // this Intent with code 10.
        setResult(10, returnIntent);
        Analytics.AnalyticsEventBuilder event = new Analytics.AnalyticsEventBuilder(BrowsePlansActivity.this);
        event.category("recharge").action("browse_plan_recharge").label(R.string.recharge_mobile_browseplans_planselected).name(operatorName).planDesc(planDesc).amount(amount);
        Analytics.track(event);
        finish();
    }

}
