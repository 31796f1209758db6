/*
 * Dagger component assembled from OrderReviewModule. It declares no provision or injection
 * methods.
 */
package com.zalreto.activity.base.orderreview;

import com.zalreto.utilities.annotations.RuntimeMarker;

import dagger.Component;

@Component(
        modules = {OrderReviewModule.class}
)
@RuntimeMarker
public interface OrderReviewComponent {
}
