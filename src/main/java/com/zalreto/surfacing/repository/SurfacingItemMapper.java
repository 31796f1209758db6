package com.zalreto.surfacing.repository;

import com.zalreto.surfacing.model.SurfacingDataRequest;
import com.zalreto.surfacing.model.SurfacingResponse;

import rx.functions.Func1;

/**
 * Keeps an entry whose screen, category and sub-category ids match the request, and maps any
 * other entry to null.
 */
final class SurfacingItemMapper implements Func1<SurfacingResponse.SurfacingData, SurfacingResponse.SurfacingData> {
    private final SurfacingDataRequest request;

    private SurfacingItemMapper(SurfacingDataRequest request) {
        this.request = request;
    }

    static Func1<SurfacingResponse.SurfacingData, SurfacingResponse.SurfacingData> create(SurfacingDataRequest request) {
        return new SurfacingItemMapper(request);
    }

    @Override
    public SurfacingResponse.SurfacingData call(SurfacingResponse.SurfacingData data) {
        boolean matches = data != null && data.screenId == request.screenId
                && data.categoryId == request.categoryId && data.subCategoryId == request.subCategoryId;
        return matches ? data : null;
    }
}
