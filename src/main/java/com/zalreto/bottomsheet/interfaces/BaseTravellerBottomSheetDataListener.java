/*
 * Host callback that gets the loaded profiles and their id map before the sheet refreshes its
 * list.
 */
package com.zalreto.bottomsheet.interfaces;

import com.zalreto.bottomsheet.models.BaseTravellerBottomSheetDataAndMapWrapper;

public interface BaseTravellerBottomSheetDataListener {

    void onDataReady(BaseTravellerBottomSheetDataAndMapWrapper dataWrapper);

}
