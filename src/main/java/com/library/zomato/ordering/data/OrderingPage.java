/*
 * Serializable state of one ordering listing page: restaurant sections, cart, delivery info,
 * banners, filters, paging cursor and display flags, mostly exposed as plain getters and setters.
 * The constructor creates empty collections and default objects for the core fields, while the
 * banners, cursor, message and later display settings stay null or zero until set. Pagination goes
 * through mergeSections, which folds a newly fetched page into this one section by section, uses a
 * caller-owned id map to avoid adding a restaurant twice, and copies the newer page's expanded
 * flag.
 */
package com.library.zomato.ordering.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class OrderingPage implements Serializable {

	private ArrayList<Section> sections;
	private String sessionId;
	private PaymentInfo cart;
	private String cursor;
	private String message;
	private int totalCount;
	private boolean expanded;
	private ZBanner headerBanner;
	private ArrayList<ZBanner> secondaryBanners;
	private ArrayList<ZBanner> banners;
	private ProfileDetails deliveryInfo;
	private String locality;
	private String region;
	private ArrayList<CuisineFilter> items;
	private CheckoutRequest payment;
	private boolean hasMore;
	private int selectedTab;
	private boolean pickup;

	private boolean loading;

	public ArrayList<ZBanner> getBanners() {
		return banners;
	}

	public void setBanners(ArrayList<ZBanner> banners) {
		this.banners = banners;
	}

	public void setPickup(boolean pickup) {
		this.pickup = pickup;
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
	}

	public void setSelectedTab(int selectedTab) {
		this.selectedTab = selectedTab;
	}

	public void setPayment(CheckoutRequest payment) {
		this.payment = payment;
	}

	public void setHeaderBanner(ZBanner headerBanner) {
		this.headerBanner = headerBanner;
	}

	/**
	 * Sections, items, cart, delivery info and payment get fresh objects so callers can fill them
	 * at once; the three banner fields stay null.
	 */
	public OrderingPage() {
		sessionId = "";
		sections = new ArrayList<Section>();
		expanded = false;
		cart = new PaymentInfo();
		deliveryInfo = new ProfileDetails();
		payment = new CheckoutRequest();
		selectedTab = 0;
		loading = false;
		items = new ArrayList<CuisineFilter>();
		pickup = false;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	/**
	 * Returns the live list, so changes made by the caller alter this page directly.
	 */
	public ArrayList<Section> getSections() {
		return sections;
	}

	/**
	 * Creates the list on demand if it is null, then appends; sections keep the order in which
	 * they were added.
	 */
	public void addSection(Section section) {
		if (sections == null) {
			sections = new ArrayList<Section>();
		}
		sections.add(section);
	}

	public String getCursor() {
		return cursor;
	}

	public void setCursor(String cursor) {
		this.cursor = cursor;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public boolean getExpanded() {
		return expanded;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public ProfileDetails getDeliveryInfo() {
		return deliveryInfo;
	}

	public void setDeliveryInfo(ProfileDetails deliveryInfo) {
		this.deliveryInfo = deliveryInfo;
	}

	public ArrayList<CuisineFilter> getItems() {
		return items;
	}

	public void setItems(ArrayList<CuisineFilter> items) {
		this.items = items;
	}

	/**
	 * For each incoming section, each existing section of the same type receives the incoming
	 * restaurants whose id is not yet a key in resMap, and each added id is recorded there, so the
	 * map acts as the running set of seen restaurants across calls. Because the map is updated at
	 * the first match, a second existing section of the same type receives nothing. Incoming
	 * sections whose type matches no existing one are dropped. Only ids in the map count:
	 * restaurants already on this page are not checked unless the caller recorded them.
	 */
	public void mergeSections(OrderingPage newPage,
			HashMap<Integer, Restaurant> resMap) {
		// With a null map a fresh one is used, so duplicates are filtered only within this call
		// and the caller keeps no record of them.
		if (resMap == null) {
			resMap = new HashMap<Integer, Restaurant>();
		}
		for (Section s : newPage.getSections()) {
			for (Section s2 : getSections()) {
				if (s2.getType() == s.getType()) {
					// Example: existing type 1 holds ids 1 and 2, resMap has {1, 2}, and incoming
					// type 1 brings 2 and 3; only 3 is appended, and resMap becomes {1, 2, 3}.
					ArrayList<Restaurant> uniqueRestaurants = new ArrayList<Restaurant>();
					for (Restaurant r : s.getRestaurants()) {
						if (!resMap.containsKey(r.getId())) {
							uniqueRestaurants.add(r);
							resMap.put(r.getId(), r);
						}
					}

					s2.getRestaurants().addAll(uniqueRestaurants);
				}
			}
		}

		// The expanded flag follows the newer page whether or not any section matched.
		setExpanded(newPage.getExpanded());
	}

	public PaymentInfo getCart() {
		return cart;
	}

	public void setCart(PaymentInfo cart) {
		this.cart = cart;
	}

	public ArrayList<ZBanner> getSecondaryBanners() {
		return secondaryBanners;
	}

	public void setSecondaryBanners(ArrayList<ZBanner> secondaryBanners) {
		this.secondaryBanners = secondaryBanners;
	}

	public String getLocality() {
		return locality;
	}

	public void setLocality(String locality) {
		this.locality = locality;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public boolean getHasMore() {
		return hasMore;
	}

	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}

	private int numberOfSuggestions;
	private boolean askForSuggestion;
	private String defaultMode;
	private int showMultipleModes;
	private String cuisineIds;
	private PopupInfo popup;
	private boolean shouldShowZomatoRating;
	private String expressMealsTitle;
	private String normalBannersTitle;
	private boolean showMealsOnTop;

	public void setNumberOfSuggestions(int numberOfSuggestions) {
		this.numberOfSuggestions = numberOfSuggestions;
	}

	public void setAskForSuggestion(boolean askForSuggestion) {
		this.askForSuggestion = askForSuggestion;
	}

	public void setDefaultMode(String defaultMode) {
		this.defaultMode = defaultMode;
	}

	public void setShowMultipleModes(int showMultipleModes) {
		this.showMultipleModes = showMultipleModes;
	}

	public void setCuisineIds(String cuisineIds) {
		this.cuisineIds = cuisineIds;
	}

	public void setPopup(PopupInfo popup) {
		this.popup = popup;
	}

	public void setShouldShowZomatoRating(boolean shouldShowZomatoRating) {
		this.shouldShowZomatoRating = shouldShowZomatoRating;
	}

	public void setExpressMealsTitle(String expressMealsTitle) {
		this.expressMealsTitle = expressMealsTitle;
	}

	public void setNormalBannersTitle(String normalBannersTitle) {
		this.normalBannersTitle = normalBannersTitle;
	}

	public void setShowMealsOnTop(boolean showMealsOnTop) {
		this.showMealsOnTop = showMealsOnTop;
	}
}
