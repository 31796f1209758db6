/*
 * Wraps a TaskStackBuilder in an IntentAction with component type 5, so performing the action
 * starts the builder's whole activity stack. If the type is later changed from 5, the base class's
 * no-argument performAction runs instead.
 */
package com.zalreto.activity.deeplink;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.TaskStackBuilder;

public class FragmentIntentAction extends IntentAction {

    private TaskStackBuilder fragment;

    public FragmentIntentAction(@NonNull TaskStackBuilder fragment) {
        componentType = 5;
        this.fragment = fragment;
    }

    @Override
    public void performAction(Context instanceContext) {
        if (componentType == 5){
            fragment.startActivities();
        }else{
            super.performAction();
        }
    }
}
