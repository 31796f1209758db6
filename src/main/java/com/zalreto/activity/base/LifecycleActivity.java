package com.zalreto.activity.base;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * Root of the app's activities: an AppCompatActivity that publishes its lifecycle events, so that
 * subscriptions can be bound to them (lifecycle, bindToLifecycle, bindUntilEvent).
 */
public class LifecycleActivity extends RxAppCompatActivity
{
}
