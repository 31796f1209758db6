/*
 * An activity subclass of AppBaseActivity that adds no behavior of its own.
 */
package com.valvaro.feed;

import com.zalreto.activity.base.AppBaseActivity;

public class FeedPreferenceActivity2 extends AppBaseActivity {
}
