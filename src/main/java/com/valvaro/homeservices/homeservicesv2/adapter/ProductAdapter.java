/*
 * Drives a RecyclerView of product rows, each showing a name, a price with an optional discount
 * and base price, an on-inspection message, a quantity stepper and a rate-card link. bindProduct
 * fills a row from its ProductModel using the price rule at model.currentIndex. The minus and plus
 * click actions change currentIndex and call back into bindPriceRule to redraw the price and
 * quantity. Row taps and rate-card taps are subscribed into the caller's CompositeSubscription,
 * and rate-card taps emit the product on selectionSubject. Prices are prefixed with the parent
 * model's currency symbol once setParentModel supplies a non-blank one.
 */
package com.valvaro.homeservices.homeservicesv2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.resources.AppResources;
import com.valvaro.homeservices.homeservicesv2.helpers.HomeServicesV2Helper;
import com.valvaro.homeservices.homeservicesv2.mvp.model.ProductModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.ProductsParentModel;

import java.util.ArrayList;

/**
 * Renders a list of products.
 */

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {

  private static final String logTag = ProductAdapter.class.getName();
  /**
   * Package-private so SelectClickAction can emit the tapped product on it.
   */
  rx.subjects.PublishSubject<ProductModel> selectionSubject;
  /**
   * Package-private because the click actions need it for ViewUtils.shakeView.
   */
  Context context;
  private rx.subjects.PublishSubject<Integer> quantitySubject;
  private ArrayList<ProductModel> products;
  private ProductsParentModel parentModel;
  /**
   * Supplied by the caller, which owns its lifetime; every click subscription made here, in
   * binding and in holder creation, is added to it, so unsubscribing it releases them.
   */
  private rx.subscriptions.CompositeSubscription subscriptions;

  /**
   * Decides whether a rule's value counts as empty or zero; such a rule is shown as on-inspection
   * instead of a price.
   */
  private HomeServicesV2Helper priceChecker;

  public ProductAdapter(Context context, rx.subscriptions.CompositeSubscription subscriptions) {
    this.products = new ArrayList<>();
    this.context = context;
    this.subscriptions = subscriptions;
    quantitySubject = rx.subjects.PublishSubject.create();
    selectionSubject = rx.subjects.PublishSubject.create();
    priceChecker = new HomeServicesV2Helper();
  }

  /**
   * Does not call notifyDataSetChanged, so the caller must refresh the list itself after clearing.
   */
  public void clearProducts() {
    if (products != null && products.size() > 0)
      products.clear();
  }

  public void setParentModel(ProductsParentModel model) {
    this.parentModel = model;
  }

  /**
   * Copies the elements into the adapter's own list, so later changes to the passed list do not
   * reach the adapter; passing null makes addAll throw.
   */
  public void setProducts(ArrayList<ProductModel> products) {
    this.products.clear();
    this.products.addAll(products);
    notifyDataSetChanged();
  }

  public rx.subjects.PublishSubject<Integer> getQuantitySubject() {
    return quantitySubject;
  }

  public rx.subjects.PublishSubject<ProductModel> getSelectionSubject() {
    return selectionSubject;
  }

  public ProductViewHolder createProductHolder(ViewGroup parent, int viewType) {
    final View view = LayoutInflater.from(parent.getContext())
        .inflate(AppResources.LayoutResources.tz_home_services_v2_product_list_item, parent, false);
    return new ProductViewHolder(view);
  }

  /**
   * Steps run in order, and later blocks overwrite the price, inspection and quantity state set by
   * earlier ones. showInspection starts false and any block may set it; setSelectedState reads it,
   * so that call must stay after every block that writes it.
   */
  public void bindProduct(final ProductViewHolder holder, final int position) {
    final ProductModel model = products.get(position);
    // Holders are recycled, so the price and discount views are reset first and later steps show
    // only what applies to this product.
    ViewUtils.makeInvisible(holder.priceView);
    ViewUtils.hide(holder.discountContainer, holder.discountView);
    ViewUtils.setTextOrVisibility(holder.nameView, model.productName, View.INVISIBLE);
    holder.showInspection = false;
    // A stepper needs more than one rule and a real range; for example, 3 rules with min 1 and max
    // 5 give true, while a single rule or min = max = 2 gives false.
    holder.showQuantity = StringUtils.isEmptyList(model.priceRules) || model.priceRules.size() <= 1
        || model.maxQuantity <= model.minQuantity ? false : true;
    if (holder.showQuantity) {

      // A blank price makes setPriceText show the on-inspection string, and clearing the discount
      // hides it.
      if (priceChecker.isEmptyOrZero(model.priceRules.get(model.currentIndex).value)) {
        setPriceText(holder.priceView, "");
        setDiscountAndBasePrice(holder, "", "");
        if (!StringUtils.isBlank(model.priceRules.get(model.currentIndex).productOnInspectionMessage)) {
          ViewUtils.setTextOrVisibility(holder.inspectionView,
              model.priceRules.get(model.currentIndex).productOnInspectionMessage, View.GONE);
          holder.showInspection = true;
        } else {
          holder.showInspection = false;
        }
      } else {
        // The quantity text is set only when the rule has a price; on the inspection branch the
        // quantity view keeps whatever it showed before.
        ViewUtils.setTextOrVisibility(holder.quantityView,
            String.valueOf(model.priceRules.get(model.currentIndex).quantity), View.INVISIBLE);
        setPriceText(holder.priceView, model.priceRules.get(model.currentIndex).value);
        setDiscountAndBasePrice(holder, model.priceRules.get(model.currentIndex).discount,
            model.priceRules.get(model.currentIndex).basePrice);
      }

      // The icons match the bound index, so a recycled row at index 0 or at the last rule starts
      // with the matching button disabled.
      if (model.currentIndex == 0) {
        holder.minusButton.setImageResource(AppResources.DrawableResources.tz_food_disabled_minus);
      } else {
        holder.minusButton.setImageResource(AppResources.DrawableResources.tz_subtract_icon);
      }

      if (model.currentIndex == model.priceRules.size() - 1) {
        holder.plusButton.setImageResource(AppResources.DrawableResources.tz_food_disabled_plus);
      } else {
        holder.plusButton.setImageResource(AppResources.DrawableResources.tz_add_icon);
      }

      // Each action captures this model and holder; the clicks are throttled by ViewObservables
      // with an argument of 1L.
      subscriptions.add(
          ViewObservables.throttledClicks(holder.minusButton, 1L).subscribe(DecrementClickAction.create(this, model, holder)));
      subscriptions
          .add(ViewObservables.throttledClicks(holder.plusButton, 1L).subscribe(IncrementClickAction.create(this, model, holder)));
    } else {
      // Without a stepper the container is hidden here, but setSelectedState later applies
      // showQuantity again.
      holder.quantityContainer.setVisibility(View.GONE);
    }

    // A single rule overrides the earlier price display: it shows either that rule's inspection
    // message or its price, then pins the index to 0 and hides the stepper.
    if (model.priceRules.size() == 1) {
      if (!StringUtils.isBlank(model.priceRules.get(0).productOnInspectionMessage)) {
        holder.showInspection = true;
        setPriceText(holder.priceView, "");
        setDiscountAndBasePrice(holder, "", "");
        ViewUtils.setTextOrVisibility(holder.inspectionView, model.priceRules.get(0).productOnInspectionMessage,
            View.GONE);
      } else {
        setPriceText(holder.priceView, model.priceRules.get(model.currentIndex).value);
        setDiscountAndBasePrice(holder, model.priceRules.get(model.currentIndex).discount,
            model.priceRules.get(model.currentIndex).basePrice);
        holder.showInspection = false;
      }
      model.currentIndex = 0;
      holder.quantityContainer.setVisibility(View.GONE);
    }

    // A product with both minimum and maximum quantity at 0 and an inspection message on its first
    // rule always ends up in the inspection state, whatever the earlier blocks chose.
    if (model.minQuantity == 0 && model.maxQuantity == 0 && !StringUtils.isEmptyList(model.priceRules)
        && !StringUtils.isBlank(model.priceRules.get(0).productOnInspectionMessage)) {
      holder.showInspection = true;
      setPriceText(holder.priceView, "");
      setDiscountAndBasePrice(holder, "", "");
      ViewUtils.setTextOrVisibility(holder.inspectionView, model.priceRules.get(0).productOnInspectionMessage,
          View.GONE);
    }

    holder.setSelectedState(model.isSelected);
    // Only the last row has no divider; with 5 products, position 4 hides it.
    holder.setBottomLineVisible(position != products.size() - 1);

    if (model.isRateCardAvailable) {
      holder.setRateCardVisible(true);
      // Tapping the rate card pushes this model onto selectionSubject through SelectClickAction.
      subscriptions.add(com.jakewharton.rxbinding.view.RxView.clicks(holder.rateCardView).subscribe(SelectClickAction.create(this, model)));
    } else {
      holder.setRateCardVisible(false);
    }
  }


  private boolean hasCurrencySymbol() {
    return parentModel != null
        && !StringUtils.isBlank(parentModel.currencySymbol);
  }

  /**
   * A blank price shows the on-inspection string instead; otherwise, with symbol "$" and price
   * "250", the two-string placeholder joins them with no delimiter.
   */
  private void setPriceText(com.zalreto.view.TextView priceView, String price) {
    ViewUtils.show(priceView);

    if (StringUtils.isBlank(price)) {
      priceView.setText(context.getString(
          AppResources.StringResources.tz_on_inspection));
    } else {
      priceView
          .setText(hasCurrencySymbol()
              ? context.getString(AppResources.StringResources.tz_placeholder_for_two_strings_without_delimiter,
              parentModel.currencySymbol, price)
              : price);
    }
  }

  /**
   * The base price is shown only alongside a non-blank discount; a blank discount hides the
   * discount container and view and leaves the base price view unchanged.
   */
  private void setDiscountAndBasePrice(ProductViewHolder holder, String discount, String basePrice) {
    if (!StringUtils.isBlank(discount)) {
      ViewUtils.show(holder.discountContainer);
      ViewUtils.show(holder.discountView);
      holder.discountView.setText(discount);

      if (!StringUtils.isBlank(basePrice)) {
        ViewUtils.show(holder.basePriceView);
        holder.basePriceView
            .setText(hasCurrencySymbol()
                ? context.getString(AppResources.StringResources.tz_placeholder_for_two_strings_without_delimiter,
                parentModel.currencySymbol, basePrice)
                : basePrice);
      } else {
        ViewUtils.hide(holder.basePriceView);
      }
    } else {
      ViewUtils.hide(holder.discountContainer, holder.discountView);
    }
  }

  // Shows the price rule at the model's current index.
  void bindPriceRule(final ProductViewHolder holder, ProductModel model) {
    // Mirrors the price branch of bindProduct, but here a blank or zero value marks the holder for
    // inspection without checking for a message.
    if (priceChecker.isEmptyOrZero(model.priceRules.get(model.currentIndex).value)) {
      setPriceText(holder.priceView, "");
      setDiscountAndBasePrice(holder, "", "");
      holder.showInspection = true;
    } else {
      setPriceText(holder.priceView, model.priceRules.get(model.currentIndex).value);
      setDiscountAndBasePrice(holder, model.priceRules.get(model.currentIndex).discount,
          model.priceRules.get(model.currentIndex).basePrice);
    }

    // Unlike bindProduct, this writes the quantity text whether or not the rule has a price.
    ViewUtils.setTextOrVisibility(holder.quantityView,
        String.valueOf(model.priceRules.get(model.currentIndex).quantity), View.INVISIBLE);
    // The inspection text is rewritten on every step, so it always follows the current rule; GONE
    // is the visibility passed for the case where it is not set.
    ViewUtils.setTextOrVisibility(holder.inspectionView,
        model.priceRules.get(model.currentIndex).productOnInspectionMessage, View.GONE);
  }


  @Override
  public ProductAdapter.ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createProductHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(ProductAdapter.ProductViewHolder holder, int position) {
    bindProduct(holder, position);
  }

  @Override
  public int getItemCount() {
    return products.size();
  }

  /**
   * An inner class so it can reach the adapter's subscriptions and logTag.
   */
  class ProductViewHolder extends RecyclerView.ViewHolder {

    RadioButton radioButton;
    TextView nameView;
    TextView priceView;
    TextView discountView;
    TextView quantityView;
    ImageView minusButton;
    ImageView plusButton;
    TextView inspectionView;
    View quantityContainer;
    View bottomLine;
    TextView basePriceView;
    /**
     * Both flags are written during binding and read only by setSelectedState, which turns them
     * into view visibility.
     */
    boolean showInspection;
    boolean showQuantity;
    View rateCardView;
    View discountContainer;

    ProductViewHolder(View itemView) {
      super(itemView);
      radioButton = (RadioButton) itemView.findViewById(AppResources.IdResources.tz_product_radio_button);
      nameView = (TextView) itemView.findViewById(AppResources.IdResources.tz_tv_product_name);
      priceView = (TextView) itemView.findViewById(AppResources.IdResources.tz_tv_product_price);
      discountView = (TextView) itemView.findViewById(AppResources.IdResources.tz_tv_product_discount);
      basePriceView = (TextView) itemView.findViewById(AppResources.IdResources.tz_tv_product_base_price);
      quantityView = (TextView) itemView.findViewById(AppResources.IdResources.tz_tv_product_quantity);
      minusButton = (ImageView) itemView.findViewById(AppResources.IdResources.tz_product_quantity_minus);
      plusButton = (ImageView) itemView.findViewById(AppResources.IdResources.tz_product_quantity_plus);
      inspectionView = (TextView) itemView.findViewById(AppResources.IdResources.tz_tv_on_inspection_message);
      quantityContainer = itemView.findViewById(AppResources.IdResources.tz_hs_product_quantity_container);
      rateCardView = itemView.findViewById(AppResources.IdResources.tz_tv_rate_card);
      bottomLine = itemView.findViewById(AppResources.IdResources.tz_hs_product_item_bottom_line);
      discountContainer = itemView.findViewById(AppResources.IdResources.tz_product_discount_container);
      final View mainContainer = itemView.findViewById(AppResources.IdResources.tz_product_list_item_main_container);

      // The row-tap subscription is made once per holder at creation rather than on each bind, and
      // its errors are logged through logError.
      subscriptions.add(com.jakewharton.rxbinding.view.RxView.clicks(mainContainer).subscribe(ShowToastRunnable.create(ProductAdapter.this, this),
          this::logError));
    }

    void logError(Throwable error) {
      Logger.logException(logTag, error);
    }

    /**
     * An unselected row always hides the inspection message and the stepper; a selected row shows
     * each one according to its flag.
     */
    void setSelectedState(boolean isSelected) {
      radioButton.setChecked(isSelected);
      if (isSelected) {
        updateInspectionVisibility();
        updateQuantityVisibility();
      } else {
        inspectionView.setVisibility(View.GONE);
        quantityContainer.setVisibility(View.GONE);
      }
    }

    private void updateInspectionVisibility() {
      inspectionView.setVisibility(showInspection ? View.VISIBLE : View.GONE);
    }

    private void updateQuantityVisibility() {
      quantityContainer.setVisibility(showQuantity ? View.VISIBLE : View.GONE);
    }

    void setRateCardVisible(boolean isVisible) {
      rateCardView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    void setBottomLineVisible(boolean isVisible) {
      bottomLine.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
  }
}
