/*
 * Flattens a UserPreferencesStoreObject and everything it reaches (Meta pagination, lists of
 * DealListModel, CategoryPreference with its DealOption list, and DealExtra) into an Android
 * Parcel, and rebuilds the same graph from one. writeToParcel starts at writePreferenceStore,
 * which hands each nested value to a per-type writer; those writers call one another through the
 * shared parent, searchPagination, deals, category and location fields. The Parcel constructor
 * mirrors this with one reader per type. The stream carries no field names and no lengths other
 * than list sizes, so each reader must consume values in exactly the order its writer emits them,
 * and a change on one side needs the same change on the other. The only state is the wrapped
 * object: a constructor sets it once and getParcel returns it.
 */
package com.zalreto.deals.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

// Every nullable value is preceded by a marker: -1 for null, otherwise 1 (or the list size).
public class UserPreferencesStoreObject$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<UserPreferencesStoreObject> {
    /**
     * Android looks up this public static CREATOR field when unparceling, and ParcelCreator sends
     * each parcel to the Parcel constructor below.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();
    /**
     * The wrapped object, which may be null. A null is written as a single -1 marker with no body
     * and comes back as null.
     */
    private UserPreferencesStoreObject userPreferencesStoreObject$$0;

    /**
     * Expects the parcel to be positioned at the first int that writeToParcel wrote: the top-level
     * marker, followed by the store's body if it is present.
     */
    public UserPreferencesStoreObject$$Parcelable(android.os.Parcel parcel$$1) {
        UserPreferencesStoreObject userPreferencesStoreObject$$2;
        // Only -1 means null. The writer's 1, or any other value, leads to a full read of the
        // body.
        if (parcel$$1.readInt() == -1) {
            userPreferencesStoreObject$$2 = null;
        } else {
            userPreferencesStoreObject$$2 = readPreferenceStore(parcel$$1);
        }
        userPreferencesStoreObject$$0 = userPreferencesStoreObject$$2;
    }

    /**
     * Keeps the reference as given without copying it, so writeToParcel writes whatever state the
     * object has at the time it is called.
     */
    public UserPreferencesStoreObject$$Parcelable(UserPreferencesStoreObject userPreferencesStoreObject$$3) {
        userPreferencesStoreObject$$0 = userPreferencesStoreObject$$3;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$4, int flags) {
        if (userPreferencesStoreObject$$0 == null) {
            parcel$$4.writeInt(-1);
        } else {
            parcel$$4.writeInt(1);
            writePreferenceStore(userPreferencesStoreObject$$0, parcel$$4, flags);
        }
    }

    /**
     * Reads the five strings in the same order writePreferenceStore writes them, then the five
     * nested references. For example, a store with no parent, a pagination object, two deals and
     * no category or location appears after its strings as -1; then 1 followed by the Meta ints;
     * then 2 followed by a 1-and-body pair for each deal; then -1 and -1.
     */
    private UserPreferencesStoreObject readPreferenceStore(android.os.Parcel parcel$$5) {
        String displayName;
        String params;
        String title;
        String loadState;
        String fetchState;
        UserPreferencesStoreObject parent;
        Meta searchPagination;
        ArrayList<DealListModel> deals;
        CategoryPreference category;
        DealExtra location;
        // Parcel's readString and writeString carry their own null encoding, which is why strings
        // need no separate marker here or in any other reader.
        displayName = parcel$$5.readString();
        params = parcel$$5.readString();
        title = parcel$$5.readString();
        loadState = parcel$$5.readString();
        fetchState = parcel$$5.readString();
        // A parent is itself a full store, so this call recurses into the same layout one level
        // down.
        parent = parcel$$5.readInt() == -1 ? null : readPreferenceStore(parcel$$5);
        searchPagination = parcel$$5.readInt() == -1 ? null : readRangeLimits(parcel$$5);
        {
            // The size doubles as the marker. A negative size gives a null list, 0 gives an empty
            // list, and n means n entries follow, each with its own marker, so null entries come
            // back at their original positions.
            int size$$1 = parcel$$5.readInt();
            if (size$$1 < 0) {
                deals = null;
            } else {
                deals = new ArrayList<DealListModel>();
                for (int i$$1 = 0; i$$1 < size$$1; i$$1++) {
                    DealListModel aDealListModel$$0;
                    aDealListModel$$0 = parcel$$5.readInt() == -1 ? null : readDealPreference(parcel$$5);
                    deals.add(aDealListModel$$0);
                }
            }
        }
        category = parcel$$5.readInt() == -1 ? null : readCategoryPreference(parcel$$5);
        location = parcel$$5.readInt() == -1 ? null : readLocationPreference(parcel$$5);
        // All reads are finished before the object is built. Only the order of the reads above
        // matters; the order of the assignments below does not.
        UserPreferencesStoreObject preferenceStore = new UserPreferencesStoreObject();
        preferenceStore.displayName = displayName;
        preferenceStore.params = params;
        preferenceStore.title = title;
        preferenceStore.loadState = loadState;
        preferenceStore.fetchState = fetchState;
        preferenceStore.parent = parent;
        preferenceStore.searchPagination = searchPagination;
        preferenceStore.deals = deals;
        preferenceStore.category = category;
        preferenceStore.location = location;
        return preferenceStore;
    }

    /**
     * Each Integer takes either one int (marker -1 for null) or two ints (marker then value), in
     * the order page, count, totalCount. For example, page=3, count=null, totalCount=40 is stored
     * as 1, 3, -1, 1, 40.
     */
    private Meta readRangeLimits(android.os.Parcel parcel$$17) {
        Integer mCount;
        Integer mPage;
        Integer mTotalCount;
        // The first readInt is the marker. Because of how the conditional operator evaluates, the
        // second readInt runs only when the marker is not negative, so no value is consumed for a
        // null.
        mPage = parcel$$17.readInt() < 0 ? null : Integer.valueOf(parcel$$17.readInt());
        mCount = parcel$$17.readInt() < 0 ? null : Integer.valueOf(parcel$$17.readInt());
        mTotalCount = parcel$$17.readInt() < 0 ? null : Integer.valueOf(parcel$$17.readInt());
        Meta rangeLimits = new Meta();
        rangeLimits.page = mPage;
        rangeLimits.count = mCount;
        rangeLimits.totalCount = mTotalCount;
        return rangeLimits;
    }

    /**
     * Reads the deal's own fields first, then the same five-reference tail as a store. Because
     * that tail includes a deals list, deals nested inside deals are read through this method
     * recursively.
     */
    private DealListModel readDealPreference(android.os.Parcel parcel$$18) {
        String title$$1;
        Double retailPrice$$1;
        String spName$$1;
        String imgListThumbnail$$1;
        String spImg$$1;
        String displayName$$1;
        String dealLocation$$1;
        String descriptionShort$$1;
        String imgThumbnailForMerch$$1;
        String brandImage$$1;
        String startPriceText$$1;
        Integer capacity$$1;
        Integer rank$$1;
        Double weight$$1;
        String brand$$1;
        Boolean prepay$$1;
        String rating$$1;
        Integer discPercentage$$1;
        String startPrice$$1;
        String modelName$$1;
        String dealInFocusTag$$1;
        String installationText$$1;
        boolean installationFree$$1;
        Boolean repairService$$1;
        String idealSub$$1;
        Double reviewScore$$1;
        String capacityDisplay$$1;
        String name$$1;
        String deliveryText$$1;
        String offerText$$1;
        String shareText$$1;
        Boolean reviewsOnly$$1;
        String verificationText$$1;
        UserPreferencesStoreObject parent$$1;
        Meta searchPagination;
        ArrayList<DealListModel> deals;
        CategoryPreference category;
        DealExtra location;
        title$$1 = parcel$$18.readString();
        // A nullable Double is stored as a marker followed by a double, and takes only the marker
        // when null.
        retailPrice$$1 = parcel$$18.readInt() < 0 ? null : Double.valueOf(parcel$$18.readDouble());
        spName$$1 = parcel$$18.readString();
        imgListThumbnail$$1 = parcel$$18.readString();
        spImg$$1 = parcel$$18.readString();
        displayName$$1 = parcel$$18.readString();
        dealLocation$$1 = parcel$$18.readString();
        descriptionShort$$1 = parcel$$18.readString();
        imgThumbnailForMerch$$1 = parcel$$18.readString();
        brandImage$$1 = parcel$$18.readString();
        startPriceText$$1 = parcel$$18.readString();
        capacity$$1 = parcel$$18.readInt() < 0 ? null : Integer.valueOf(parcel$$18.readInt());
        rank$$1 = parcel$$18.readInt() < 0 ? null : Integer.valueOf(parcel$$18.readInt());
        weight$$1 = parcel$$18.readInt() < 0 ? null : Double.valueOf(parcel$$18.readDouble());
        brand$$1 = parcel$$18.readString();
        // A nullable Boolean is stored as a marker followed by an int. Only 1 reads as true, and
        // the writer always emits 1 or 0.
        prepay$$1 = parcel$$18.readInt() < 0 ? null : Boolean.valueOf(parcel$$18.readInt() == 1);
        rating$$1 = parcel$$18.readString();
        discPercentage$$1 = parcel$$18.readInt() < 0 ? null : Integer.valueOf(parcel$$18.readInt());
        startPrice$$1 = parcel$$18.readString();
        modelName$$1 = parcel$$18.readString();
        dealInFocusTag$$1 = parcel$$18.readString();
        installationText$$1 = parcel$$18.readString();
        // installationFree is a primitive boolean, so it is stored as a single int with no marker,
        // and 1 means true.
        installationFree$$1 = parcel$$18.readInt() == 1;
        repairService$$1 = parcel$$18.readInt() < 0 ? null : Boolean.valueOf(parcel$$18.readInt() == 1);
        idealSub$$1 = parcel$$18.readString();
        reviewScore$$1 = parcel$$18.readInt() < 0 ? null : Double.valueOf(parcel$$18.readDouble());
        capacityDisplay$$1 = parcel$$18.readString();
        name$$1 = parcel$$18.readString();
        deliveryText$$1 = parcel$$18.readString();
        offerText$$1 = parcel$$18.readString();
        shareText$$1 = parcel$$18.readString();
        reviewsOnly$$1 = parcel$$18.readInt() < 0 ? null : Boolean.valueOf(parcel$$18.readInt() == 1);
        verificationText$$1 = parcel$$18.readString();
        // From here the layout matches the tail of readPreferenceStore: parent, pagination, deals,
        // category, location, each guarded by its own marker or size.
        parent$$1 = parcel$$18.readInt() == -1 ? null : readPreferenceStore(parcel$$18);
        searchPagination = parcel$$18.readInt() == -1 ? null : readRangeLimits(parcel$$18);
        {
            int size$$3 = parcel$$18.readInt();
            if (size$$3 < 0) {
                deals = null;
            } else {
                deals = new ArrayList<DealListModel>();
                for (int i$$3 = 0; i$$3 < size$$3; i$$3++) {
                    DealListModel aDealListModel$$1;
                    aDealListModel$$1 = parcel$$18.readInt() == -1 ? null : readDealPreference(parcel$$18);
                    deals.add(aDealListModel$$1);
                }
            }
        }
        category = parcel$$18.readInt() == -1 ? null : readCategoryPreference(parcel$$18);
        location = parcel$$18.readInt() == -1 ? null : readLocationPreference(parcel$$18);
        DealListModel dealListModel = new DealListModel();
        dealListModel.title = title$$1;
        dealListModel.retailPrice = retailPrice$$1;
        dealListModel.spName = spName$$1;
        dealListModel.imgListThumbnail = imgListThumbnail$$1;
        dealListModel.spImg = spImg$$1;
        dealListModel.displayName = displayName$$1;
        dealListModel.dealLocation = dealLocation$$1;
        dealListModel.descriptionShort = descriptionShort$$1;
        dealListModel.imgThumbnailForMerch = imgThumbnailForMerch$$1;
        dealListModel.brandImage = brandImage$$1;
        dealListModel.startPriceText = startPriceText$$1;
        dealListModel.capacity = capacity$$1;
        dealListModel.rank = rank$$1;
        dealListModel.weight = weight$$1;
        dealListModel.brand = brand$$1;
        dealListModel.prepay = prepay$$1;
        dealListModel.rating = rating$$1;
        dealListModel.discPercentage = discPercentage$$1;
        dealListModel.startPrice = startPrice$$1;
        dealListModel.modelName = modelName$$1;
        dealListModel.dealInFocusTag = dealInFocusTag$$1;
        dealListModel.installationText = installationText$$1;
        dealListModel.installationFree = installationFree$$1;
        dealListModel.repairService = repairService$$1;
        dealListModel.idealSub = idealSub$$1;
        dealListModel.reviewScore = reviewScore$$1;
        dealListModel.capacityDisplay = capacityDisplay$$1;
        dealListModel.name = name$$1;
        dealListModel.deliveryText = deliveryText$$1;
        dealListModel.offerText = offerText$$1;
        dealListModel.shareText = shareText$$1;
        dealListModel.reviewsOnly = reviewsOnly$$1;
        dealListModel.verificationText = verificationText$$1;
        dealListModel.parent = parent$$1;
        dealListModel.searchPagination = searchPagination;
        dealListModel.deals = deals;
        dealListModel.category = category;
        dealListModel.location = location;
        return dealListModel;
    }

    /**
     * Unlike the store and the deal, this type begins with its DealOption list. Its four strings
     * then come in the order fetchState, title, loadState, displayName, which differs from the
     * store's order, so the two types cannot share a reader.
     */
    private CategoryPreference readCategoryPreference(android.os.Parcel parcel$$32) {
        ArrayList<DealOption> categoryNames$$1;
        String mFetchState$$1;
        String mTitle$$1;
        String mLoadState$$1;
        String mDisplayName$$1;
        UserPreferencesStoreObject mParent$$1;
        Meta searchPagination$$1;
        ArrayList<DealListModel> deals$$1;
        CategoryPreference category$$2;
        DealExtra location$$1;
        {
            int size$$4 = parcel$$32.readInt();
            if (size$$4 < 0) {
                categoryNames$$1 = null;
            } else {
                categoryNames$$1 = new ArrayList<DealOption>();
                for (int i$$4 = 0; i$$4 < size$$4; i$$4++) {
                    DealOption aDealOption$$1;
                    // Each option carries its own marker, so a null entry in the list is kept at
                    // its position.
                    aDealOption$$1 = parcel$$32.readInt() == -1 ? null : readCategoryItem(parcel$$32);
                    categoryNames$$1.add(aDealOption$$1);
                }
            }
        }
        mFetchState$$1 = parcel$$32.readString();
        mTitle$$1 = parcel$$32.readString();
        mLoadState$$1 = parcel$$32.readString();
        mDisplayName$$1 = parcel$$32.readString();
        mParent$$1 = parcel$$32.readInt() == -1 ? null : readPreferenceStore(parcel$$32);
        searchPagination$$1 = parcel$$32.readInt() == -1 ? null : readRangeLimits(parcel$$32);
        {
            int size$$5 = parcel$$32.readInt();
            if (size$$5 < 0) {
                deals$$1 = null;
            } else {
                deals$$1 = new ArrayList<DealListModel>();
                for (int i$$5 = 0; i$$5 < size$$5; i$$5++) {
                    DealListModel aDealListModel$$2;
                    aDealListModel$$2 = parcel$$32.readInt() == -1 ? null : readDealPreference(parcel$$32);
                    deals$$1.add(aDealListModel$$2);
                }
            }
        }
        // A category can hold a nested category, which this reads recursively with the same
        // layout.
        category$$2 = parcel$$32.readInt() == -1 ? null : readCategoryPreference(parcel$$32);
        location$$1 = parcel$$32.readInt() == -1 ? null : readLocationPreference(parcel$$32);
        CategoryPreference categoryPreference = new CategoryPreference();
        categoryPreference.categoryNames = categoryNames$$1;
        categoryPreference.fetchState = mFetchState$$1;
        categoryPreference.title = mTitle$$1;
        categoryPreference.loadState = mLoadState$$1;
        categoryPreference.displayName = mDisplayName$$1;
        categoryPreference.parent = mParent$$1;
        categoryPreference.searchPagination = searchPagination$$1;
        categoryPreference.deals = deals$$1;
        categoryPreference.category = category$$2;
        categoryPreference.location = location$$1;
        return categoryPreference;
    }

    /**
     * Reads three values: the title string, a raw fetchState int, and a nullable checked flag. For
     * example, checked=false comes after the title and fetchState as 1, 0, while checked=null
     * comes as a single -1.
     */
    private DealOption readCategoryItem(android.os.Parcel parcel$$47) {
        Boolean mIsChecked$$1;
        int mFetchState$$2;
        String mTitle$$2;
        mTitle$$2 = parcel$$47.readString();
        // fetchState is a primitive int, written as-is with no marker, so any value it holds,
        // including negative ones, reads back unchanged.
        mFetchState$$2 = parcel$$47.readInt();
        mIsChecked$$1 = parcel$$47.readInt() < 0 ? null : Boolean.valueOf(parcel$$47.readInt() == 1);
        DealOption dealOption = new DealOption();
        dealOption.title = mTitle$$2;
        dealOption.fetchState = mFetchState$$2;
        dealOption.checked = mIsChecked$$1;
        return dealOption;
    }

    /**
     * Reads four values in this order: the nullable selectedSP, the selectedLocation string,
     * spfilterApplied as an int, and a raw dealSpInfoCount. For example, selectedSP=null,
     * spfilterApplied=true and dealSpInfoCount=2 are stored as -1, the string, 1, 2.
     */
    private DealExtra readLocationPreference(android.os.Parcel parcel$$48) {
        int dealSpInfoCount$$1;
        Integer selectedSP$$1;
        String selectedLocation$$1;
        boolean spfilterApplied$$1;
        selectedSP$$1 = parcel$$48.readInt() < 0 ? null : Integer.valueOf(parcel$$48.readInt());
        selectedLocation$$1 = parcel$$48.readString();
        spfilterApplied$$1 = parcel$$48.readInt() == 1;
        dealSpInfoCount$$1 = parcel$$48.readInt();
        DealExtra extra = new DealExtra();
        extra.selectedSP = selectedSP$$1;
        extra.selectedLocation = selectedLocation$$1;
        extra.spfilterApplied = spfilterApplied$$1;
        extra.dealSpInfoCount = dealSpInfoCount$$1;
        return extra;
    }

    /**
     * Writes only the body of the store. The caller must already have written the presence marker,
     * as writeToParcel and every nested caller do, and must pass a non-null object.
     */
    private void writePreferenceStore(UserPreferencesStoreObject userPreferencesStoreObject$$62, android.os.Parcel parcel$$49, int flags$$3) {
        String mDisplayName$$4;
        String mParams$$4;
        String mTitle$$4;
        String mLoadState$$4;
        String mFetchState$$4;
        mDisplayName$$4 = userPreferencesStoreObject$$62.displayName;
        parcel$$49.writeString(mDisplayName$$4);
        mParams$$4 = userPreferencesStoreObject$$62.params;
        parcel$$49.writeString(mParams$$4);
        mTitle$$4 = userPreferencesStoreObject$$62.title;
        parcel$$49.writeString(mTitle$$4);
        mLoadState$$4 = userPreferencesStoreObject$$62.loadState;
        parcel$$49.writeString(mLoadState$$4);
        mFetchState$$4 = userPreferencesStoreObject$$62.fetchState;
        parcel$$49.writeString(mFetchState$$4);
        // The parent is written in full by recursion. An object reachable through more than one
        // reference is written each time it is reached and comes back as separate copies.
        if (userPreferencesStoreObject$$62.parent == null) {
            parcel$$49.writeInt(-1);
        } else {
            parcel$$49.writeInt(1);
            writePreferenceStore(userPreferencesStoreObject$$62.parent, parcel$$49, flags$$3);
        }
        if (userPreferencesStoreObject$$62.searchPagination == null) {
            parcel$$49.writeInt(-1);
        } else {
            parcel$$49.writeInt(1);
            writeRangeLimits(userPreferencesStoreObject$$62.searchPagination, parcel$$49, flags$$3);
        }
        // A null list is written as -1; otherwise the size goes first, so the reader knows how
        // many marked entries follow.
        if (userPreferencesStoreObject$$62.deals == null) {
            parcel$$49.writeInt(-1);
        } else {
            parcel$$49.writeInt(userPreferencesStoreObject$$62.deals.size());
            // Entries are written in iteration order, and the reader appends them in the order it
            // reads them, so list positions are kept.
            for (DealListModel aDealListModel$$3 : userPreferencesStoreObject$$62.deals) {
                if (aDealListModel$$3 == null) {
                    parcel$$49.writeInt(-1);
                } else {
                    parcel$$49.writeInt(1);
                    writeDealPreference(aDealListModel$$3, parcel$$49, flags$$3);
                }
            }
        }
        if (userPreferencesStoreObject$$62.category == null) {
            parcel$$49.writeInt(-1);
        } else {
            parcel$$49.writeInt(1);
            writeCategoryPreference(userPreferencesStoreObject$$62.category, parcel$$49, flags$$3);
        }
        if (userPreferencesStoreObject$$62.location == null) {
            parcel$$49.writeInt(-1);
        } else {
            parcel$$49.writeInt(1);
            writeLocationPreference(userPreferencesStoreObject$$62.location, parcel$$49, flags$$3);
        }
    }

    /**
     * The caller must pass a non-null Meta, because callers write the presence marker themselves.
     * Each non-null Integer is unboxed only after its null check.
     */
    private void writeRangeLimits(Meta rangelimits, android.os.Parcel parcel$$70, int flags$$6) {
        Integer mCount$$3;
        Integer mPage$$3;
        Integer mTotalCount$$3;
        mPage$$3 = rangelimits.page;
        if (mPage$$3 == null) {
            parcel$$70.writeInt(-1);
        } else {
            parcel$$70.writeInt(1);
            parcel$$70.writeInt(rangelimits.page);
        }
        mCount$$3 = rangelimits.count;
        if (mCount$$3 == null) {
            parcel$$70.writeInt(-1);
        } else {
            parcel$$70.writeInt(1);
            parcel$$70.writeInt(rangelimits.count);
        }
        mTotalCount$$3 = rangelimits.totalCount;
        if (mTotalCount$$3 == null) {
            parcel$$70.writeInt(-1);
        } else {
            parcel$$70.writeInt(1);
            parcel$$70.writeInt(rangelimits.totalCount);
        }
    }

    /**
     * Emits values in exactly the order readDealPreference consumes them. The argument must be
     * non-null, which every caller checks before writing marker 1.
     */
    private void writeDealPreference(DealListModel dealPreference, android.os.Parcel parcel$$71, int flags$$7) {
        Double retailPrice$$5;
        Integer capacity$$5;
        Integer rank$$5;
        Double weight$$5;
        Boolean prepay$$5;
        Integer discPercentage$$5;
        Boolean repairService$$5;
        Double reviewScore$$5;
        Boolean reviewsOnly$$5;
        ArrayList<DealListModel> deals$$5;
        parcel$$71.writeString(dealPreference.title);
        retailPrice$$5 = dealPreference.retailPrice;
        if (retailPrice$$5 == null) {
            parcel$$71.writeInt(-1);
        } else {
            parcel$$71.writeInt(1);
            // The Double is unboxed only after the null check, so a present value is written as
            // marker 1 followed by the double.
            parcel$$71.writeDouble(dealPreference.retailPrice);
        }
        parcel$$71.writeString(dealPreference.spName);
        parcel$$71.writeString(dealPreference.imgListThumbnail);
        parcel$$71.writeString(dealPreference.spImg);
        parcel$$71.writeString(dealPreference.displayName);
        parcel$$71.writeString(dealPreference.dealLocation);
        parcel$$71.writeString(dealPreference.descriptionShort);
        parcel$$71.writeString(dealPreference.imgThumbnailForMerch);
        parcel$$71.writeString(dealPreference.brandImage);
        parcel$$71.writeString(dealPreference.startPriceText);
        capacity$$5 = dealPreference.capacity;
        if (capacity$$5 == null) {
            parcel$$71.writeInt(-1);
        } else {
            parcel$$71.writeInt(1);
            parcel$$71.writeInt(dealPreference.capacity);
        }
        rank$$5 = dealPreference.rank;
        if (rank$$5 == null) {
            parcel$$71.writeInt(-1);
        } else {
            parcel$$71.writeInt(1);
            parcel$$71.writeInt(dealPreference.rank);
        }
        weight$$5 = dealPreference.weight;
        if (weight$$5 == null) {
            parcel$$71.writeInt(-1);
        } else {
            parcel$$71.writeInt(1);
            parcel$$71.writeDouble(dealPreference.weight);
        }
        parcel$$71.writeString(dealPreference.brand);
        prepay$$5 = dealPreference.prepay;
        if (prepay$$5 == null) {
            parcel$$71.writeInt(-1);
        } else {
            parcel$$71.writeInt(1);
            // The flag is written as 1 or 0 after the marker, matching the reader's test of == 1.
            parcel$$71.writeInt(dealPreference.prepay ? 1 : 0);
        }
        parcel$$71.writeString(dealPreference.rating);
        discPercentage$$5 = dealPreference.discPercentage;
        if (discPercentage$$5 == null) {
            parcel$$71.writeInt(-1);
        } else {
            parcel$$71.writeInt(1);
            parcel$$71.writeInt(dealPreference.discPercentage);
        }
        parcel$$71.writeString(dealPreference.startPrice);
        parcel$$71.writeString(dealPreference.modelName);
        parcel$$71.writeString(dealPreference.dealInFocusTag);
        parcel$$71.writeString(dealPreference.installationText);
        // As a primitive, this flag always takes exactly one int and never has a marker.
        parcel$$71.writeInt(dealPreference.installationFree ? 1 : 0);
        repairService$$5 = dealPreference.repairService;
        if (repairService$$5 == null) {
            parcel$$71.writeInt(-1);
        } else {
            parcel$$71.writeInt(1);
            parcel$$71.writeInt(dealPreference.repairService ? 1 : 0);
        }
        parcel$$71.writeString(dealPreference.idealSub);
        reviewScore$$5 = dealPreference.reviewScore;
        if (reviewScore$$5 == null) {
            parcel$$71.writeInt(-1);
        } else {
            parcel$$71.writeInt(1);
            parcel$$71.writeDouble(dealPreference.reviewScore);
        }
        parcel$$71.writeString(dealPreference.capacityDisplay);
        parcel$$71.writeString(dealPreference.name);
        parcel$$71.writeString(dealPreference.deliveryText);
        parcel$$71.writeString(dealPreference.offerText);
        parcel$$71.writeString(dealPreference.shareText);
        reviewsOnly$$5 = dealPreference.reviewsOnly;
        if (reviewsOnly$$5 == null) {
            parcel$$71.writeInt(-1);
        } else {
            parcel$$71.writeInt(1);
            parcel$$71.writeInt(dealPreference.reviewsOnly ? 1 : 0);
        }
        parcel$$71.writeString(dealPreference.verificationText);
        // The tail from here matches writePreferenceStore's: parent, pagination, deals, category,
        // location.
        if (dealPreference.parent == null) {
            parcel$$71.writeInt(-1);
        } else {
            parcel$$71.writeInt(1);
            writePreferenceStore(dealPreference.parent, parcel$$71, flags$$7);
        }
        if (dealPreference.searchPagination == null) {
            parcel$$71.writeInt(-1);
        } else {
            parcel$$71.writeInt(1);
            writeRangeLimits(dealPreference.searchPagination, parcel$$71, flags$$7);
        }
        {
            // Nested deals go back through this same method, so the whole deal tree is written
            // depth-first.
            deals$$5 = dealPreference.deals;
            if (deals$$5 == null) {
                parcel$$71.writeInt(-1);
            } else {
                parcel$$71.writeInt(deals$$5.size());
                for (DealListModel aDealListModel$$3 : deals$$5) {
                    if (aDealListModel$$3 == null) {
                        parcel$$71.writeInt(-1);
                    } else {
                        parcel$$71.writeInt(1);
                        writeDealPreference(aDealListModel$$3, parcel$$71, flags$$7);
                    }
                }
            }
        }
        if (dealPreference.category == null) {
            parcel$$71.writeInt(-1);
        } else {
            parcel$$71.writeInt(1);
            writeCategoryPreference(dealPreference.category, parcel$$71, flags$$7);
        }
        if (dealPreference.location == null) {
            parcel$$71.writeInt(-1);
        } else {
            parcel$$71.writeInt(1);
            writeLocationPreference(dealPreference.location, parcel$$71, flags$$7);
        }
    }

    /**
     * The option list comes first here, matching readCategoryPreference. Each option is written
     * with its own presence marker.
     */
    private void writeCategoryPreference(CategoryPreference categorypreference, android.os.Parcel parcel$$89, int flags$$11) {
        {
            ArrayList<DealOption> collection$$5;
            collection$$5 = categorypreference.categoryNames;
            if (collection$$5 == null) {
                parcel$$89.writeInt(-1);
            } else {
                parcel$$89.writeInt(collection$$5.size());
                for (DealOption aDealOption$$1 : collection$$5) {
                    if (aDealOption$$1 == null) {
                        parcel$$89.writeInt(-1);
                    } else {
                        parcel$$89.writeInt(1);
                        writeCategoryItem(aDealOption$$1, parcel$$89, flags$$11);
                    }
                }
            }
        }
        // These four strings must stay in the order fetchState, title, loadState, displayName to
        // match the reader.
        parcel$$89.writeString(categorypreference.fetchState);
        parcel$$89.writeString(categorypreference.title);
        parcel$$89.writeString(categorypreference.loadState);
        parcel$$89.writeString(categorypreference.displayName);
        if (categorypreference.parent == null) {
            parcel$$89.writeInt(-1);
        } else {
            parcel$$89.writeInt(1);
            writePreferenceStore(categorypreference.parent, parcel$$89, flags$$11);
        }
        if (categorypreference.searchPagination == null) {
            parcel$$89.writeInt(-1);
        } else {
            parcel$$89.writeInt(1);
            writeRangeLimits(categorypreference.searchPagination, parcel$$89, flags$$11);
        }
        if (categorypreference.deals == null) {
            parcel$$89.writeInt(-1);
        } else {
            parcel$$89.writeInt(categorypreference.deals.size());
            for (DealListModel aDealListModel$$5 : categorypreference.deals) {
                if (aDealListModel$$5 == null) {
                    parcel$$89.writeInt(-1);
                } else {
                    parcel$$89.writeInt(1);
                    writeDealPreference(aDealListModel$$5, parcel$$89, flags$$11);
                }
            }
        }
        // A nested category recurses into this method with the same layout.
        if (categorypreference.category == null) {
            parcel$$89.writeInt(-1);
        } else {
            parcel$$89.writeInt(1);
            writeCategoryPreference(categorypreference.category, parcel$$89, flags$$11);
        }
        if (categorypreference.location == null) {
            parcel$$89.writeInt(-1);
        } else {
            parcel$$89.writeInt(1);
            writeLocationPreference(categorypreference.location, parcel$$89, flags$$11);
        }
    }

    /**
     * Writes title, then fetchState with no marker, then checked as a marker plus 1 or 0, or as -1
     * alone when checked is null.
     */
    private void writeCategoryItem(DealOption categoryitem, android.os.Parcel parcel$$96, int flags$$12) {
        Boolean mIsChecked$$3;
        int mFetchState$$8;
        String mTitle$$8;
        mTitle$$8 = categoryitem.title;
        parcel$$96.writeString(mTitle$$8);
        mFetchState$$8 = categoryitem.fetchState;
        parcel$$96.writeInt(mFetchState$$8);
        mIsChecked$$3 = categoryitem.checked;
        if (mIsChecked$$3 == null) {
            parcel$$96.writeInt(-1);
        } else {
            parcel$$96.writeInt(1);
            parcel$$96.writeInt(categoryitem.checked ? 1 : 0);
        }
    }

    /**
     * selectedSP is the only nullable value here. The string, the boolean int and the raw count
     * follow it in the order readLocationPreference expects.
     */
    private void writeLocationPreference(DealExtra locationpreference, android.os.Parcel parcel$$99, int flags$$15) {
        Integer selectedSP$$3;
        String selectedLocation$$3;
        boolean spfilterApplied$$3;
        selectedSP$$3 = locationpreference.selectedSP;
        if (selectedSP$$3 == null) {
            parcel$$99.writeInt(-1);
        } else {
            parcel$$99.writeInt(1);
            parcel$$99.writeInt(locationpreference.selectedSP);
        }
        selectedLocation$$3 = locationpreference.selectedLocation;
        parcel$$99.writeString(selectedLocation$$3);
        spfilterApplied$$3 = locationpreference.spfilterApplied;
        parcel$$99.writeInt(spfilterApplied$$3 ? 1 : 0);
        // dealSpInfoCount is a primitive int written with no marker, so every value it holds reads
        // back unchanged.
        parcel$$99.writeInt(locationpreference.dealSpInfoCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public UserPreferencesStoreObject getParcel() {
        return userPreferencesStoreObject$$0;
    }

    /**
     * Connects Android's unparceling to the Parcel constructor and creates arrays of this wrapper
     * type.
     */
    public static final class ParcelCreator implements Parcelable.Creator<UserPreferencesStoreObject$$Parcelable> {
        @Override
        public UserPreferencesStoreObject$$Parcelable createFromParcel(Parcel p) {
            return new UserPreferencesStoreObject$$Parcelable(p);
        }

        @Override
        public UserPreferencesStoreObject$$Parcelable[] newArray(int s) {
            return new UserPreferencesStoreObject$$Parcelable[s];
        }
    }
}
