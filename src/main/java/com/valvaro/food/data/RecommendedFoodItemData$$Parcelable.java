/*
 * Converts a RecommendedFoodItemData tree to and from an Android Parcel, so it can pass through
 * Parcelable-based APIs and be unwrapped again with getParcel. writeToParcel descends through
 * writeRecommendedFoodItemData, writeParentFoodItem, writeFoodItem and the combo and customization
 * writers. The parcel constructor runs the matching read methods in the same field order. Each
 * nullable object is prefixed by a marker int of -1 or 1, and each list by its size or -1, so the
 * reader can rebuild nulls and list lengths. The wrapped object is the only state.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Implements Parcelable for the Android framework and ParcelWrapper so that Parceler callers can
 * get the wrapped object back through getParcel.
 */
public class RecommendedFoodItemData$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.food.data.RecommendedFoodItemData> {

	/**
	 * The wrapped object; null is allowed and is sent as a single -1 marker.
	 */
	private com.valvaro.food.data.RecommendedFoodItemData recommendedFoodItemData;

	public RecommendedFoodItemData$$Parcelable(Parcel parcel$$0) {
		// Reads the leading marker written by writeToParcel: -1 means the wrapped object was null,
		// and any other value means its fields follow.
		recommendedFoodItemData = (parcel$$0.readInt() == -1) ? null : readRecommendedFoodItemData(parcel$$0);
	}

	/**
	 * Wraps an existing object for writing; the reference is stored as given.
	 */
	public RecommendedFoodItemData$$Parcelable(com.valvaro.food.data.RecommendedFoodItemData recommendedFoodItemData$$2) {
		recommendedFoodItemData = recommendedFoodItemData$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$1, int flags) {
		// The marker must come first because the parcel constructor reads it before deciding
		// whether to parse anything else.
		if (recommendedFoodItemData == null) {
			parcel$$1.writeInt(-1);
		} else {
			parcel$$1.writeInt(1);
			writeRecommendedFoodItemData(recommendedFoodItemData, parcel$$1, flags);
		}
	}

	/**
	 * Reads in exactly the order writeRecommendedFoodItemData writes: the mainItem marker and
	 * body, then the similarItems count and elements. Unlike the other readers, it builds the
	 * result through the two-argument constructor instead of assigning fields.
	 */
	private com.valvaro.food.data.RecommendedFoodItemData readRecommendedFoodItemData(Parcel parcel$$4) {
		java.util.List<com.valvaro.food.data.ParentFoodItem> list$$1;
		com.valvaro.food.data.ParentFoodItem mainItem$$1;
		mainItem$$1 = (parcel$$4.readInt() == -1) ? null : readParentFoodItem(parcel$$4);
		int int$$0;
		int$$0 = parcel$$4.readInt();
		// A negative count is the null-list marker, and a count of 0 yields an empty ArrayList, so
		// null and empty lists come back as distinct values.
		if (int$$0 < 0) {
			list$$1 = null;
		} else {
			list$$1 = new java.util.ArrayList<com.valvaro.food.data.ParentFoodItem>();
			for (int i$$1 = 0; i$$1 < int$$0; i$$1++) {
				// Each element carries its own marker, so a list such as [a, null] arrives as the
				// count 2, then marker 1 with a's fields, then marker -1.
				list$$1.add((parcel$$4.readInt() == -1) ? null : readParentFoodItem(parcel$$4));
			}
		}
		com.valvaro.food.data.RecommendedFoodItemData recommendedFoodItemData$$1 = new com.valvaro.food.data.RecommendedFoodItemData(mainItem$$1, list$$1);
		return recommendedFoodItemData$$1;
	}

	/**
	 * Rebuilds a ParentFoodItem field by field in writeParentFoodItem's order; reordering any read
	 * here without the matching write would shift every later value in the parcel.
	 */
	private com.valvaro.food.data.ParentFoodItem readParentFoodItem(Parcel parcel$$3) {
		java.util.List<com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem> list$$0;
		com.valvaro.food.data.ParentFoodItem parentFoodItem$$1 = new com.valvaro.food.data.ParentFoodItem();
		parentFoodItem$$1.parentRecommendedItemId = parcel$$3.readString();
		int int$$1;
		int$$1 = parcel$$3.readInt();
		if (int$$1 < 0) {
			list$$0 = null;
		} else {
			list$$0 = new java.util.ArrayList<com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem>();
			for (int i$$2 = 0; i$$2 < int$$1; i$$2++) {
				list$$0.add((parcel$$3.readInt() == -1) ? null : readFoodItem(parcel$$3));
			}
		}
		parentFoodItem$$1.quantityList = list$$0;
		parentFoodItem$$1.baseItem = (parcel$$3.readInt() == -1) ? null : readFoodItem(parcel$$3);
		// Booleans travel as ints, and only 1 reads back as true.
		parentFoodItem$$1.isSimilarRecommendedItem = parcel$$3.readInt() == 1;
		parentFoodItem$$1.index = parcel$$3.readInt();
		parentFoodItem$$1.type = parcel$$3.readInt();
		return parentFoodItem$$1;
	}

	/**
	 * Mirrors writeFoodItem field for field. The reads must stay in lockstep with the writes
	 * because a Parcel holds no field names, only a sequential position. It recurses for comboSets
	 * (through readComboSet) and for foodCombosList, so the nesting depth on read equals the
	 * nesting depth on write.
	 */
	private com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem readFoodItem(Parcel parcel$$2) {
		java.util.List<com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem> list$$8;
		java.util.List<com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.ComboSet> list$$6;
		com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem foodItem$$2 = new com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem();
		foodItem$$2.isAvailable = parcel$$2.readInt();
		int int$$1;
		int$$1 = parcel$$2.readInt();
		if (int$$1 < 0) {
			list$$6 = null;
		} else {
			list$$6 = new java.util.ArrayList<com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.ComboSet>();
			for (int i$$1 = 0; i$$1 < int$$1; i$$1++) {
				list$$6.add((parcel$$2.readInt() == -1) ? null : readComboSet(parcel$$2));
			}
		}
		foodItem$$2.comboSets = list$$6;
		foodItem$$2.subCategory = parcel$$2.readString();
		foodItem$$2.preorderMsg = parcel$$2.readString();
		foodItem$$2.urRecommended = parcel$$2.readString();
		foodItem$$2.isItemSelected = parcel$$2.readInt();
		// rating and price are doubles; reading either with readInt would consume a different
		// number of bytes and misalign every later field.
		foodItem$$2.rating = parcel$$2.readDouble();
		foodItem$$2.description = parcel$$2.readString();
		foodItem$$2.subCategoryId = parcel$$2.readString();
		foodItem$$2.title = parcel$$2.readString();
		foodItem$$2.type = parcel$$2.readInt();
		foodItem$$2.offerText = parcel$$2.readString();
		foodItem$$2.itemId = parcel$$2.readString();
		// customizeOptions is a single nullable object, so it uses the -1/1 marker rather than a
		// count.
		foodItem$$2.customizeOptions = (parcel$$2.readInt() == -1) ? null : readCustomizeOptionsWrapper(parcel$$2);
		foodItem$$2.isVeg = parcel$$2.readInt();
		int int$$2;
		int$$2 = parcel$$2.readInt();
		if (int$$2 < 0) {
			list$$8 = null;
		} else {
			list$$8 = new java.util.ArrayList<com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem>();
			for (int i$$3 = 0; i$$3 < int$$2; i$$3++) {
				// Entries of foodCombosList are full FoodItems, read by this same method
				// recursively.
				list$$8.add((parcel$$2.readInt() == -1) ? null : readFoodItem(parcel$$2));
			}
		}
		foodItem$$2.foodCombosList = list$$8;
		foodItem$$2.price = parcel$$2.readDouble();
		foodItem$$2.offerCode = parcel$$2.readString();
		foodItem$$2.imageUrl = parcel$$2.readString();
		foodItem$$2.additionalInfo = parcel$$2.readString();
		foodItem$$2.itemNotAvailableText = parcel$$2.readString();
		foodItem$$2.isPreorder = parcel$$2.readInt();
		foodItem$$2.uniqueIndentifierId = parcel$$2.readString();
		return foodItem$$2;
	}

	/**
	 * A ComboSet holds only a list of FoodItems, so this is a count-prefixed list read that hands
	 * each present element back to readFoodItem.
	 */
	private com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.ComboSet readComboSet(Parcel parcel$$1) {
		java.util.List<com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem> list$$3;
		com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.ComboSet comboSet$$1 = new com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.ComboSet();
		int int$$0;
		int$$0 = parcel$$1.readInt();
		if (int$$0 < 0) {
			list$$3 = null;
		} else {
			list$$3 = new java.util.ArrayList<com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem>();
			for (int i$$0 = 0; i$$0 < int$$0; i$$0++) {
				list$$3.add((parcel$$1.readInt() == -1) ? null : readFoodItem(parcel$$1));
			}
		}
		comboSet$$1.foodItems = list$$3;
		return comboSet$$1;
	}

	/**
	 * Reads two count-prefixed lists in order, base options first and extras second, matching
	 * writeCustomizeOptionsWrapper.
	 */
	private com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper readCustomizeOptionsWrapper(Parcel parcel) {
		java.util.List<com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOption> list$$2;
		java.util.List<com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOption> list$$0;
		com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper customizeOptionsWrapper = new com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper();
		int int$$1;
		int$$1 = parcel.readInt();
		if (int$$1 < 0) {
			list$$2 = null;
		} else {
			list$$2 = new java.util.ArrayList<com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOption>();
			for (int i$$1 = 0; i$$1 < int$$1; i$$1++) {
				list$$2.add((parcel.readInt() == -1) ? null : readCustomizeOption(parcel));
			}
		}
		customizeOptionsWrapper.baseCustomizeOption = list$$2;
		int int$$2;
		int$$2 = parcel.readInt();
		if (int$$2 < 0) {
			list$$0 = null;
		} else {
			list$$0 = new java.util.ArrayList<com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOption>();
			for (int i$$2 = 0; i$$2 < int$$2; i$$2++) {
				list$$0.add((parcel.readInt() == -1) ? null : readCustomizeOption(parcel));
			}
		}
		customizeOptionsWrapper.extrasCustomizeOption = list$$0;
		return customizeOptionsWrapper;
	}

	/**
	 * The options list sits between maxPaidAddons and maxAddons in the stream, so maxAddons is
	 * read only after every option has been consumed.
	 */
	private com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOption readCustomizeOption(Parcel parcel) {
		java.util.List<com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options> list$$0;
		com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOption customizeOption = new com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOption();
		customizeOption.isAddOnError = parcel.readInt() == 1;
		customizeOption.maxFreeAddons = parcel.readInt();
		customizeOption.groupName = parcel.readString();
		customizeOption.minAddons = parcel.readInt();
		customizeOption.groupId = parcel.readString();
		customizeOption.maxPaidAddons = parcel.readInt();
		int int$$0;
		int$$0 = parcel.readInt();
		if (int$$0 < 0) {
			list$$0 = null;
		} else {
			list$$0 = new java.util.ArrayList<com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options>();
			for (int i$$0 = 0; i$$0 < int$$0; i$$0++) {
				list$$0.add((parcel.readInt() == -1) ? null : readOptions(parcel));
			}
		}
		customizeOption.options = list$$0;
		customizeOption.maxAddons = parcel.readInt();
		return customizeOption;
	}

	/**
	 * Options has no nested objects: five scalar reads in writeOptions' order.
	 */
	private com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options readOptions(Parcel parcel) {
		com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options options$$1 = new com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options();
		options$$1.price = parcel.readDouble();
		options$$1.groupId = parcel.readString();
		options$$1.name = parcel.readString();
		options$$1.isSelected = parcel.readInt();
		options$$1.optionId = parcel.readString();
		return options$$1;
	}

	/**
	 * Writes mainItem behind a presence marker, then similarItems as a count (or -1 for null)
	 * followed by one marker and body per element.
	 */
	private void writeRecommendedFoodItemData(com.valvaro.food.data.RecommendedFoodItemData recommendedFoodItemData$$0, Parcel parcel$$5, int flags) {
		java.util.List<com.valvaro.food.data.ParentFoodItem> list$$2;
		if (recommendedFoodItemData$$0.mainItem == null) {
			parcel$$5.writeInt(-1);
		} else {
			parcel$$5.writeInt(1);
			writeParentFoodItem(recommendedFoodItemData$$0.mainItem, parcel$$5, flags);
		}
		list$$2 = recommendedFoodItemData$$0.similarItems;
		if (list$$2 == null) {
			parcel$$5.writeInt(-1);
		} else {
			// Example: a null similarItems writes just -1, while an empty list writes 0 and
			// nothing else.
			parcel$$5.writeInt(list$$2.size());
			for (com.valvaro.food.data.ParentFoodItem recommendedFoodItemData$$0$$item$$1 : recommendedFoodItemData$$0.similarItems) {
				if (recommendedFoodItemData$$0$$item$$1 == null) {
					parcel$$5.writeInt(-1);
				} else {
					parcel$$5.writeInt(1);
					writeParentFoodItem(recommendedFoodItemData$$0$$item$$1, parcel$$5, flags);
				}
			}
		}
	}

	/**
	 * Writes parentRecommendedItemId, quantityList, baseItem and then the three scalars, the order
	 * in which readParentFoodItem reads them.
	 */
	private void writeParentFoodItem(com.valvaro.food.data.ParentFoodItem parentFoodItem, Parcel parcel$$3, int flags) {
		java.util.List<com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem> list$$1;
		// Parcel.writeString accepts null and readString returns it, so the id needs no presence
		// marker.
		parcel$$3.writeString(parentFoodItem.parentRecommendedItemId);
		list$$1 = parentFoodItem.quantityList;
		if (list$$1 == null) {
			parcel$$3.writeInt(-1);
		} else {
			parcel$$3.writeInt(list$$1.size());
			for (com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem parentFoodItem$$0$$item$$0 : parentFoodItem.quantityList) {
				if (parentFoodItem$$0$$item$$0 == null) {
					parcel$$3.writeInt(-1);
				} else {
					parcel$$3.writeInt(1);
					writeFoodItem(parentFoodItem$$0$$item$$0, parcel$$3, flags);
				}
			}
		}
		if (parentFoodItem.baseItem == null) {
			parcel$$3.writeInt(-1);
		} else {
			parcel$$3.writeInt(1);
			writeFoodItem(parentFoodItem.baseItem, parcel$$3, flags);
		}
		// Encoded as 1 or 0 to match the == 1 check on read.
		parcel$$3.writeInt(parentFoodItem.isSimilarRecommendedItem ? 1 : 0);
		parcel$$3.writeInt(parentFoodItem.index);
		parcel$$3.writeInt(parentFoodItem.type);
	}

	/**
	 * Writes every FoodItem field in a fixed sequence. No identity map is kept, so a FoodItem
	 * referenced from two places is written twice and comes back as two separate instances.
	 */
	private void writeFoodItem(com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem foodItem, Parcel parcel$$2, int flags) {
		java.util.List<com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.ComboSet> list$$5;
		java.util.List<com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem> list$$7;
		parcel$$2.writeInt(foodItem.isAvailable);
		list$$5 = foodItem.comboSets;
		if (list$$5 == null) {
			parcel$$2.writeInt(-1);
		} else {
			parcel$$2.writeInt(list$$5.size());
			for (com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.ComboSet foodItem$$0$$comboSets$$0 : foodItem.comboSets) {
				if (foodItem$$0$$comboSets$$0 == null) {
					parcel$$2.writeInt(-1);
				} else {
					parcel$$2.writeInt(1);
					writeComboSet(foodItem$$0$$comboSets$$0, parcel$$2, flags);
				}
			}
		}
		parcel$$2.writeString(foodItem.subCategory);
		parcel$$2.writeString(foodItem.preorderMsg);
		parcel$$2.writeString(foodItem.urRecommended);
		parcel$$2.writeInt(foodItem.isItemSelected);
		parcel$$2.writeDouble(foodItem.rating);
		parcel$$2.writeString(foodItem.description);
		parcel$$2.writeString(foodItem.subCategoryId);
		parcel$$2.writeString(foodItem.title);
		parcel$$2.writeInt(foodItem.type);
		parcel$$2.writeString(foodItem.offerText);
		parcel$$2.writeString(foodItem.itemId);
		// Presence marker for the single nested wrapper, read back by readFoodItem before it calls
		// readCustomizeOptionsWrapper.
		if (foodItem.customizeOptions == null) {
			parcel$$2.writeInt(-1);
		} else {
			parcel$$2.writeInt(1);
			writeCustomizeOptionsWrapper(foodItem.customizeOptions, parcel$$2, flags);
		}
		parcel$$2.writeInt(foodItem.isVeg);
		list$$7 = foodItem.foodCombosList;
		if (list$$7 == null) {
			parcel$$2.writeInt(-1);
		} else {
			parcel$$2.writeInt(list$$7.size());
			for (com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem foodItem$$0$$foodCombosList$$0 : foodItem.foodCombosList) {
				if (foodItem$$0$$foodCombosList$$0 == null) {
					parcel$$2.writeInt(-1);
				} else {
					parcel$$2.writeInt(1);
					// Combo entries are themselves FoodItems, written by this same method.
					writeFoodItem(foodItem$$0$$foodCombosList$$0, parcel$$2, flags);
				}
			}
		}
		parcel$$2.writeDouble(foodItem.price);
		parcel$$2.writeString(foodItem.offerCode);
		parcel$$2.writeString(foodItem.imageUrl);
		parcel$$2.writeString(foodItem.additionalInfo);
		parcel$$2.writeString(foodItem.itemNotAvailableText);
		parcel$$2.writeInt(foodItem.isPreorder);
		parcel$$2.writeString(foodItem.uniqueIndentifierId);
	}

	/**
	 * Writes the ComboSet's foodItems with the usual count, then a marker and FoodItem body for
	 * each element.
	 */
	private void writeComboSet(com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.ComboSet comboSet, Parcel parcel$$1, int flags) {
		java.util.List<com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem> list$$4;
		list$$4 = comboSet.foodItems;
		if (list$$4 == null) {
			parcel$$1.writeInt(-1);
		} else {
			parcel$$1.writeInt(list$$4.size());
			for (com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem comboSet$$0$$foodItems$$0 : comboSet.foodItems) {
				if (comboSet$$0$$foodItems$$0 == null) {
					parcel$$1.writeInt(-1);
				} else {
					parcel$$1.writeInt(1);
					writeFoodItem(comboSet$$0$$foodItems$$0, parcel$$1, flags);
				}
			}
		}
	}

	/**
	 * Base options are written before extras. readCustomizeOptionsWrapper assigns the first list
	 * to baseCustomizeOption and the second to extrasCustomizeOption, so swapping these blocks
	 * would swap the two lists on read.
	 */
	private void writeCustomizeOptionsWrapper(com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper customizeOptionsWrapper, Parcel parcel, int flags) {
		java.util.List<com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOption> list$$1;
		java.util.List<com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOption> list$$3;
		list$$1 = customizeOptionsWrapper.baseCustomizeOption;
		if (list$$1 == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(list$$1.size());
			for (com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOption customizeOptionsWrapper$$0$$baseCustomizeOption$$0 : customizeOptionsWrapper.baseCustomizeOption) {
				if (customizeOptionsWrapper$$0$$baseCustomizeOption$$0 == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					writeCustomizeOption(customizeOptionsWrapper$$0$$baseCustomizeOption$$0, parcel, flags);
				}
			}
		}
		list$$3 = customizeOptionsWrapper.extrasCustomizeOption;
		if (list$$3 == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(list$$3.size());
			for (com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOption customizeOptionsWrapper$$0$$extrasCustomizeOption$$0 : customizeOptionsWrapper.extrasCustomizeOption) {
				if (customizeOptionsWrapper$$0$$extrasCustomizeOption$$0 == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					writeCustomizeOption(customizeOptionsWrapper$$0$$extrasCustomizeOption$$0, parcel, flags);
				}
			}
		}
	}

	/**
	 * Writes the scalar fields, then the options list, then maxAddons last; readCustomizeOption
	 * depends on exactly this interleaving.
	 */
	private void writeCustomizeOption(com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOption customizeOption, Parcel parcel, int flags) {
		java.util.List<com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options> list$$0;
		parcel.writeInt(customizeOption.isAddOnError ? 1 : 0);
		parcel.writeInt(customizeOption.maxFreeAddons);
		parcel.writeString(customizeOption.groupName);
		parcel.writeInt(customizeOption.minAddons);
		parcel.writeString(customizeOption.groupId);
		parcel.writeInt(customizeOption.maxPaidAddons);
		list$$0 = customizeOption.options;
		if (list$$0 == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(list$$0.size());
			for (com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options customizeOption$$0$$options$$0 : customizeOption.options) {
				if (customizeOption$$0$$options$$0 == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					writeOptions(customizeOption$$0$$options$$0, parcel, flags);
				}
			}
		}
		parcel.writeInt(customizeOption.maxAddons);
	}

	/**
	 * Writes five scalars with no markers; a null Options never reaches here because
	 * writeCustomizeOption writes -1 instead of calling this.
	 */
	private void writeOptions(com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options options, Parcel parcel, int flags) {
		parcel.writeDouble(options.price);
		parcel.writeString(options.groupId);
		parcel.writeString(options.name);
		parcel.writeInt(options.isSelected);
		parcel.writeString(options.optionId);
	}

	/**
	 * Returns 0 because nothing written here is a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Returns the wrapped object: after the parcel constructor this is the rebuilt tree, or null
	 * if the leading marker was -1.
	 */
	@Override
	public com.valvaro.food.data.RecommendedFoodItemData getParcel() {
		return recommendedFoodItemData;
	}

	/**
	 * Android uses this static CREATOR to rebuild instances from a Parcel; createFromParcel hands
	 * the parcel to the reading constructor.
	 */
	public static final Parcelable.Creator<RecommendedFoodItemData$$Parcelable> CREATOR = new Parcelable.Creator<RecommendedFoodItemData$$Parcelable>() {
		@Override
		public com.valvaro.food.data.RecommendedFoodItemData$$Parcelable createFromParcel(Parcel parcel$$0) {
			return new com.valvaro.food.data.RecommendedFoodItemData$$Parcelable(parcel$$0);
		}

		@Override
		public com.valvaro.food.data.RecommendedFoodItemData$$Parcelable[] newArray(int size) {
			// Supplies typed arrays for framework code that unparcels arrays of this wrapper.
			return new com.valvaro.food.data.RecommendedFoodItemData$$Parcelable[size];
		}
	};
}
