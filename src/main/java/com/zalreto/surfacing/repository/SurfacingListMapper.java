package com.zalreto.surfacing.repository;

import com.zalreto.surfacing.model.SurfacingDataResponse;
import com.zalreto.surfacing.model.SurfacingResponse;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

/**
 * Turns the matched entries into one response, dropping the entries that did not match; with no
 * match left, SurfacingDataResponse throws and the error handler takes over.
 */
final class SurfacingListMapper implements Func1<List<SurfacingResponse.SurfacingData>, SurfacingDataResponse> {

    private SurfacingListMapper() {
    }

    static Func1<List<SurfacingResponse.SurfacingData>, SurfacingDataResponse> create() {
        return new SurfacingListMapper();
    }

    @Override
    public SurfacingDataResponse call(List<SurfacingResponse.SurfacingData> items) {
        List<SurfacingResponse.SurfacingData> matched = new ArrayList<>();
        for (SurfacingResponse.SurfacingData item : items) {
            if (item != null) {
                matched.add(item);
            }
        }
        return new SurfacingDataResponse(matched);
    }
}
