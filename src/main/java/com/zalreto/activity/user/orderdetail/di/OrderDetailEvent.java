/*
 * Event payload that pairs a screen id (primary) with a category id (secondary), as their
 * annotations mark them.
 */
package com.zalreto.activity.user.orderdetail.di;

import com.zalreto.surfacing.util.SurfacingUtils;

public class OrderDetailEvent {
    @SurfacingUtils.ScreenId
    public int primary;

    @SurfacingUtils.CategoryId
    public int secondary;

    public OrderDetailEvent(int primary, int secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
