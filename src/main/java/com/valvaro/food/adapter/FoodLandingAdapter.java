/*
 * Feeds a RecyclerView with a mixed food landing list. Each listing item's type string is mapped
 * to a numeric view type, and that number picks both the layout and holder created and the data
 * subclass the item is cast to when bound. Holders built with the adapter itself get access to its
 * public PublishSubjects, all created once in the constructor, and to its helpers for image
 * loading, holder lookup and analytics. The RecyclerView, activity and collection/toggle streams
 * are supplied through setters after construction, and binding passes whatever those fields hold
 * at that moment. Kitchen selection by order source and click and location tracking are also
 * routed through this adapter.
 */
package com.valvaro.food.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.analytics.SmartTriggerEvent;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Glide.GlideTransformation;
import com.zalreto.utilities.Glide.ImageTransformation;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.valvaro.food.R;
import com.valvaro.food.activity.LocationController;
import com.valvaro.food.adapters.viewholders.FoodBannerViewHolder;
import com.valvaro.food.adapter.holders.AdjustableKitchenViewHolder;
import com.valvaro.food.adapter.holders.CollectionGridViewHolder;
import com.valvaro.food.adapter.holders.EmptyViewHolder;
import com.valvaro.food.adapter.holders.KitchenViewHolder;
import com.valvaro.food.adapter.holders.OrderStatusViewHolder;
import com.valvaro.food.adapter.holders.PlaceholderViewHolder;
import com.valvaro.food.adapter.holders.ResizableItemViewHolder;
import com.valvaro.food.adapter.holders.RestaurantCardViewHolder;
import com.valvaro.food.adapter.holders.RestaurantCardViewHolder2;
import com.valvaro.food.adapter.holders.RestaurantViewHolder;
import com.valvaro.food.adapter.holders.RestaurantViewHolder2;
import com.valvaro.food.adapter.holders.RestaurantViewHolder4;
import com.valvaro.food.adapter.holders.SwiggyFoodpandaCardViewHolder;
import com.valvaro.food.data.FoodCollectionData;
import com.valvaro.food.data.FoodRestaurantListingData;
import com.valvaro.food.utils.SlideAnimationHelper;

import java.util.Arrays;
import java.util.List;

/**
 * The item list is kept by reference and never copied here, so whoever changes that list must also
 * notify this adapter.
 */
public class FoodLandingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Tag passed to Logger when onCreateViewHolder meets a view type it does not know.
     */
    private static final String TAG = FoodLandingAdapter.class.getName();
    /**
     * HAS_OFFER and NO_OFFER fill the offer part of desc1 in trackRestaurantCard; which one is
     * used depends only on whether the type argument is empty.
     */
    private static final String HAS_OFFER = "has_offer";
    private static final String NO_OFFER = "no_offer";
    public final String NO_VENDOR = "no_vendor";
    public final String EXPANDED_NON_CLICKABLE = "expanded_non_clickable";
    /**
     * Same list instance that getItems returns; getItemViewType and onBindViewHolder index into it
     * directly.
     */
    private final List<FoodRestaurantListingData.RestaurantListingItem> items;
    private LayoutInflater inflater;
    private LocationController activity;
    /**
     * Both positions start at -1 to mean no position; nothing in this class assigns them
     * afterwards.
     */
    public int selectedPosition = -1;
    public int expandedPosition = -1;
    /**
     * Null until setRecyclerView is called; findViewHolder dereferences it.
     */
    private RecyclerView recyclerView;
    public Context context;
    private String sourceScreen;
    public SlideAnimationHelper swipeAnimator;
    /**
     * Shared with every collection grid through bindGrid and unsubscribed as a whole by
     * cancelRequests.
     */
    public rx.subscriptions.CompositeSubscription requestSubscriptions;
    /**
     * These PublishSubjects do not replay, so an observer that subscribes after an emission never
     * sees it; subscribe before the list is shown or a kitchen is selected.
     */
    public rx.subjects.PublishSubject<android.support.v4.util.Pair<FoodRestaurantListingData.NormalRestaurantTypeItem.Data, FoodRestaurantListingData.NormalRestaurantTypeItem.Data.ServicableVendors>> normalRestaurantSubject;
    public rx.subjects.PublishSubject<android.support.v4.util.Pair<FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data, FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors>> animatedRestaurantSubject;
    public rx.subjects.PublishSubject<FoodRestaurantListingData.KitchenTypeItem.Data> kitchenSubject;
    public rx.subjects.PublishSubject<FoodRestaurantListingData.AdjustableKitchenTypeItem> adjustableKitchenSubject;
    public rx.subjects.PublishSubject<FoodRestaurantListingData.ResizableKitchenItemType.ResizableKitchenItem> resizableKitchenSubject;
    public rx.subjects.PublishSubject<android.support.v4.util.Pair<FoodRestaurantListingData.NormalRestaurantTypeItem.Data, Integer>> normalRestaurantClicks;
    public rx.subjects.PublishSubject<android.support.v4.util.Pair<FoodRestaurantListingData.NormalRestaurantTypeItem.Data, Integer>> normalFavouriteClicks;
    public rx.subjects.PublishSubject<android.support.v4.util.Pair<FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data, Integer>> animatedFavouriteClicks;
    public rx.subjects.PublishSubject<android.support.v4.util.Pair<FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data, Integer>> swiggyZomatoCardClicks;
    public rx.subjects.PublishSubject<Boolean> orderStatusRefreshStream;
    /**
     * Both streams stay null until their setters run, and bindCollectionGrid hands on whatever
     * value they hold at bind time.
     */
    private rx.subjects.PublishSubject<FoodCollectionData> collectionStream;
    private rx.subjects.PublishSubject<Boolean> toggleStream;
    public boolean isExpanded;
    public rx.subjects.PublishSubject<android.support.v4.util.Pair<FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data, Integer>> swiggyFoodpandaCardClicks;
    public rx.subjects.PublishSubject<android.support.v4.util.Pair<FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data, Integer>> zomatoFoodpandaCardClicks;
    public rx.subjects.PublishSubject<android.support.v4.util.Pair<FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data, Integer>> allVendorsCardClicks;
    /**
     * Each of these four fields is overwritten with the latest holder created for its view type,
     * so when RecyclerView creates several holders of one type only the last one is kept here.
     */
    public RestaurantViewHolder2 zomatoFoodpandaHolder;
    public SwiggyFoodpandaCardViewHolder swiggyFoodpandaHolder;
    public RestaurantCardViewHolder2 swiggyZomatoHolder;
    public RestaurantViewHolder allVendorsHolder;
    /**
     * Only read by trackRestaurantCard, where it adds the grid and collection names to desc1 when
     * both are non-empty.
     */
    private FoodRestaurantListingData.CollectionGrid.CollectionItem selectedCollection;

    /**
     * All subjects and the subscription container are created here, so they are non-null for the
     * adapter's whole life; the RecyclerView, activity and streams come later through setters.
     */
    public FoodLandingAdapter(Context context, List<FoodRestaurantListingData.RestaurantListingItem> items, String sourceScreen) {
        this.context = context;
        this.sourceScreen = sourceScreen;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.requestSubscriptions = new rx.subscriptions.CompositeSubscription();
        this.normalRestaurantSubject = rx.subjects.PublishSubject.create();
        this.animatedRestaurantSubject = rx.subjects.PublishSubject.create();
        this.kitchenSubject = rx.subjects.PublishSubject.create();
        this.adjustableKitchenSubject = rx.subjects.PublishSubject.create();
        this.resizableKitchenSubject = rx.subjects.PublishSubject.create();
        this.normalRestaurantClicks = rx.subjects.PublishSubject.create();
        this.normalFavouriteClicks = rx.subjects.PublishSubject.create();
        this.animatedFavouriteClicks = rx.subjects.PublishSubject.create();
        this.swiggyZomatoCardClicks = rx.subjects.PublishSubject.create();
        this.orderStatusRefreshStream = rx.subjects.PublishSubject.create();
        this.swiggyFoodpandaCardClicks = rx.subjects.PublishSubject.create();
        this.zomatoFoodpandaCardClicks = rx.subjects.PublishSubject.create();
        this.allVendorsCardClicks = rx.subjects.PublishSubject.create();
    }

    /**
     * The slide animator needs both this adapter and the RecyclerView, so it can only be built
     * here; swipeAnimator stays null until this is called.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.swipeAnimator = new SlideAnimationHelper(this, recyclerView);
    }


    /**
     * Builds the holder for a view type from getItemViewType. The numbers must match that mapping;
     * any number not listed, including -1 for unknown or blank types, falls to the default branch.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        switch (viewType) {
            case 1:
                // View types 1 and 16 share the banner layout and holder class; they differ only
                // at bind time, where 1 gets explore offers and 16 gets ad offers. These two
                // inflate from the parent's context, not the cached inflater.
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tz_food_banner_view, parent, false);
                holder = new FoodBannerViewHolder(v);
                break;
            case 2:
                View v2 = this.inflater.inflate(R.layout.tz_food_restaurant_listing_freshmenu, parent, false);
                holder = new KitchenViewHolder(v2, this);
                break;
            case 3:
                View v3 = this.inflater.inflate(R.layout.tz_food_resizable_parent_layout, parent, false);
                holder = new ResizableItemViewHolder(v3);
                break;
            case 4:
                View v4 = this.inflater.inflate(R.layout.tz_food_restaurant_listing_individual_item_normal_type, parent, false);
                holder = new RestaurantViewHolder4(v4, this);
                break;
            case 5:
                View v5 = inflater.inflate(R.layout.tz_food_res_anim_view_swiggy_zomato, parent, false);
                // The new holder is also stored in swiggyZomatoHolder, replacing any earlier one
                // of this type.
                swiggyZomatoHolder = new RestaurantCardViewHolder2(v5, this);
                holder = swiggyZomatoHolder;
                break;
            case 6:
                View v6 = inflater.inflate(R.layout.tz_food_res_anim_view_swiggy_foodpanda, parent, false);
                swiggyFoodpandaHolder = new SwiggyFoodpandaCardViewHolder(v6, this);
                holder = swiggyFoodpandaHolder;
                break;
            case 7:
                View v7 = inflater.inflate(R.layout.tz_food_res_anim_view_zomato_foodpanda, parent, false);
                zomatoFoodpandaHolder = new RestaurantViewHolder2(v7, this);
                holder = zomatoFoodpandaHolder;
                break;
            case 8:
                View v8 = inflater.inflate(R.layout.tz_food_res_anim_view_swiggy_zomato_foodpanda, parent, false);
                allVendorsHolder = new RestaurantViewHolder(v8, this);
                holder = allVendorsHolder;
                break;
            case 9:
                View v9 = inflater.inflate(R.layout.tz_food_rest_footer_progress_bar, parent, false);
                holder = new EmptyViewHolder(v9);
                break;
            case 10:
                View v10 = inflater.inflate(R.layout.tz_food_collections_layout, parent, false);
                // View types 10, 11 and 12 inflate the same layout, so the view type is handed to
                // the holder as the only thing that tells these grid styles apart.
                holder = new CollectionGridViewHolder(v10, viewType);
                break;
            case 11:
                View v11 = inflater.inflate(R.layout.tz_food_collections_layout, parent, false);
                holder = new CollectionGridViewHolder(v11, viewType);
                break;
            case 12:
                View v12 = inflater.inflate(R.layout.tz_food_collections_layout, parent, false);
                holder = new CollectionGridViewHolder(v12, viewType);
                break;
            case 13:
                // The carousel style of collection uses its own layout but the same holder class
                // as the grids.
                View v13 = inflater.inflate(R.layout.tz_food_collections_carousel_layout, parent, false);
                holder = new CollectionGridViewHolder(v13, viewType);
                break;
            case 14:
                View v14 = this.inflater.inflate(R.layout.tz_food_order_status, parent, false);
                holder = new OrderStatusViewHolder(v14, this);
                break;
            case 15:
                View v15 = this.inflater.inflate(R.layout.tz_food_adjustable_kitchen_layout, parent, false);
                holder = new AdjustableKitchenViewHolder(v15, this);
                break;
            case 16:
                View v16 = LayoutInflater.from(parent.getContext()).inflate(R.layout.tz_food_banner_view, parent, false);
                holder = new FoodBannerViewHolder(v16);
                break;
            case 17:
                View v17 = inflater.inflate(R.layout.tz_food_single_restaurant_view, parent, false);
                holder = new RestaurantCardViewHolder(v17, this);
                break;
            default:
                // Unknown view types still get a holder, an empty view, so the list does not
                // crash; the bad number is logged through Logger with the exception.
                View v404 = this.inflater.inflate(R.layout.tz_food_restaurant_empty_view, parent, false);
                Logger.logException(TAG, "Invalid View Type", new Exception("Incorrect view-type in Food landing" + viewType));
                holder = new PlaceholderViewHolder(v404);
                break;
        }
        return holder;
    }

    /**
     * Maps an item's type string to a view number. Java's switch on a String is case-sensitive, so
     * "KITCHEN" gives 2 while "kitchen" gives -1. A position past the end, a null item, a blank
     * type or an unlisted type all give -1.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType;
        // The size check lets this method be called for any position without going out of range;
        // it answers -1 instead.
        if (position < items.size() && items.get(position) != null) {
            if (StringUtils.isBlank(items.get(position).type)) {
                viewType = -1;
            } else {
                switch (items.get(position).type) {
                    case "carousel":
                        viewType = 1;
                        break;
                    case "KITCHEN":
                        viewType = 2;
                        break;
                    case "KITCHEN_CAROUSEL":
                        viewType = 3;
                        break;
                    case "RESTAURANT":
                        viewType = 4;
                        break;
                    case "SWIGGY_AND_ZOMATO_ONLY":
                        viewType = 5;
                        break;
                    case "SWIGGY_AND_FOODPANDA_ONLY":
                        viewType = 6;
                        break;
                    case "ZOMATO_AND_FOODPANDA_ONLY":
                        viewType = 7;
                        break;
                    case "SWIGGY_ZOMATO_FOODPANDA":
                        viewType = 8;
                        break;
                    case "loader":
                        viewType = 9;
                        break;
                    case "COLLECTION_3_AND_VIEW_MORE":
                        viewType = 10;
                        break;
                    case "COLLECTION_4_AND_VIEW_MORE":
                        viewType = 11;
                        break;
                    case "COLLECTION_4_AND_4":
                        viewType = 12;
                        break;
                    case "COLLECTION_CAROUSEL":
                        viewType = 13;
                        break;
                    case "ORDER_STATUS":
                        viewType = 14;
                        break;
                    case "ADJUSTABLE_KITCHEN":
                        viewType = 15;
                        break;
                    case "dfp_carousel":
                        viewType = 16;
                        break;
                    case "SINGLE_RESTAURANT":
                        viewType = 17;
                        break;
                    default:
                        viewType = -1;
                        break;
                }
            }
        } else {
            viewType = -1;
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        // Returns 0 whenever StringUtils.isEmptyList reports the list as empty, and the list's
        // size otherwise.
        return StringUtils.isEmptyList(items) ? 0 : items.size();
    }


    /**
     * Casts the item to the subclass its view type implies and hands it to the matching holder.
     * The type string must agree with the item's class; for example, a "KITCHEN" item that is not
     * a KitchenTypeItem throws ClassCastException here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Fetched before the switch even though loader and unknown types never use it, so the
        // position must be inside the list.
        FoodRestaurantListingData.RestaurantListingItem item = items.get(position);
        switch (getItemViewType(position)) {
            case 9:
                // This is a loader item. It does not have any other extra data.
                break;
            case 1:
                bindCarousel(holder, position, ((FoodRestaurantListingData.CarouselTypeItem) item).data);
                break;
            case 2:
                KitchenViewHolder tempKitchenViewHolder = (KitchenViewHolder) holder;
                FoodRestaurantListingData.KitchenTypeItem kitchenItem = (FoodRestaurantListingData.KitchenTypeItem) item;
                tempKitchenViewHolder.bind(holder, position, kitchenItem.data);
                break;
            case 3:
                FoodRestaurantListingData.ResizableKitchenItemType resizableType = (FoodRestaurantListingData.ResizableKitchenItemType) item;
                // activity may still be null here if setActivity was not called before binding.
                bindResizableKitchen(holder, position, resizableType.data, activity);
                break;
            case 4:
                RestaurantViewHolder4 restaurantViewHolder4 = (RestaurantViewHolder4) holder;
                FoodRestaurantListingData.NormalRestaurantTypeItem restaurantTypeItem = (FoodRestaurantListingData.NormalRestaurantTypeItem) item;
                restaurantViewHolder4.bind(holder, position, restaurantTypeItem);
                break;
            case 5:
                FoodRestaurantListingData.AnimatedRestaurantTypeItem animItem = (FoodRestaurantListingData.AnimatedRestaurantTypeItem) item;
                RestaurantCardViewHolder2 animZomatoSwiggyVH = (RestaurantCardViewHolder2) holder;
                animZomatoSwiggyVH.bind(holder, position, animItem);
                break;
            case 6:
                FoodRestaurantListingData.AnimatedRestaurantTypeItem animItems = (FoodRestaurantListingData.AnimatedRestaurantTypeItem) item;
                SwiggyFoodpandaCardViewHolder animSwiggyFoodpandaVH = (SwiggyFoodpandaCardViewHolder) holder;
                animSwiggyFoodpandaVH.bind(holder, position, animItems);
                break;
            case 7:
                FoodRestaurantListingData.AnimatedRestaurantTypeItem animZomatoItem = (FoodRestaurantListingData.AnimatedRestaurantTypeItem) item;
                RestaurantViewHolder2 animZomatoFoodpandaVH = (RestaurantViewHolder2) holder;
                animZomatoFoodpandaVH.bind(holder, position, animZomatoItem);
                break;
            case 8:
                FoodRestaurantListingData.AnimatedRestaurantTypeItem allThree = (FoodRestaurantListingData.AnimatedRestaurantTypeItem) item;
                RestaurantViewHolder allThreeHolder = (RestaurantViewHolder) holder;
                allThreeHolder.bind(holder, position, allThree);
                break;
            case 10:
                FoodRestaurantListingData.CollectionGrid collectionItem1 = (FoodRestaurantListingData.CollectionGrid) item;
                // Cases 10 to 13 all go through bindCollectionGrid; the grid style was already
                // fixed when the holder was created.
                bindCollectionGrid(holder, position, collectionItem1, activity);
                break;
            case 11:
                FoodRestaurantListingData.CollectionGrid collectionItem2 = (FoodRestaurantListingData.CollectionGrid) item;
                bindCollectionGrid(holder, position, collectionItem2, activity);

                break;
            case 12:
                FoodRestaurantListingData.CollectionGrid collectionItem3 = (FoodRestaurantListingData.CollectionGrid) item;
                bindCollectionGrid(holder, position, collectionItem3, activity);

                break;
            case 13:
                FoodRestaurantListingData.CollectionGrid collectionItemCarousel = (FoodRestaurantListingData.CollectionGrid) item;
                bindCollectionGrid(holder, position, collectionItemCarousel, activity);
                break;
            case 14:
                OrderStatusViewHolder vh = (OrderStatusViewHolder) holder;
                vh.bind((FoodRestaurantListingData.OrderStatusListingItem) item);
                break;
            case 15:
                // Adjustable kitchens are bound with their data only, with no position or stream.
                bindAdjustableKitchen(holder, ((FoodRestaurantListingData.AdjustableKitchenItemList) item).data);
                break;
            case 16:
                // This overload, chosen by its argument types, sets ad offers rather than explore
                // offers.
                bindCarousel(holder, ((FoodRestaurantListingData.DfpCarouselTypeItem) item).data);
                break;
            case 17:
                RestaurantCardViewHolder singleRestaurantVH = (RestaurantCardViewHolder) holder;
                singleRestaurantVH.bind(holder, position, (FoodRestaurantListingData.AnimatedRestaurantTypeItem) item);
            default:
                break;
        }
    }

    /**
     * Passes the current collection and toggle streams, activity and shared subscription container
     * to the grid holder; any of the first three may be null if their setters have not run.
     */
    private void bindCollectionGrid(RecyclerView.ViewHolder holder, int position, FoodRestaurantListingData.CollectionGrid collectionGrid, LocationController activity) {
        CollectionGridViewHolder tempCollectionGrid = (CollectionGridViewHolder) holder;
        tempCollectionGrid.bindGrid(collectionGrid, collectionStream, toggleStream, activity, requestSubscriptions);
    }


    /**
     * Casts to the adjustable kitchen holder and forwards only the data object.
     */
    private void bindAdjustableKitchen(RecyclerView.ViewHolder holder, FoodRestaurantListingData.AdjustableKitchenItemList.Data data) {
        AdjustableKitchenViewHolder resizableHolder = (AdjustableKitchenViewHolder) holder;
        resizableHolder.bind(data);
    }


    /**
     * The explore offers array is wrapped with Arrays.asList, a fixed-size view backed by the
     * array, before it is passed to the banner holder.
     */
    private void bindCarousel(final RecyclerView.ViewHolder holder, final int position, final FoodRestaurantListingData.CarouselTypeItem.Data bannerData) {
        ((FoodBannerViewHolder) holder).setOffers(Arrays.asList(bannerData.exploreOffers));
    }

    /**
     * Banner holder for view type 16; ad offers are passed as they are.
     */
    private void bindCarousel(final RecyclerView.ViewHolder holder, final FoodRestaurantListingData.DfpCarouselTypeItem.Data data) {
        ((FoodBannerViewHolder) holder).setAdOffers(data.adExploreOffers);
    }

    /**
     * Looks up the screen width in pixels from the holder's own context, for example 1080 on a
     * 1080-pixel-wide display, and passes it with the kitchen items, position, resizable kitchen
     * subject and activity.
     */
    private void bindResizableKitchen(final RecyclerView.ViewHolder holder, final int position, final FoodRestaurantListingData.ResizableKitchenItemType.Data resizableKitchenItemData, final LocationController activity) {
        ResizableItemViewHolder resizableViewHolder = (ResizableItemViewHolder) holder;
        DisplayMetrics displayMetrics = resizableViewHolder.itemView.getContext().getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        resizableViewHolder.bindItems(resizableKitchenItemData.kitchenItemsList, widthPixels, position, this.resizableKitchenSubject, activity);
    }

    /**
     * Returns the visible holder at the given position when it matches the listing type, otherwise null.
     */
    public RecyclerView.ViewHolder findViewHolder(String vendorId, int position) {
        // Needs setRecyclerView to have been called. RecyclerView returns null here when no holder
        // is laid out at that adapter position, and the result then stays null.
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder != null) {
            // vendorId must not be null, since a switch on a null String throws. It uses the same
            // strings as view types 5 to 8 and 17. A holder of another class at that position, or
            // any other vendorId, including "RESTAURANT", gives null.
            switch (vendorId) {
                case "SWIGGY_AND_ZOMATO_ONLY":
                    if (!(viewHolder instanceof RestaurantCardViewHolder2))
                        viewHolder = null;
                    break;
                case "SWIGGY_AND_FOODPANDA_ONLY":
                    if (!(viewHolder instanceof SwiggyFoodpandaCardViewHolder))
                        viewHolder = null;
                    break;
                case "ZOMATO_AND_FOODPANDA_ONLY":
                    if (!(viewHolder instanceof RestaurantViewHolder2))
                        viewHolder = null;
                    break;
                case "SWIGGY_ZOMATO_FOODPANDA":
                    if (!(viewHolder instanceof RestaurantViewHolder))
                        viewHolder = null;
                    break;
                case "SINGLE_RESTAURANT":
                    if (!(viewHolder instanceof RestaurantCardViewHolder))
                        viewHolder = null;
                    break;
                default:
                    viewHolder = null;
                    break;

            }
        }
        return viewHolder;

    }

    /**
     * Loads imageUrl into imageView with Glide, using the adapter's context and a restaurant
     * placeholder while loading. When either the context or the view is null it returns without
     * loading anything.
     */
    public void loadImage(ImageView imageView, String imageUrl, boolean isRemovePadding) {
        if (context == null || imageView == null) {
            return;
        }
        try {
            if (isRemovePadding) {
                // The transformations run in the given order: center-crop first, then
                // GlideTransformation (only on this branch), then ImageTransformation with the
                // same arguments on both branches.
                com.bumptech.glide.Glide.with(this.context).load(imageUrl).bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(this.context), new GlideTransformation(this.context), new ImageTransformation(this.context, 10, 2)).placeholder(R.drawable.tz_no_restaurant).into(imageView);
            } else {
                com.bumptech.glide.Glide.with(this.context).load(imageUrl).bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(this.context), new ImageTransformation(this.context, 10, 2)).placeholder(R.drawable.tz_no_restaurant).into(imageView);
            }
        } catch (Exception e) {
            // Any exception raised while setting up the load is printed and swallowed, so callers
            // get no sign that it failed.
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Emits the kitchen whose order source matches; shows a toast when none matches.
     */
    public void selectKitchenBySource(String foodOrderSource) {
        // Emits the first match it finds to kitchenSubject or resizableKitchenSubject. The toast
        // is shown only when the list is non-null and nothing matched; with a null list nothing
        // happens at all.
        boolean found = false;
        if (this.items != null) {
            for (FoodRestaurantListingData.RestaurantListingItem item : this.items) {
                // item.type must be non-null here. Unlike getItemViewType, this comparison ignores
                // case, and the item must also be the matching subclass before it is cast.
                if (item.type.equalsIgnoreCase("KITCHEN") && (item instanceof FoodRestaurantListingData.KitchenTypeItem)) {
                    FoodRestaurantListingData.KitchenTypeItem i = (FoodRestaurantListingData.KitchenTypeItem) item;
                    if (i.data.foodOrderSource.equalsIgnoreCase(foodOrderSource)) {
                        this.kitchenSubject.onNext(i.data);
                        found = true;
                        // This break leaves the outer loop, so scanning ends at the first matching
                        // kitchen.
                        break;
                    }
                } else if (item.type.equalsIgnoreCase("KITCHEN_CAROUSEL") && (item instanceof FoodRestaurantListingData.ResizableKitchenItemType)) {
                    // Compares each item in the carousel's kitchen list, ignoring case. Every
                    // item's foodOrderSource must be non-null or the comparison throws.
                    for (FoodRestaurantListingData.ResizableKitchenItemType.ResizableKitchenItem resizableKitchenItemType : ((FoodRestaurantListingData.ResizableKitchenItemType) item).data.kitchenItemsList) {
                        if (resizableKitchenItemType.foodOrderSource.equalsIgnoreCase(foodOrderSource)) {
                            this.resizableKitchenSubject.onNext(resizableKitchenItemType);
                            found = true;
                            // This break leaves only the loop over the carousel's items; the outer
                            // loop goes on, so a later list item can still match and emit again.
                            break;
                        }
                    }
                }
            }

            // found is the only signal of a match, so the toast appears exactly when neither
            // branch emitted anything.
            if (!found) {
                ZalretoApplication.getInstance().showToast(R.string.tz_page_failed);
            }
        }

    }

    /**
     * Unsubscribes every request added to the shared container, including those passed to
     * collection grids at bind time.
     */
    public void cancelRequests() {
        NetworkModule.unsubscribe(this.requestSubscriptions);
    }

    /**
     * Stored and passed to the resizable kitchen and collection grid binders, and read by
     * logLocation; holders already bound keep the value they were given.
     */
    public void setActivity(LocationController activity) {
        this.activity = activity;
    }

    /**
     * Takes effect for grids bound after this call, since bindCollectionGrid reads the field each
     * time.
     */
    public void setCollectionStream(rx.subjects.PublishSubject<FoodCollectionData> collectionStream) {
        this.collectionStream = collectionStream;
    }

    public void setToggleStream(rx.subjects.PublishSubject<Boolean> toggleStream) {
        this.toggleStream = toggleStream;
    }

    /**
     * Changing this changes the desc1 format of every restaurant card event sent afterwards.
     */
    public void setSelectedCollection(FoodRestaurantListingData.CollectionGrid.CollectionItem selectedCollection) {
        this.selectedCollection = selectedCollection;
    }

    public List<FoodRestaurantListingData.RestaurantListingItem> getItems() {
        return this.items;
    }

    /**
     * Sends a basic food click event for the landing screen, with the kitchen name as desc3 and
     * the event description taken from a string resource.
     */
    public void trackKitchenClick(String kitchenName) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(this.context);
        eventBuilder.setEventCategory("food").setScreen("food_landing_screen").setDesc3(kitchenName).setEventDescFromResource(R.string.tz_food_kitchen_clicked);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    /**
     * Same as trackExpandedRestaurantCard except for the collapsed-state resource; both use the
     * see-providers text as the status.
     */
    public void trackCollapsedRestaurantCard(int entityType, Context context, int position, int bucketIndex, String kitchenName, String type, String entityName) {
        String status = context.getString(R.string.tz_food_see_providers);
        String CollapseState = context.getString(R.string.tz_food_collapsed);
        this.trackRestaurantCard(entityType, context, status, CollapseState, position, bucketIndex, kitchenName, type, entityName);
    }

    public void trackExpandedRestaurantCard(int entityType, Context context, int position, int bucketIndex, String kitchenName, String type, String entityName) {
        String status = context.getString(R.string.tz_food_see_providers);
        String CollapseState = context.getString(R.string.tz_food_expanded);
        this.trackRestaurantCard(entityType, context, status, CollapseState, position, bucketIndex, kitchenName, type, entityName);
    }

    /**
     * Builds desc2 as the collapsed state, a dash and the position. desc1 joins entity type,
     * bucket index, kitchen name, optional grid and collection names, offer state and entity name
     * with dashes. Example: entityType 2, bucketIndex 0, kitchen "K", type "x", empty entityName
     * and no selected collection give "2-0-K-has_offer-null".
     */
    public void trackRestaurantCard(int entityType, Context context, String status, String collapsedState, int position, int bucketIndex, String kitchenName, String type, String entityName) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(context);
        String offerState;
        eventBuilder.setEventCategory("food").setScreen("food_landing_screen").setDesc2(collapsedState + "-" + position).setContent(this.sourceScreen).setDesc3(status).setEventDescFromResource(R.string.tz_food_restaurant_card_clicked);
        // An empty name becomes null, and string concatenation turns a null into the text "null",
        // so desc1 always has an entity name part.
        if (TextUtils.isEmpty(entityName)) {
            entityName = null;
        }
        if (!TextUtils.isEmpty(type)) {
            offerState = HAS_OFFER;
        } else {
            offerState = NO_OFFER;
        }

        // The collection is added only when both its grid name and name are non-empty; with a
        // collection whose grid name is "G" and name "N", the example gives
        // "2-0-K-G-N-has_offer-null".
        if (this.selectedCollection != null && !TextUtils.isEmpty(this.selectedCollection.gridName) && !TextUtils.isEmpty(this.selectedCollection.name)) {
            eventBuilder.setDesc1(entityType + "-" + bucketIndex + "-" + kitchenName + "-" + this.selectedCollection.gridName + "-" + this.selectedCollection.name + "-" + offerState + "-" + entityName);
        } else {
            eventBuilder.setDesc1(entityType + "-" + bucketIndex + "-" + kitchenName + "-" + offerState + "-" + entityName);
        }

        ClickEvents.sendBasicClick(eventBuilder);
    }


    /**
     * Sends the current latitude and longitude under the given tag, but only when an activity is
     * set and it reports a non-null location; otherwise nothing is sent.
     */
    public void logLocation(String tag) {
        if (this.activity != null && this.activity.getCurrentLocation() != null) {
            double latitude = this.activity.getCurrentLocation().lat;
            double longitude = this.activity.getCurrentLocation().lon;
            SmartTriggerEvent.newBuilder(tag, 1).put("latitude", latitude).put("longitude", longitude).build().send();
        }

    }
}
