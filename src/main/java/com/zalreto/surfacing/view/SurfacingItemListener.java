/*
 * Contract between the surfacing container and its item views: the container sets the request type
 * and binds items, and the views report details and clicks.
 */
package com.zalreto.surfacing.view;

import com.zalreto.surfacing.model.SurfacingResponse;

public interface SurfacingItemListener {

    int VIEW_TYPE_DEFAULT = 0;
    int VIEW_TYPE_LIST = 1;
    int VIEW_TYPE_GRID = 2;

    void onDetails(String itemId, String itemName);

    void onClick(String itemId, String name);

    void bindItem(SurfacingResponse.SurfacingData item);

    void setRequestType(int accessTypePosition, int gridLayout, int dataType);

}
