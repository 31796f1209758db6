/*
 * Mutable holder naming the screen, category and subcategory whose surfacing items are wanted;
 * SurfacingRepository.fetchSurfacingData passes it on to the per-item mapper.
 */
package com.zalreto.surfacing.model;

import com.zalreto.surfacing.util.SurfacingUtils;

public class SurfacingDataRequest {

    /**
     * Meant for a SurfacingUtils.ScreenId constant, but the field accepts any int.
     */
    @SurfacingUtils.ScreenId
    public int screenId;

    public int categoryId;

    public int subCategoryId;

    public SurfacingDataRequest(int screenId, int categoryId, int subCategoryId) {
        this.screenId = screenId;
        this.categoryId = categoryId;
        this.subCategoryId = subCategoryId;
    }

    @Override
    public String toString() {
        return "SurfacingDataRequest{" +
                "screenId=" + screenId +
                ", categoryId=" + categoryId +
                ", subCategoryId=" + subCategoryId +
                '}';
    }
}
