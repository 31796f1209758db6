/*
 * Bundles the mapped surfacing items for one request with a single surfacing type for the whole
 * list.
 */
package com.zalreto.surfacing.model;

import java.util.List;

public class SurfacingDataResponse {

    public List<SurfacingResponse.SurfacingData> surfacingDataList;

    public int surfacingType;

    public SurfacingDataResponse(List<SurfacingResponse.SurfacingData> surfacingDataList) {
        this.surfacingDataList = surfacingDataList;
        // The list must be non-empty; the type is copied from its first element, so items with
        // differing types report only the first one's.
        this.surfacingType = surfacingDataList.get(0).surfacingType;
    }

    @Override
    public String toString() {
        return "SurfacingDataResponse{" +
                "surfacingDataList=" + surfacingDataList +
                ", surfacingType=" + surfacingType +
                '}';
    }
}
