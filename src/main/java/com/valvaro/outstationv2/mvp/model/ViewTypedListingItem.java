/*
 * Base for listing items, each of which reports an int view type to callers.
 */
package com.valvaro.outstationv2.mvp.model;

import com.valvaro.outstationv2.annotation.QuickTagMessageAction;

public abstract class ViewTypedListingItem {

    @QuickTagMessageAction
    public abstract int getItemViewType();

}
