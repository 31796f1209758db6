/*
 * Keeps the attribute list as given and an editable copy of it, and enables the view's apply
 * action only while the copy differs from the given list by List.equals. setSourceAttributes must
 * run before any other method, because it builds the copy and a one-per-title list that the other
 * methods read. applyFilter changes the copy and then hands it to setFilterAttributes, which
 * repeats the comparison.
 */
package com.valvaro.bus.mvp.filter;

import com.valvaro.bus.models.BusListingFilterData;
import com.valvaro.bus.mvp.contract.FilterContract;

import java.util.ArrayList;
import java.util.List;

public class BusFilterPresenter extends FilterContract.FilterPresenter {
	private List<BusListingFilterData.FilterAttribute> sourceAttributes;
	private List<BusListingFilterData.FilterAttribute> attributesCopy;
	private List<BusListingFilterData.FilterAttribute> searchableAttributes;

	public void setSourceAttributes(final List<BusListingFilterData.FilterAttribute> sourceAttributes) {
		this.sourceAttributes = sourceAttributes;
		rebuildCopies();
	}

	/**
	 * A fresh copy list replaces the previous one, so any selections made on the earlier copy are
	 * dropped.
	 */
	private void rebuildCopies() {
		attributesCopy = new ArrayList<>();
		for (BusListingFilterData.FilterAttribute sourceAttribute : sourceAttributes) {
			attributesCopy.add(sourceAttribute.deepClone());
		}
		// The copies, one for each title, as applyFilter selects every attribute of a title together.
		searchableAttributes = (List) rx.Observable.from(attributesCopy)
			.distinct(TitleFunction.getInstance())
			.toList()
			.toBlocking()
			.single();
	}

	/**
	 * Holds the same objects as attributesCopy, keeping the first attribute met for each title, so
	 * selections made by applyFilter show up here as well.
	 */
	public List<BusListingFilterData.FilterAttribute> getSearchableAttributes() {
		return searchableAttributes;
	}

	@Override
	public List<BusListingFilterData.FilterAttribute> getFilterAttributes() {
		return attributesCopy;
	}

	@Override
	public List<BusListingFilterData.FilterAttribute> getFilterAttributesFor(final String prefix) {
		// A null prefix matches nothing and gives an empty list; toList always emits exactly one
		// list, which single() requires.
		return (List) rx.Observable.from(searchableAttributes)
			.filter(TitlePrefixFilter.forPrefix(prefix))
			.toList()
			.toBlocking()
			.single();
	}

	@Override
	public void applyFilter(final boolean checked, final String title) {
		for (BusListingFilterData.FilterAttribute attribute : attributesCopy) {
			if (attribute.title.equalsIgnoreCase(title)) {
				attribute.isSelected = checked;
			}
		}
		setFilterAttributes(attributesCopy);
	}

	public void onAttributesChanged(final List<BusListingFilterData.FilterAttribute> modifiedAttributes) {
		if (isViewAttached()) {
			getView().setApplyEnabled(!modifiedAttributes.equals(sourceAttributes));
		}
	}

	@Override
	public void setFilterAttributes(final List<BusListingFilterData.FilterAttribute> modifiedAttributes) {
		attributesCopy = modifiedAttributes;
		if (isViewAttached()) {
			getView().setApplyEnabled(!sourceAttributes.equals(attributesCopy));
		}
	}
}
