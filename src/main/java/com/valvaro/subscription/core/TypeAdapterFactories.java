/*
 * Builds the polymorphic adapters that GsonAdapterRegistrar registers, each keyed on a named JSON
 * field. Every call returns a new builder.
 */
package com.valvaro.subscription.core;

import com.zalreto.activity.base.model.CategoryOrderData;
import com.zalreto.utilities.MultiTypeBuilder;
import com.valvaro.subscription.models.BlacklistedStatus;
import com.valvaro.subscription.models.ExpiredStatus;
import com.valvaro.subscription.models.NonSubscribedStatus;
import com.valvaro.subscription.models.PlanDetails;
import com.valvaro.subscription.models.SubscribedStatus;
import com.valvaro.subscription.models.SubscriptionStatus;

public class TypeAdapterFactories {
    public MultiTypeBuilder<SubscriptionStatus> subscriptionAdapters() {
        // Keyed on the state field, with subtypes registered under the strings "1", "2", "3" and
        // "6".
        return MultiTypeBuilder.of(SubscriptionStatus.class, "state")
            .registerSubtype(NonSubscribedStatus.class, String.valueOf(1))
            .registerSubtype(SubscribedStatus.class, String.valueOf(2))
            .registerSubtype(ExpiredStatus.class, String.valueOf(3))
            .registerSubtype(BlacklistedStatus.class, String.valueOf(6));
    }

    public MultiTypeBuilder<CategoryOrderData> categoryAdapters() {
        // Registers a single subtype, PlanDetails, under the categoryId value "45".
        return MultiTypeBuilder.of(CategoryOrderData.class, "categoryId")
            .registerSubtype(PlanDetails.class, String.valueOf(45));
    }
}
