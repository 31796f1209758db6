package com.zalreto.scope;

import android.content.Context;

import com.zalreto.utilities.log.DefaultLogger;
import com.zalreto.utilities.log.Logger;

/**
 * Builds the ScopeListener of a feature module from the application context and the logger.
 * Subclasses override build() or createScopeListener(); each falls back on the other.
 */
public abstract class BaseScopeProvider
{
    protected final Context context;
    protected final Logger logger;

    public BaseScopeProvider(Context context)
    {
        this.context = context;
        this.logger = new DefaultLogger();
    }

    public ScopeListener build()
    {
        return createScopeListener();
    }

    public ScopeListener createScopeListener()
    {
        return build();
    }
}
