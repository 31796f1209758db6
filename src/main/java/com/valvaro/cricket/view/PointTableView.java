/*
 * View contract for loading and showing a list of point table rows.
 */
package com.valvaro.cricket.view;

import com.valvaro.cricket.model.CricketPointTableData;

import java.util.List;

import in.garmefen.mvp.lce.LceView;

public interface PointTableView extends LceView<List<CricketPointTableData>> {
}
