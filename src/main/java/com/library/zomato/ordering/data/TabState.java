/*
 * Serializable tab state for a page: the tabs shown, a second tab list, a loaded flag and a page
 * size, with defaults set in the constructor.
 */
package com.library.zomato.ordering.data;

import java.io.Serializable;
import java.util.ArrayList;

public class TabState implements Serializable {

	private ArrayList<ZTab> allTabs;
	private ArrayList<ZTab> tabs;
	private boolean loaded;
	private int pageSize;

	public ArrayList<ZTab> getTabs() {
		return tabs;
	}

	public void setTabs(ArrayList<ZTab> tabs) {
		this.tabs = tabs;
	}

	public TabState() {
		super();
		allTabs = new ArrayList<ZTab>();
		tabs = new ArrayList<ZTab>();
		this.loaded = false;
		// Page size is 20 until setPageSize changes it; loaded starts false.
		this.pageSize = 20;
	}

	public boolean getLoaded() {
		return loaded;
	}

	public void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

}
