/*
 * View contract for loading and showing a list of playing XI data.
 */
package com.valvaro.cricket.view;

import com.valvaro.cricket.model.CricketPlayerXIData;

import java.util.List;

import in.garmefen.mvp.lce.LceView;

public interface PlayerXIView extends LceView <List<CricketPlayerXIData>>{
}
