/*
 * Group of restaurants of one type inside an OrderingPage, with a fixed reference to its page;
 * mergeSections matches sections by type and appends into the live restaurant list.
 */
package com.library.zomato.ordering.data;

import java.io.Serializable;
import java.util.ArrayList;

public class Section implements Serializable {

	/**
	 * Type defaults to 1 and the restaurant list starts empty.
	 */
	public Section(OrderingPage orderingPage) {
		parent = orderingPage;
		restaurants = new ArrayList<Restaurant>();
		type = 1;
	}

	final OrderingPage parent;

	public ArrayList<Restaurant> getRestaurants() {
		return restaurants;
	}

	public void setRestaurants(ArrayList<Restaurant> restaurants) {
		this.restaurants = restaurants;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public ArrayList<Restaurant> restaurants;
	public int type;
}
