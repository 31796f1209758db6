package com.zalreto.di3;

import a.e_2;
import a.f_2;

import android.content.Context;

import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.analytics.DefaultClickLogger;

/**
 * Supplies ClickHandler to injection as a DefaultClickLogger built on the given context.
 */
@e_2
public class UtilitiesModule {
    @f_2
    @javax.a.f_2
    public ClickHandler provideHelper(final Context mContext) {
        return new DefaultClickLogger(mContext);
    }
}
