/*
 * Builds the two MultiTypeBuilder factories that GsonInitializer registers. Each names a base type
 * and the JSON field whose value picks the registered subtype. Every label is passed as a string
 * made with String.valueOf.
 */
package com.valvaro.outstationv2.core;

import com.zalreto.activity.base.model.CategoryOrderData;
import com.zalreto.utilities.MultiTypeBuilder;
import com.valvaro.outstationv2.mvp.model.OutstationV2OrderReviewResponseModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsBaseSectionData;
import com.valvaro.outstationv2.mvp.model.OutstationV2TripSectionBulletData;
import com.valvaro.outstationv2.mvp.model.OutstationV2TripSectionIconData;
import com.valvaro.outstationv2.mvp.model.OutstationV2TripSectionListData;
import com.valvaro.outstationv2.mvp.model.OutstationV2TripSectionSingleData;
import com.valvaro.outstationv2.mvp.model.OutstationV2TripSectionSingleInfoData;

class PolymorphicAdapters
{
    MultiTypeBuilder<CategoryOrderData> categoryAdapterFactory()
    {
        // category id 29 is read as an outstation v2 order review
        return MultiTypeBuilder.of(CategoryOrderData.class, "categoryId")
                .registerSubtype(OutstationV2OrderReviewResponseModel.class, String.valueOf(29));
    }

    /**
     * Trip-detail sections are told apart by dataViewType: label "0" maps to list data, "1" to
     * icon data, "2" to bullet data, "3" to single data and "4" to single-info data. A new section
     * subtype needs its own label registered here.
     */
    MultiTypeBuilder<OutstationV2TripDetailsBaseSectionData> sectionAdapterFactory()
    {
        return MultiTypeBuilder.of(OutstationV2TripDetailsBaseSectionData.class, "dataViewType")
                .registerSubtype(OutstationV2TripSectionListData.class, String.valueOf(0))
                .registerSubtype(OutstationV2TripSectionIconData.class, String.valueOf(1))
                .registerSubtype(OutstationV2TripSectionBulletData.class, String.valueOf(2))
                .registerSubtype(OutstationV2TripSectionSingleData.class, String.valueOf(3))
                .registerSubtype(OutstationV2TripSectionSingleInfoData.class, String.valueOf(4));
    }
}
