/*
 * Displays a deal list as a RecyclerView: every entry of dealList.data becomes one card, and a
 * list of more than four deals gets one extra trailing "view all" card. Subclasses supply the deal
 * card layout through createItemView. onBindViewHolder fills each deal card from its
 * DealGenericList entry. It also subscribes throttled clicks to ItemClickAction or
 * ViewAllClickAction and keeps each subscription in one CompositeSubscription. Those click actions
 * read the linkHandler and both tracking badges from this adapter. Call setTrackingEvents before
 * any click arrives, because the actions dereference those badges without null checks.
 */
package com.valvaro.deals_v2.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.AnyRes;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.deals.res.R.attr;
import app.deals.res.R.id;
import com.zalreto.ZalretoApplication;
import com.zalreto.ThemeUtils;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.TextView;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.valvaro.deals_v2.adapter.holder.OfferViewHolder;
import com.valvaro.deals_v2.callbacks.StringCallback;
import com.valvaro.deals_v2.model.DealBadge;
import com.valvaro.deals_v2.model.DealGenericList;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import java.util.concurrent.TimeUnit;

import static app.deals.res.R.id.activate_deal_text;
import static app.deals.res.R.id.desc_text;
import static app.deals.res.R.id.img;
import static app.deals.res.R.id.price_actual_text;
import static app.deals.res.R.id.price_save_text;
import static app.deals.res.R.id.price_selling_text;
import static app.deals.res.R.id.title_text;
import static app.deals.res.R.id.view_all_layout;
import static app.deals.res.R.layout.tz_deals_view_all_layout;
import static app.deals.res.R.string.tz_rupees_unicode;

/**
 * Abstract base for the similar-deal adapters; it is package-visible state shared with the click
 * action classes in this package.
 */
public abstract class DealListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
  /**
   * View types: positions inside data map to TYPE_DEAL, or to TYPE_SIMILAR when layoutType is 4,
   * and the single position past the end maps to TYPE_VIEW_ALL.
   */
  protected final int TYPE_DEAL = 1, TYPE_VIEW_ALL = 2, TYPE_SIMILAR = 3;

  protected Context context;
  protected LayoutInflater inflater = null;
  protected DealGenericList dealList;
  /**
   * Collects every click subscription made in onBindViewHolder so they can be released together.
   */
  protected CompositeSubscription subscriptions;
  /**
   * One badge shared by all rows; ItemClickAction overwrites its primaryText and tertiaryText on
   * each click, so it holds the last clicked deal's values.
   */
  protected  DealBadge dealClickEvent;
  /**
   * Used by the view-all card; its footerText is appended as the src query value of the further
   * link.
   */
  protected DealBadge furtherLinkEvent;
  protected String title;
  /**
   * When non-null, clicks hand the link to this callback instead of routing it through
   * DeepLinkRouter.
   */
  StringCallback linkHandler;

  public DealListAdapter2(Context context, DealGenericList dealGenericList)
  {
    this.context = context;
    this.dealList = dealGenericList;
    // Fetched once here and reused for the view-all card and for subclasses' createItemView.
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    subscriptions = new CompositeSubscription();
  }

  /**
   * The first argument becomes furtherLinkEvent, used by the view-all card, and the second becomes
   * dealClickEvent, used by deal cards.
   */
  public void setTrackingEvents(DealBadge dealBannerClickEvent, DealBadge dealClickEvent)
  {
    this.furtherLinkEvent = dealBannerClickEvent;
    this.dealClickEvent = dealClickEvent;
  }

  public void setLinkHandler(StringCallback linkHandler)
  {
    this.linkHandler = linkHandler;
  }

  @Override
  public int getItemViewType(int position)
  {
    // Example: with 6 deals, positions 0 to 5 give TYPE_DEAL, or TYPE_SIMILAR when layoutType is
    // 4, and position 6 gives TYPE_VIEW_ALL.
    return position < dealList.data.length ? (dealList.layoutType == 4 ? TYPE_SIMILAR : TYPE_DEAL) : TYPE_VIEW_ALL;
  }

  /**
   * A null list or null data gives 0 rows. With 4 deals there are 4 rows and no view-all card;
   * with 5 deals there are 6 rows, and position 5 is the view-all card.
   */
  @Override
  public int getItemCount()
  {
    // More than four deals get one extra slot for the view-all card.
    return dealList != null && dealList.data != null ? (dealList.data.length <= 4 ? dealList.data.length : dealList.data.length + 1) : 0;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    RecyclerView.ViewHolder holder;
    // Deal and similar rows share the subclass layout but get different holder classes; every
    // other type inflates the common view-all layout.
    if (viewType == TYPE_DEAL) {
      View view = createItemView(parent);
      holder = new DealViewHolder(view);
    } else if (viewType == TYPE_SIMILAR) {
      View view = createItemView(parent);
      holder = new OfferViewHolder(view);
    } else {
      View view = inflater.inflate(tz_deals_view_all_layout, parent, false);
      holder = new ViewAllViewHolder(view);
    }
    return holder;
  }


  /**
   * The returned layout needs the ids DealViewHolder looks up, because binding writes to those
   * views without null checks.
   */
  public abstract View createItemView(ViewGroup parent);

  @DrawableRes
  protected abstract int getPlaceholderRes();

  /**
   * Tints the icon background and the text with the theme's colorPrimary once, at construction,
   * not on every bind.
   */
  class ViewAllViewHolder extends RecyclerView.ViewHolder
  {

    TextView viewAllText;
    ImageView viewAllIcon;
    ViewGroup container;

    ViewAllViewHolder(View itemView)
    {
      super(itemView);
      container = (ViewGroup) itemView.findViewById(view_all_layout);
      viewAllIcon = (ImageView) itemView.findViewById(id.tz_view_all);
      viewAllText = (TextView) itemView.findViewById(id.view_all);
      applyThemeColor();
    }

    private void applyThemeColor() {
      AppUtils.applyColorFilter(viewAllIcon.getBackground(), ThemeUtils.getThemeAttributeValue(attr.colorPrimary, ZalretoApplication.getInstance().getThemeContext()));
      viewAllText.setTextColor(ThemeUtils.getThemeAttributeValue(attr.colorPrimary, ZalretoApplication.getInstance().getThemeContext()));
    }
  }

  /**
   * Caches the card's child views once per holder; distance is left for subclasses to fill.
   */
  class DealViewHolder extends RecyclerView.ViewHolder
  {
    TextView title, description, sellingPrice, savePrice, actualPrice, distance, activateText, rating,moreStoreOffers;
    ImageView image;
    ViewGroup mainLayout, saveLayout;


    public DealViewHolder(View itemView)
    {
      super(itemView);
      title = (TextView) itemView.findViewById(title_text);
      description = (TextView) itemView.findViewById(desc_text);
      image = (ImageView) itemView.findViewById(img);
      sellingPrice = (TextView) itemView.findViewById(price_selling_text);
      savePrice = (TextView) itemView.findViewById(price_save_text);
      actualPrice = (TextView) itemView.findViewById(price_actual_text);
      saveLayout = (ViewGroup) itemView.findViewById(id.save_layout);
      activateText = (TextView) itemView.findViewById(activate_deal_text);
      mainLayout = (ViewGroup) itemView.findViewById(id.main_layout);
      distance = (TextView) itemView.findViewById(id.distance);
      rating = (TextView) itemView.findViewById(id.rating);
      moreStoreOffers = (TextView) itemView.findViewById(id.more_store_offers);
    }

  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Only deal and view-all rows are bound here; rows of other types pass through this switch
    // unchanged.
    switch (holder.getItemViewType()) {
      case TYPE_DEAL:
        final DealViewHolder dealHolder = (DealViewHolder) holder;
        dealHolder.title.setText(dealList.data[position].title);
        // The activate text starts hidden and is shown only in the no-selling-price branch below;
        // resetting it matters because holders are recycled.
        dealHolder.activateText.setVisibility(View.GONE);
        Glide.with(context).load(dealList.data[position].imageLink).asBitmap()
                .into(dealHolder.image);
        dealHolder.activateText.setVisibility(View.GONE);
        // Replaces the title set above, so the title view ends up showing the store and the deal
        // title moves to the description.
        dealHolder.title.setText(dealList.data[position].store);
        dealHolder.description.setText(dealList.data[position].title);
        // 8 is the value of View.GONE, so an empty rating or offers text hides its view.
        ViewUtils.setTextOrVisibility(dealHolder.rating, dealList.data[position].rating,8);
        ViewUtils.setTextOrVisibility(dealHolder.moreStoreOffers, dealList.data[position].moreOffersText,8);

        // The save block shows only when both dealPrice and its save value exist; appending ""
        // turns save into a string.
        if (dealList.data[position].dealPrice != null && dealList.data[position].dealPrice.save != null) {
          dealHolder.saveLayout.setVisibility(View.VISIBLE);
          dealHolder.savePrice.setText(dealList.data[position].dealPrice.save + "");
        } else {
          dealHolder.saveLayout.setVisibility(View.GONE);
        }

        // With no selling price, the activate text is shown and both prices are hidden, but the
        // actual-price check below runs afterwards. Example: selling null and actual non-null
        // leaves the actual price visible again.
        if (dealList.data[position].dealPrice != null
                && dealList.data[position].dealPrice.selling != null) {
          dealHolder.sellingPrice.setVisibility(View.VISIBLE);
          dealHolder.sellingPrice.setText(context.getResources().getString(tz_rupees_unicode)
                  + dealList.data[position].dealPrice.selling);
        } else {
          dealHolder.activateText.setVisibility(View.VISIBLE);
          dealHolder.sellingPrice.setVisibility(View.GONE);
          dealHolder.actualPrice.setVisibility(View.GONE);
        }
        if (dealList.data[position].dealPrice != null
                && dealList.data[position].dealPrice.actual != null) {
          dealHolder.actualPrice.setVisibility(View.VISIBLE);
          dealHolder.actualPrice.setText(context.getResources().getString(tz_rupees_unicode)
                  + dealList.data[position].dealPrice.actual);
          // ORs the strike-through into the existing paint flags, so the other flags are kept.
          dealHolder.actualPrice
                  .setPaintFlags(dealHolder.actualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
          dealHolder.actualPrice.setVisibility(View.GONE);
        }
        // Keeps only the first click in each 500 ms window, so a double tap opens the deal once;
        // the bound position is captured in the action.
        Subscription subscription = RxView.clicks(dealHolder.mainLayout)
                .throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(ItemClickAction.create(this, position));
        subscriptions.add(subscription);
        break;
      case TYPE_VIEW_ALL:
        ViewAllViewHolder viewAllHolder = (ViewAllViewHolder) holder;
        subscription = RxView.clicks(viewAllHolder.container)
                .throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(ViewAllClickAction.create(this));
        subscriptions.add(subscription);
        break;
    }
  }

  protected void trackDealClick(DealBadge dealClickEvent) {
    ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
    builder.setEventCategory("deal")
            .setEventDescFromResource(dealClickEvent.iconRes).setScreen("screen_deal_list")
            .setContent(dealClickEvent.primaryText).setDesc1(dealClickEvent.secondaryText)
            .setDesc2(dealClickEvent.tertiaryText).setDesc3(dealClickEvent.footerText);
    ClickEvents.sendBasicClick(builder);
  }

  protected DealBadge createTrackingEvent(@AnyRes int iconRes, String title, String desc1, String desc2, String desc3) {
    DealBadge badge = new DealBadge();
    badge.primaryText = title;
    badge.iconRes = iconRes;
    badge.secondaryText = desc1;
    badge.tertiaryText = desc2;
    badge.footerText = desc3;
    return badge;
  }

}
