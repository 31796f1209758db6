/*
 * Declares the view contract for arrays of cricket data, with an added hook to show one ad item.
 */
package com.valvaro.cricket.view;

import com.valvaro.cricket.model.CricketAdItem;
import com.valvaro.cricket.model.CricketData;

import in.garmefen.mvp.lce.LceView;

public interface CricketDataView extends LceView<CricketData[]> {
    void showAd(CricketAdItem adItem);
}
