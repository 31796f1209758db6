package com.zalreto.grid;

import com.zalreto.db.grid.GridItemStore;
import com.zalreto.landing.explore.data.GridItem;

/**
 * Finds the company behind a grid tile type (such as "recharge" or "hotels") in the stored home
 * grid.
 */
public final class GridCompanyMapper {

    /** Returned when no stored tile has the type or the tile names no company. */
    public static final int NO_COMPANY = 0;

    private GridCompanyMapper() {
    }

    /** The first company of the stored tile whose tile name is the grid type, case ignored. */
    public static int getCompanyId(String gridType) {
        if (gridType == null) {
            return NO_COMPANY;
        }
        for (GridItem item : GridItemStore.getAllGridItems()) {
            if (gridType.equalsIgnoreCase(item.tileName)
                    && item.companyIds != null && !item.companyIds.isEmpty()) {
                return item.companyIds.get(0);
            }
        }
        return NO_COMPANY;
    }
}
