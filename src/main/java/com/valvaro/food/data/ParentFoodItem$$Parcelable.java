/*
 * Copies a ParentFoodItem and the tree beneath it to and from an Android Parcel. That tree holds
 * food items, combo sets, customization groups and their options. Each write method has a matching
 * read method that takes the same fields in the same order. Each nullable object is preceded by an
 * int marker, -1 for null and 1 for present. Each list is preceded by its size, or by -1 when the
 * list itself is null. FoodItem nests inside combo sets and combo lists, so the FoodItem reader
 * and writer call themselves through those lists. CREATOR rebuilds the wrapper from a parcel, and
 * getParcel hands back the wrapped item.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem;
import com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.ComboSet;
import com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOption;
import com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options;
import com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

public class ParentFoodItem$$Parcelable implements Parcelable, ParcelWrapper<ParentFoodItem> {

	/**
	 * The wrapped item, which may be null; writeToParcel encodes a null here as a lone -1.
	 */
	private ParentFoodItem parentFoodItem;

	/**
	 * Android finds this static field by name when it recreates wrappers from a parcel.
	 */
	public static final ParcelCreator CREATOR = new ParcelCreator();

	public ParentFoodItem$$Parcelable(Parcel parcel) {
		// Reads the marker written by writeToParcel: -1 means null, and any other value means a
		// full item follows.
		parentFoodItem = parcel.readInt() == -1 ? null : readParentFoodItem(parcel);
	}

	public ParentFoodItem$$Parcelable(ParentFoodItem item) {
		parentFoodItem = item;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// The leading int lets the reading constructor tell a null wrapper apart from an item
		// whose fields are empty.
		if (parentFoodItem == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeParentFoodItem(parentFoodItem, parcel, flags);
		}
	}

	/**
	 * Fields are read in exactly the order writeParentFoodItem writes them. If one side is
	 * reordered without the other, every later value is read from the wrong place in the parcel.
	 */
	private ParentFoodItem readParentFoodItem(Parcel parcel) {
		List<FoodItem> quantityList;
		ParentFoodItem item = new ParentFoodItem();
		item.parentRecommendedItemId = parcel.readString();
		int size = parcel.readInt();
		// A negative count means the list was null, which is kept distinct from an empty list with
		// count 0. For example, count 2 followed by markers 1 and -1 gives a list holding one
		// FoodItem and then a null.
		if (size < 0) {
			quantityList = null;
		} else {
			quantityList = new ArrayList<FoodItem>();
			for (int i = 0; i < size; i++) {
				quantityList.add(parcel.readInt() == -1 ? null : readFoodItem(parcel));
			}
		}
		item.quantityList = quantityList;
		item.baseItem = parcel.readInt() == -1 ? null : readFoodItem(parcel);
		// Booleans are stored as ints, and only 1 reads back as true.
		item.isSimilarRecommendedItem = parcel.readInt() == 1;
		item.index = parcel.readInt();
		item.type = parcel.readInt();
		return item;
	}

	/**
	 * Combo sets and foodCombosList both hold FoodItems, and each is read by this same method, so
	 * the rebuilt depth matches whatever was written.
	 */
	private FoodItem readFoodItem(Parcel parcel) {
		List<ComboSet> comboSets;
		FoodItem foodItem = new FoodItem();
		foodItem.isAvailable = parcel.readInt();
		int comboSetCount = parcel.readInt();
		if (comboSetCount < 0) {
			comboSets = null;
		} else {
			comboSets = new ArrayList<ComboSet>();
			for (int i = 0; i < comboSetCount; i++) {
				comboSets.add(parcel.readInt() == -1 ? null : readComboSet(parcel));
			}
		}
		foodItem.comboSets = comboSets;
		foodItem.subCategory = parcel.readString();
		foodItem.preorderMsg = parcel.readString();
		foodItem.urRecommended = parcel.readString();
		foodItem.isItemSelected = parcel.readInt();
		foodItem.rating = parcel.readDouble();
		foodItem.description = parcel.readString();
		foodItem.subCategoryId = parcel.readString();
		foodItem.title = parcel.readString();
		foodItem.type = parcel.readInt();
		foodItem.offerText = parcel.readString();
		foodItem.itemId = parcel.readString();
		// A -1 marker restores a null customizeOptions; any other marker reads a full wrapper.
		foodItem.customizeOptions = parcel.readInt() == -1 ? null : readCustomizeOptionsWrapper(parcel);
		foodItem.isVeg = parcel.readInt();
		int comboItemCount = parcel.readInt();
		List<FoodItem> foodCombosList;
		if (comboItemCount < 0) {
			foodCombosList = null;
		} else {
			foodCombosList = new ArrayList<FoodItem>();
			for (int i = 0; i < comboItemCount; i++) {
				foodCombosList.add(parcel.readInt() == -1 ? null : readFoodItem(parcel));
			}
		}
		foodItem.foodCombosList = foodCombosList;
		foodItem.price = parcel.readDouble();
		foodItem.offerCode = parcel.readString();
		foodItem.imageUrl = parcel.readString();
		foodItem.additionalInfo = parcel.readString();
		foodItem.itemNotAvailableText = parcel.readString();
		foodItem.isPreorder = parcel.readInt();
		foodItem.uniqueIndentifierId = parcel.readString();
		return foodItem;
	}

	/**
	 * A ComboSet carries only its item list, and each element has its own null marker.
	 */
	private ComboSet readComboSet(Parcel parcel) {
		List<FoodItem> foodItems;
		ComboSet comboSet = new ComboSet();
		int size = parcel.readInt();
		if (size < 0) {
			foodItems = null;
		} else {
			foodItems = new ArrayList<FoodItem>();
			for (int i = 0; i < size; i++) {
				foodItems.add(parcel.readInt() == -1 ? null : readFoodItem(parcel));
			}
		}
		comboSet.foodItems = foodItems;
		return comboSet;
	}

	/**
	 * The base list is read first and the extras list second, and each has its own count or -1;
	 * this order must match writeCustomizeOptionsWrapper.
	 */
	private CustomizeOptionsWrapper readCustomizeOptionsWrapper(Parcel parcel) {
		List<CustomizeOption> baseOptions;
		List<CustomizeOption> extrasOptions;
		CustomizeOptionsWrapper wrapper = new CustomizeOptionsWrapper();
		int baseCount = parcel.readInt();
		if (baseCount < 0) {
			baseOptions = null;
		} else {
			baseOptions = new ArrayList<CustomizeOption>();
			for (int i = 0; i < baseCount; i++) {
				baseOptions.add(parcel.readInt() == -1 ? null : readCustomizeOption(parcel));
			}
		}
		wrapper.baseCustomizeOption = baseOptions;
		int extrasCount = parcel.readInt();
		if (extrasCount < 0) {
			extrasOptions = null;
		} else {
			extrasOptions = new ArrayList<CustomizeOption>();
			for (int i = 0; i < extrasCount; i++) {
				extrasOptions.add(parcel.readInt() == -1 ? null : readCustomizeOption(parcel));
			}
		}
		wrapper.extrasCustomizeOption = extrasOptions;
		return wrapper;
	}

	private CustomizeOption readCustomizeOption(Parcel parcel) {
		List<Options> optionsList;
		CustomizeOption option = new CustomizeOption();
		// Stored as 1 or 0 by writeCustomizeOption.
		option.isAddOnError = parcel.readInt() == 1;
		option.maxFreeAddons = parcel.readInt();
		option.groupName = parcel.readString();
		option.minAddons = parcel.readInt();
		option.groupId = parcel.readString();
		option.maxPaidAddons = parcel.readInt();
		int size = parcel.readInt();
		if (size < 0) {
			optionsList = null;
		} else {
			optionsList = new ArrayList<Options>();
			for (int i = 0; i < size; i++) {
				optionsList.add(parcel.readInt() == -1 ? null : readOptions(parcel));
			}
		}
		option.options = optionsList;
		option.maxAddons = parcel.readInt();
		return option;
	}

	/**
	 * Options holds only numbers and strings, so it needs no per-field markers; Parcel's string
	 * methods carry null strings themselves.
	 */
	private Options readOptions(Parcel parcel) {
		Options options = new Options();
		options.price = parcel.readDouble();
		options.groupId = parcel.readString();
		options.name = parcel.readString();
		options.isSelected = parcel.readInt();
		options.optionId = parcel.readString();
		return options;
	}

	/**
	 * The order of writes here defines the layout that readParentFoodItem consumes.
	 */
	private void writeParentFoodItem(ParentFoodItem item, Parcel parcel, int flags) {
		parcel.writeString(item.parentRecommendedItemId);
		if (item.quantityList == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(item.quantityList.size());
			for (FoodItem foodItem : item.quantityList) {
				if (foodItem == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					writeFoodItem(foodItem, parcel, flags);
				}
			}
		}
		if (item.baseItem == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeFoodItem(item.baseItem, parcel, flags);
		}
		// Writes 1 or 0, which the reader turns back into a boolean by testing for 1.
		parcel.writeInt(item.isSimilarRecommendedItem ? 1 : 0);
		parcel.writeInt(item.index);
		parcel.writeInt(item.type);
	}

	/**
	 * The field order must stay in step with readFoodItem. Nested FoodItems inside combo sets and
	 * foodCombosList are written by calling this method again.
	 */
	private void writeFoodItem(FoodItem foodItem, Parcel parcel, int flags) {
		parcel.writeInt(foodItem.isAvailable);
		if (foodItem.comboSets == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(foodItem.comboSets.size());
			for (ComboSet comboSet : foodItem.comboSets) {
				if (comboSet == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					writeComboSet(comboSet, parcel, flags);
				}
			}
		}
		parcel.writeString(foodItem.subCategory);
		parcel.writeString(foodItem.preorderMsg);
		parcel.writeString(foodItem.urRecommended);
		parcel.writeInt(foodItem.isItemSelected);
		parcel.writeDouble(foodItem.rating);
		parcel.writeString(foodItem.description);
		parcel.writeString(foodItem.subCategoryId);
		parcel.writeString(foodItem.title);
		parcel.writeInt(foodItem.type);
		parcel.writeString(foodItem.offerText);
		parcel.writeString(foodItem.itemId);
		// A marker of 1 goes before the wrapper's fields so the reader knows to descend into it.
		if (foodItem.customizeOptions == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeCustomizeOptionsWrapper(foodItem.customizeOptions, parcel, flags);
		}
		parcel.writeInt(foodItem.isVeg);
		if (foodItem.foodCombosList == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(foodItem.foodCombosList.size());
			for (FoodItem comboItem : foodItem.foodCombosList) {
				if (comboItem == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					writeFoodItem(comboItem, parcel, flags);
				}
			}
		}
		parcel.writeDouble(foodItem.price);
		parcel.writeString(foodItem.offerCode);
		parcel.writeString(foodItem.imageUrl);
		parcel.writeString(foodItem.additionalInfo);
		parcel.writeString(foodItem.itemNotAvailableText);
		parcel.writeInt(foodItem.isPreorder);
		parcel.writeString(foodItem.uniqueIndentifierId);
	}

	/**
	 * Writes the size, or -1 for a null list, and then a marker and a body for each element.
	 */
	private void writeComboSet(ComboSet comboSet, Parcel parcel, int flags) {
		if (comboSet.foodItems == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(comboSet.foodItems.size());
			for (FoodItem foodItem : comboSet.foodItems) {
				if (foodItem == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					writeFoodItem(foodItem, parcel, flags);
				}
			}
		}
	}

	/**
	 * The base list goes before the extras list, which mirrors readCustomizeOptionsWrapper.
	 */
	private void writeCustomizeOptionsWrapper(CustomizeOptionsWrapper wrapper, Parcel parcel, int flags) {
		if (wrapper.baseCustomizeOption == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(wrapper.baseCustomizeOption.size());
			for (CustomizeOption option : wrapper.baseCustomizeOption) {
				if (option == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					writeCustomizeOption(option, parcel, flags);
				}
			}
		}
		if (wrapper.extrasCustomizeOption == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(wrapper.extrasCustomizeOption.size());
			for (CustomizeOption option : wrapper.extrasCustomizeOption) {
				if (option == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					writeCustomizeOption(option, parcel, flags);
				}
			}
		}
	}

	/**
	 * The int list sits between maxPaidAddons and maxAddons, and readCustomizeOption expects it in
	 * that same position.
	 */
	private void writeCustomizeOption(CustomizeOption option, Parcel parcel, int flags) {
		parcel.writeInt(option.isAddOnError ? 1 : 0);
		parcel.writeInt(option.maxFreeAddons);
		parcel.writeString(option.groupName);
		parcel.writeInt(option.minAddons);
		parcel.writeString(option.groupId);
		parcel.writeInt(option.maxPaidAddons);
		if (option.options == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(option.options.size());
			for (Options options : option.options) {
				if (options == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					writeOptions(options, parcel, flags);
				}
			}
		}
		parcel.writeInt(option.maxAddons);
	}

	/**
	 * The order is price, groupId, name, isSelected, optionId, matching readOptions.
	 */
	private void writeOptions(Options options, Parcel parcel, int flags) {
		parcel.writeDouble(options.price);
		parcel.writeString(options.groupId);
		parcel.writeString(options.name);
		parcel.writeInt(options.isSelected);
		parcel.writeString(options.optionId);
	}

	/**
	 * No file descriptors are written, so there are no special contents to report.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public ParentFoodItem getParcel() {
		return parentFoodItem;
	}

	/**
	 * createFromParcel hands off to the reading constructor, and newArray builds a typed array of
	 * the requested size.
	 */
	public static final class ParcelCreator implements Parcelable.Creator {
		@Override
		public Object createFromParcel(Parcel parcel) {
			return createWrapper(parcel);
		}

		@Override
		public Object[] newArray(int size) {
			return createArray(size);
		}

		public ParentFoodItem$$Parcelable createWrapper(Parcel parcel) {
			return new ParentFoodItem$$Parcelable(parcel);
		}

		public ParentFoodItem$$Parcelable[] createArray(int size) {
			return new ParentFoodItem$$Parcelable[size];
		}
	}

}
