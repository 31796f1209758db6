/*
 * Carries a whole Category tree across an Android Parcel: the category, its food items, their
 * combo sets, nested combo items, customize option groups and individual options. Each writeX
 * method has a readX partner that consumes exactly the same sequence of values, because a Parcel
 * is read purely by position. A nullable object is preceded by a -1 or 1 marker, and a nullable
 * list by -1 or its size, with each element then carrying its own marker. FoodItem appears inside
 * ComboSet.foodItems and foodCombosList, so the FoodItem reader and writer call themselves through
 * those lists.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import java.util.ArrayList;

public class FoodRestaurantDetailsData$Category$$Parcelable implements Parcelable, ParcelWrapper<FoodRestaurantDetailsData.Category> {

  private FoodRestaurantDetailsData.Category category;

  /**
   * Android finds the wrapper's rebuild hook through this static field; newArray only allocates an
   * array of null slots.
   */
  public static final Parcelable.Creator<FoodRestaurantDetailsData$Category$$Parcelable> CREATOR = new Parcelable.Creator<FoodRestaurantDetailsData$Category$$Parcelable>() {
    
    @Override
    public FoodRestaurantDetailsData$Category$$Parcelable createFromParcel(Parcel parcel) {
      return new FoodRestaurantDetailsData$Category$$Parcelable(parcel);
    }

    @Override
    public FoodRestaurantDetailsData$Category$$Parcelable[] newArray(int size) {
      return new FoodRestaurantDetailsData$Category$$Parcelable[size];
    }
    
  };

  public FoodRestaurantDetailsData$Category$$Parcelable(Parcel parcel) {
    FoodRestaurantDetailsData.Category category;
    // -1 marks a null category; any other value means the category body follows.
    if (parcel.readInt() == -1) {
      category = null;
    } else {
      category = readCategory(parcel);
    }
    this.category = category;
  }

  public FoodRestaurantDetailsData$Category$$Parcelable(FoodRestaurantDetailsData.Category category) {
    this.category = category;
  }

  @Override
  public FoodRestaurantDetailsData.Category getParcel() {
    return category;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The 1 marker after a non-null check is what the parcel constructor tests for, so writing and
    // reading stay aligned.
    if (category == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeCategory(category, parcel, flags);
    }
  }

  private FoodRestaurantDetailsData.Category readCategory(Parcel parcel) {
    ArrayList<FoodRestaurantDetailsData.FoodItem> foodItems;
    FoodRestaurantDetailsData.Category category = new FoodRestaurantDetailsData.Category();
    category.categoryImageUrl = parcel.readString();
    category.categorySubText = parcel.readString();
    // A negative count means writeCategory saw a null list, while 0 means an empty one, so null
    // and empty survive the round trip as different values. For example, a list [A, null] is
    // written as 2, 1, A's fields, -1. It is read back as size 2, then readFoodItem for the 1
    // marker and null for the -1, giving a two-element list whose second entry is null.
    int size = parcel.readInt();
    if (size < 0) {
      foodItems = null;
    } else {
      foodItems = new ArrayList<FoodRestaurantDetailsData.FoodItem>();
      for (int i = 0; i < size; i++) {
        FoodRestaurantDetailsData.FoodItem item;
        if (parcel.readInt() == -1) {
          item = null;
        } else {
          item = readFoodItem(parcel);
        }
        foodItems.add(item);
      }
    }
    // The list goes into the object before the remaining strings are read, but only the read order
    // matters here; categoryName and categoryId must stay after the list because writeCategory
    // writes them there.
    category.foodItems = foodItems;
    category.categoryName = parcel.readString();
    category.categoryId = parcel.readString();
    return category;
  }

  /**
   * The read order here mirrors writeFoodItem field for field, including the three markers and
   * counts for comboSets, customizeOptions and foodCombosList. Adding a field means inserting it
   * at the same position in both methods.
   */
  private FoodRestaurantDetailsData.FoodItem readFoodItem(Parcel parcel) {
    ArrayList<FoodRestaurantDetailsData.FoodItem.ComboSet> comboSets;
    ArrayList<FoodRestaurantDetailsData.FoodItem> foodCombos;
    FoodRestaurantDetailsData.FoodItem item = new FoodRestaurantDetailsData.FoodItem();
    item.isAvailable = parcel.readInt();
    int comboSetCount = parcel.readInt();
    if (comboSetCount < 0) {
      comboSets = null;
    } else {
      comboSets = new ArrayList<FoodRestaurantDetailsData.FoodItem.ComboSet>();
      for (int i = 0; i < comboSetCount; i++) {
        FoodRestaurantDetailsData.FoodItem.ComboSet set;
        if (parcel.readInt() == -1) {
          set = null;
        } else {
          // readComboSet calls back into readFoodItem for each of its items, so recursion depth
          // follows how deeply combos are nested in the data.
          set = readComboSet(parcel);
        }
        comboSets.add(set);
      }
    }
    item.comboSets = comboSets;
    item.subCategory = parcel.readString();
    item.preorderMsg = parcel.readString();
    item.urRecommended = parcel.readString();
    item.isItemSelected = parcel.readInt();
    item.rating = parcel.readDouble();
    item.description = parcel.readString();
    item.subCategoryId = parcel.readString();
    item.title = parcel.readString();
    item.type = parcel.readInt();
    item.offerText = parcel.readString();
    item.itemId = parcel.readString();
    FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper wrapper;
    // customizeOptions is a single nullable object, so it uses a -1 or 1 marker and no count.
    if (parcel.readInt() == -1) {
      wrapper = null;
    } else {
      wrapper = readCustomizeOptionsWrapper(parcel);
    }
    item.customizeOptions = wrapper;
    item.isVeg = parcel.readInt();
    int comboCount = parcel.readInt();
    if (comboCount < 0) {
      foodCombos = null;
    } else {
      foodCombos = new ArrayList<FoodRestaurantDetailsData.FoodItem>();
      for (int i = 0; i < comboCount; i++) {
        FoodRestaurantDetailsData.FoodItem combo;
        if (parcel.readInt() == -1) {
          combo = null;
        } else {
          // A combo entry is itself a full FoodItem, read by the same method, including any combos
          // nested inside it.
          combo = readFoodItem(parcel);
        }
        foodCombos.add(combo);
      }
    }
    item.foodCombosList = foodCombos;
    item.price = parcel.readDouble();
    item.offerCode = parcel.readString();
    item.imageUrl = parcel.readString();
    item.additionalInfo = parcel.readString();
    item.itemNotAvailableText = parcel.readString();
    item.isPreorder = parcel.readInt();
    item.uniqueIndentifierId = parcel.readString();
    return item;
  }

  /**
   * A ComboSet holds only its list of items, read with the same count-then-marker scheme as the
   * category's item list.
   */
  private FoodRestaurantDetailsData.FoodItem.ComboSet readComboSet(Parcel parcel) {
    ArrayList<FoodRestaurantDetailsData.FoodItem> foodItems;
    FoodRestaurantDetailsData.FoodItem.ComboSet set = new FoodRestaurantDetailsData.FoodItem.ComboSet();
    int size = parcel.readInt();
    if (size < 0) {
      foodItems = null;
    } else {
      foodItems = new ArrayList<FoodRestaurantDetailsData.FoodItem>();
      for (int i = 0; i < size; i++) {
        FoodRestaurantDetailsData.FoodItem item;
        if (parcel.readInt() == -1) {
          item = null;
        } else {
          item = readFoodItem(parcel);
        }
        foodItems.add(item);
      }
    }
    set.foodItems = foodItems;
    return set;
  }

  /**
   * The base list is read completely before the extras list starts, matching
   * writeCustomizeOptionsWrapper; either list may come back null, empty or with null entries.
   */
  private FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper readCustomizeOptionsWrapper(Parcel parcel) {
    ArrayList<FoodRestaurantDetailsData.FoodItem.CustomizeOption> baseOptions;
    ArrayList<FoodRestaurantDetailsData.FoodItem.CustomizeOption> extrasOptions;
    FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper wrapper = new FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper();
    int baseCount = parcel.readInt();
    if (baseCount < 0) {
      baseOptions = null;
    } else {
      baseOptions = new ArrayList<FoodRestaurantDetailsData.FoodItem.CustomizeOption>();
      for (int i = 0; i < baseCount; i++) {
        FoodRestaurantDetailsData.FoodItem.CustomizeOption option;
        if (parcel.readInt() == -1) {
          option = null;
        } else {
          option = readCustomizeOption(parcel);
        }
        baseOptions.add(option);
      }
    }
    wrapper.baseCustomizeOption = baseOptions;
    int extrasCount = parcel.readInt();
    if (extrasCount < 0) {
      extrasOptions = null;
    } else {
      extrasOptions = new ArrayList<FoodRestaurantDetailsData.FoodItem.CustomizeOption>();
      for (int i = 0; i < extrasCount; i++) {
        FoodRestaurantDetailsData.FoodItem.CustomizeOption option;
        if (parcel.readInt() == -1) {
          option = null;
        } else {
          option = readCustomizeOption(parcel);
        }
        extrasOptions.add(option);
      }
    }
    wrapper.extrasCustomizeOption = extrasOptions;
    return wrapper;
  }

  private FoodRestaurantDetailsData.FoodItem.CustomizeOption readCustomizeOption(Parcel parcel) {
    ArrayList<FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options> optionsList;
    FoodRestaurantDetailsData.FoodItem.CustomizeOption option = new FoodRestaurantDetailsData.FoodItem.CustomizeOption();
    // The boolean is stored as an int; only 1 reads back as true, and the writer emits 1 or 0, so
    // the value round-trips.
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
      optionsList = new ArrayList<FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options>();
      for (int i = 0; i < size; i++) {
        FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options options;
        if (parcel.readInt() == -1) {
          options = null;
        } else {
          options = readOptions(parcel);
        }
        optionsList.add(options);
      }
    }
    option.options = optionsList;
    // maxAddons comes after the options list, not with the other limits, because that is where
    // writeCustomizeOption places it.
    option.maxAddons = parcel.readInt();
    return option;
  }

  /**
   * Five plain fields, with no nested objects, so no markers are needed.
   */
  private FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options readOptions(Parcel parcel) {
    FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options options = new FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options();
    options.price = parcel.readDouble();
    options.groupId = parcel.readString();
    options.name = parcel.readString();
    options.isSelected = parcel.readInt();
    options.optionId = parcel.readString();
    return options;
  }

  /**
   * Writes strings, then the item list, then two more strings; readCategory consumes them in this
   * exact order.
   */
  private void writeCategory(FoodRestaurantDetailsData.Category category, Parcel parcel, int flags) {
    parcel.writeString(category.categoryImageUrl);
    parcel.writeString(category.categorySubText);
    if (category.foodItems == null) {
      parcel.writeInt(-1);
    } else {
      // The size written here tells the reader how many marker-plus-item entries to consume. Every
      // element, null included, produces at least one int, so the count and the entries stay in
      // step.
      parcel.writeInt(category.foodItems.size());
      for (FoodRestaurantDetailsData.FoodItem item : category.foodItems) {
        if (item == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writeFoodItem(item, parcel, flags);
        }
      }
    }
    parcel.writeString(category.categoryName);
    parcel.writeString(category.categoryId);
  }

  /**
   * Nested objects are written in full at their position, so the tree is copied by value. An item
   * that appears in two lists is written twice and read back as two separate objects.
   */
  private void writeFoodItem(FoodRestaurantDetailsData.FoodItem item, Parcel parcel, int flags) {
    parcel.writeInt(item.isAvailable);
    if (item.comboSets == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(item.comboSets.size());
      for (FoodRestaurantDetailsData.FoodItem.ComboSet set : item.comboSets) {
        if (set == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writeComboSet(set, parcel, flags);
        }
      }
    }
    parcel.writeString(item.subCategory);
    parcel.writeString(item.preorderMsg);
    parcel.writeString(item.urRecommended);
    parcel.writeInt(item.isItemSelected);
    parcel.writeDouble(item.rating);
    parcel.writeString(item.description);
    parcel.writeString(item.subCategoryId);
    parcel.writeString(item.title);
    parcel.writeInt(item.type);
    parcel.writeString(item.offerText);
    parcel.writeString(item.itemId);
    // A null wrapper writes only -1, so readFoodItem skips readCustomizeOptionsWrapper and
    // continues straight on to isVeg.
    if (item.customizeOptions == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeCustomizeOptionsWrapper(item.customizeOptions, parcel, flags);
    }
    parcel.writeInt(item.isVeg);
    if (item.foodCombosList == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(item.foodCombosList.size());
      for (FoodRestaurantDetailsData.FoodItem combo : item.foodCombosList) {
        if (combo == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          // Each combo is written by this same method, so a combo that has its own comboSets or
          // foodCombosList is written out fully, at any depth.
          writeFoodItem(combo, parcel, flags);
        }
      }
    }
    parcel.writeDouble(item.price);
    parcel.writeString(item.offerCode);
    parcel.writeString(item.imageUrl);
    parcel.writeString(item.additionalInfo);
    parcel.writeString(item.itemNotAvailableText);
    parcel.writeInt(item.isPreorder);
    parcel.writeString(item.uniqueIndentifierId);
  }

  /**
   * Mirrors readComboSet: -1 for a null list, otherwise the size followed by a marker and body for
   * each item.
   */
  private void writeComboSet(FoodRestaurantDetailsData.FoodItem.ComboSet set, Parcel parcel, int flags) {
    if (set.foodItems == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(set.foodItems.size());
      for (FoodRestaurantDetailsData.FoodItem item : set.foodItems) {
        if (item == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writeFoodItem(item, parcel, flags);
        }
      }
    }
  }

  /**
   * Writes base options first and extras second, each as a count or -1, with per-entry markers;
   * readCustomizeOptionsWrapper expects that order.
   */
  private void writeCustomizeOptionsWrapper(FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper wrapper, Parcel parcel, int flags) {
    if (wrapper.baseCustomizeOption == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(wrapper.baseCustomizeOption.size());
      for (FoodRestaurantDetailsData.FoodItem.CustomizeOption option : wrapper.baseCustomizeOption) {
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
      for (FoodRestaurantDetailsData.FoodItem.CustomizeOption option : wrapper.extrasCustomizeOption) {
        if (option == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writeCustomizeOption(option, parcel, flags);
        }
      }
    }
  }

  private void writeCustomizeOption(FoodRestaurantDetailsData.FoodItem.CustomizeOption option, Parcel parcel, int flags) {
    // The boolean is written as 1 or 0 because these calls write it as an int; readCustomizeOption
    // turns 1 back into true.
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
      for (FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options options : option.options) {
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
   * The field order must match readOptions: price, groupId, name, isSelected, optionId.
   */
  private void writeOptions(FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options options, Parcel parcel, int flags) {
    parcel.writeDouble(options.price);
    parcel.writeString(options.groupId);
    parcel.writeString(options.name);
    parcel.writeInt(options.isSelected);
    parcel.writeString(options.optionId);
  }

  @Override
  public int describeContents() {
    // 0 means no file descriptors or other special objects are flagged in the written content.
    return 0;
  }
}
