/*
 * Drives a RecyclerView list of saved recharge preferences, where each row can expand to take an
 * amount, validate it and start an order. setPreferencesResponse loads the rows, and
 * bindItemViewHolder wires each row's views to action objects through per-holder subscriptions
 * that are dropped and rebuilt on every bind. A tap on the recharge button validates the amount by
 * category. It then emits parameters, asks the server to initiate an order, or builds an order
 * observable directly. Results leave the adapter only through the subjects returned by the
 * getters, and loadingSubject reports progress. Shared mutable state (the response's
 * expandedPosition, amount, selectedPosition, pendingAmountData and browsePlan) carries values
 * from handlers into the next bind, so several handlers change it and then call notify.
 */
package com.valvaro.recharge.activity.transactions.recharge.adapters;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.analytics.SmartTriggerEvent;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.volley.recharge.RechargeResponse;
import com.zalreto.view.TextView;
import com.d.a.d_2;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent;
import com.valvaro.recharge.RechargeOrders;
import com.valvaro.recharge.RechargeResourceIds;
import com.valvaro.recharge.AmountValidator;
import com.valvaro.recharge.activity.transactions.recharge.Data.PostpaidBillData;
import com.valvaro.recharge.activity.transactions.recharge.Data.QuickRechargeResponseData;
import com.valvaro.recharge.activity.transactions.recharge.Data.RechargeItemData;
import com.valvaro.recharge.activity.transactions.recharge.adapters.model.QuickRechargeEvent;
import com.valvaro.recharge.activity.transactions.recharge.adapters.model.RechargeParams;
import com.valvaro.recharge.api.RechargeApi;
import com.valvaro.recharge.core.RechargeModule;
import com.valvaro.recharge.entities.RechargeBlinkingDotData;
import com.valvaro.recharge.entities.RechargeBrowsePlanInterfaceData;
import com.valvaro.recharge.config.RechargeDataStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Rows are indexed by adapter position into preferencesList. At most one row is expanded, the one
 * whose position equals quickRechargeResponse.expandedPosition, and -1 means none is expanded.
 */
public class QuickRechargeAdapter extends RecyclerView.Adapter
{
    /**
     * Filled by the injector call at the top of the constructor. It must be set before
     * fetchBsnlBill runs, because that method calls getPostpaidBill on it.
     */
    @Inject
    RechargeApi apiService;
    static final String TAG = QuickRechargeAdapter.class.getSimpleName();
    /**
     * Category and recharge-type values compared against UserPreferences.category and sent as
     * recharge type. The equalsIgnoreCase checks ignore case, but the switch statements in
     * createRechargePayment and createPlanPayment match these strings exactly.
     */
    private static final String PREPAID_CATEGORY = "prepaid";
    private static final String POSTPAID_CATEGORY = "postpaid";
    private static final String DTH_CATEGORY = "DTH";
    private static final String DATACARD_CATEGORY = "Datacard";
    private static final String TOPUP_TYPE = "Topup";
    private static final String SPECIAL_TYPE = "Special";
    /**
     * The four BehaviorSubjects replay their latest value to a new subscriber, so a screen that
     * subscribes after an emission still receives the last event, order or params.
     */
    private final rx.subjects.BehaviorSubject<QuickRechargeEvent> quickRechargeEventSubject;
    private final rx.subjects.BehaviorSubject<rx.Observable<OrderDataBean>> orderDataSubject;
    private final rx.subjects.BehaviorSubject<RechargeParams> rechargeParamsSubject;
    private final rx.subjects.BehaviorSubject<Bundle> bundleSubject;
    /**
     * PublishSubjects deliver only values emitted after subscription. responseSubject is
     * subscribed in the constructor, so values pushed into it through getResponseSubject are
     * always observed.
     */
    private rx.subjects.PublishSubject<RechargeItemData> responseSubject;
    rx.subjects.PublishSubject<String> specialPackUrlSubject;
    rx.subjects.PublishSubject<Boolean> loadingSubject;
    private rx.subjects.PublishSubject<RechargeBrowsePlanInterfaceData> browsePlanSubject;
    /**
     * Backing data for the list, and also the source getItemCount uses. It is cleared and refilled
     * in place, never replaced, so getPreferences keeps returning the same object.
     */
    final List<QuickRechargeResponseData.UserPreferences> preferencesList = new ArrayList<>();
    /**
     * Stays null until setPreferencesResponse runs. bindItemViewHolder and onRechargeItemClicked
     * read expandedPosition from it, so rows must not be bound before a response is set.
     */
    QuickRechargeResponseData quickRechargeResponse = null;
    /**
     * One-shot amount to write into the row at positionOfItem on its next bind. It is cleared once
     * applied.
     */
    RechargeItemData pendingAmountData = null;
    /**
     * Holds the productId of the last loaded RechargeItemData, or -1. When it is not -1,
     * onRechargeNowClicked skips order initiation and passes this value straight to
     * createRechargePayment, then resets it.
     */
    int selectedPosition = -1;
    final Context context;
    /**
     * Plan picked on the browse-plan screen, waiting to be written into its row on the next bind.
     * It is cleared after use.
     */
    private RechargeBrowsePlanInterfaceData browsePlan;

    /**
     * Last amount accepted by onRechargeNowClicked. submitQuickRecharge, submitRecharge and
     * createRechargePayment read it later instead of the EditText. A failed validation resets it
     * to "".
     */
    String amount;
    /**
     * The single tooltip popover currently shown. showTooltip hides any previous one before
     * building a new one.
     */
    private d_2 tooltipPopover;
    /**
     * Set once the first row reporting a prefilled amount has been auto-expanded. It is never
     * reset, so this auto-expansion happens at most once per adapter.
     */
    private boolean tooltipShown;
    /**
     * One CompositeSubscription per holder, so rebinding a recycled holder can unsubscribe the
     * listeners bound for its previous row.
     */
    private final Map<QuickRechargeViewHolder, rx.subscriptions.CompositeSubscription> holderSubscriptions = new HashMap<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindItemViewHolder((QuickRechargeViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * The caller supplies the special-pack URL and browse-plan subjects so it can receive those
     * requests. The adapter creates every other subject itself.
     */
    public QuickRechargeAdapter(Context context, rx.subjects.PublishSubject<String> specialPackUrlSubject, rx.subjects.PublishSubject<RechargeBrowsePlanInterfaceData> browsePlanSubject)
    {
        // Injection runs first so apiService is available before any row can trigger a bill fetch.
        RechargeModule.getInstance().getInjector().inject(this);
        this.context = context;
        this.quickRechargeEventSubject = rx.subjects.BehaviorSubject.create();
        this.orderDataSubject = rx.subjects.BehaviorSubject.create();
        this.rechargeParamsSubject = rx.subjects.BehaviorSubject.create();
        this.bundleSubject = rx.subjects.BehaviorSubject.create();
        this.responseSubject = rx.subjects.PublishSubject.create();
        this.specialPackUrlSubject = specialPackUrlSubject;
        this.loadingSubject = rx.subjects.PublishSubject.create();
        this.browsePlanSubject = browsePlanSubject;
        // Subscribed here, at construction, because a PublishSubject drops anything emitted before
        // a subscriber exists.
        this.responseSubject.subscribe(DataLoadedAction.create(this), ThrowableLogAction.getInstance());
    }

    /**
     * Ignores null. Otherwise it stores the item as pending for the next bind, copies its amount,
     * and takes its productId as selectedPosition. The full notify rebinds every row, so the row
     * at positionOfItem picks up the pending amount.
     */
    static void onItemDataLoaded(QuickRechargeAdapter adapter, RechargeItemData itemData)
    {
        if (null != itemData)
        {
            adapter.pendingAmountData = itemData;
            adapter.amount = itemData.rechargeAmount;
            adapter.selectedPosition = itemData.productId;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Logs the whole throwable object, unlike logErrorMessage and logMessage, which log only its
     * localized message.
     */
    static void logException(Throwable throwable)
    {
        Logger.log(TAG, throwable);
    }

    /**
     * Keeps the chosen plan and refreshes only the row at its selectedPosition. That row's bind
     * copies the plan value into the amount field and clears browsePlan. Null is ignored.
     */
    public void onBrowsePlanSelected(RechargeBrowsePlanInterfaceData planItem)
    {
        if (null != planItem)
        {
            browsePlan = planItem;
            notifyItemChanged(browsePlan.selectedPosition);
        }
    }

    public rx.subjects.PublishSubject<RechargeItemData> getResponseSubject()
    {
        return responseSubject;
    }

    public rx.subjects.BehaviorSubject<Bundle> getBundleSubject()
    {
        return bundleSubject;
    }

    public rx.subjects.BehaviorSubject<QuickRechargeEvent> getQuickRechargeEventSubject()
    {
        return quickRechargeEventSubject;
    }

    public rx.subjects.BehaviorSubject<rx.Observable<OrderDataBean>> getOrderDataSubject()
    {
        return orderDataSubject;
    }

    public rx.subjects.BehaviorSubject<RechargeParams> getRechargeParamsSubject()
    {
        return rechargeParamsSubject;
    }

    public rx.subjects.PublishSubject<Boolean> getLoadingSubject()
    {
        return loadingSubject;
    }


    /**
     * Replaces every row with response.preferences, so response and its preferences list must be
     * non-null or addAll throws. The response object also becomes the holder of expandedPosition,
     * so the expanded row comes from the new response.
     */
    @UiThread
    public void setPreferencesResponse(QuickRechargeResponseData response)
    {
        clearPreferences();
        preferencesList.addAll(response.preferences);
        this.quickRechargeResponse = response;
        notifyDataSetChanged();
    }

    private void clearPreferences()
    {
        preferencesList.clear();
    }

    /**
     * Each new holder gets no listeners here. All of them are attached in bindItemViewHolder.
     */
    public QuickRechargeViewHolder createItemViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(RechargeResourceIds.layout.tz_quick_recharge_row_item_layout,
                        parent, false);
        return new QuickRechargeViewHolder(view);
    }

    /**
     * Bind order matters. The old subscriptions are dropped first, then the row data, pending
     * amount and browse-plan amount are applied, and only then are the text-change and click
     * streams subscribed, so the amounts written during bind do not pass through the debounced
     * validator.
     */
    public void bindItemViewHolder(QuickRechargeViewHolder itemViewHolder,
                                   final int position)
    {
        // A recycled holder may still carry subscriptions for the row it showed before. Leaving
        // them in place would make one tap fire both the old and the new row's handlers.
        rx.subscriptions.CompositeSubscription holderSubs = holderSubscriptions.remove(itemViewHolder);
        if (null != holderSubs)
        {
            holderSubs.unsubscribe();
        }
        holderSubs = new rx.subscriptions.CompositeSubscription();
        holderSubscriptions.put(itemViewHolder, holderSubs);
        // The index comes from getAdapterPosition, while some arguments below use the position
        // parameter. Both name the same row when binding follows a notify call.
        if (itemViewHolder.getAdapterPosition() < preferencesList.size())
        {
            final QuickRechargeResponseData.UserPreferences userPreferences = preferencesList
                    .get(itemViewHolder.getAdapterPosition());
            itemViewHolder.bind(userPreferences);
            // The first holder that reports a prefilled amount becomes the expanded row. Its
            // setExpanded call below then sees the new expandedPosition.
            if(itemViewHolder.amountPrefilled && !tooltipShown)
            {
                quickRechargeResponse.expandedPosition = itemViewHolder.getAdapterPosition();
                tooltipShown = true;
            }
            if(null != pendingAmountData)
            {
                // The pending amount applies only to its own row and is consumed there. Other rows
                // bound during the same notify leave it untouched.
                if(itemViewHolder.getAdapterPosition() == pendingAmountData.positionOfItem)
                {
                    itemViewHolder.amountEditText.setText(pendingAmountData.rechargeAmount);
                    pendingAmountData = null;
                }
            }
            if(null != browsePlan)
            {
                if(itemViewHolder.getAdapterPosition() == browsePlan.selectedPosition)
                {
                    itemViewHolder.amountEditText.setText(String.valueOf(browsePlan.selectedBrowsePlan.value));
                    browsePlan = null;
                }
            }
            if (null != userPreferences.category)
            {
                // The four values are: whether this row is the expanded one, whether the category
                // is prepaid, whether postPaidMessage is empty, and whether the row is prepaid
                // with a special operator. A null category passes false, true and false for the
                // last three.
                itemViewHolder.setExpanded(itemViewHolder.getAdapterPosition() == quickRechargeResponse.expandedPosition,
                        userPreferences.category.equalsIgnoreCase(PREPAID_CATEGORY),
                        TextUtils.isEmpty(userPreferences.postPaidMessage),
                        userPreferences.category.equalsIgnoreCase(PREPAID_CATEGORY) && RechargeOrders.isSpecialOperator(preferencesList.get(position).operatorName));
            } else
            {
                itemViewHolder.setExpanded(itemViewHolder.getAdapterPosition() ==
                                quickRechargeResponse.expandedPosition
                        , false, true, false);
            }
            // Only the expanded row runs the bill-due display, which may prefill and lock the
            // amount or start a bill fetch.
            if(itemViewHolder.getAdapterPosition() == quickRechargeResponse.expandedPosition)
            {
                showBsnlBillDue(userPreferences.operatorName, userPreferences.category, userPreferences.bsnlBillDue, userPreferences.tooltipMessage, itemViewHolder);
            }
            // Picking either recharge type hides the "select a type" error that
            // onRechargeNowClicked shows when no type was picked.
            itemViewHolder.typeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId)
                {
                    itemViewHolder.typeErrorView.setVisibility(View.GONE);
                }
            });
            itemViewHolder.rechargeLayout.setOnClickListener(RechargeClickListener.create(this, itemViewHolder, userPreferences, position));
            holderSubs.add(ViewObservables
                    .throttledItemClicks(itemViewHolder.historyListView)
                    .subscribe(SelectionAction.create(this, itemViewHolder)));

            // Editor actions on the amount field. Pressing Done triggers the recharge button, so
            // the keyboard and a tap take the same path.
            holderSubs.add(RxTextView.editorActionEvents(itemViewHolder.amountEditText)
                    .subscribe(TextChangeAction.create(itemViewHolder), ThrowableReportAction.getInstance()));

            // textChanges emits the current text as soon as it is subscribed, and skip(1) drops
            // that value so a bind does not trigger validation. debounce waits until 250 ms pass
            // with no typing. Its timer runs off the main thread, so observeOn moves the result
            // back before views are touched.
            holderSubs.add(RxTextView.textChanges(itemViewHolder.amountEditText)
                    .skip(1)
                    .debounce(250L, TimeUnit.MILLISECONDS)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(TextInputAction.create(this, itemViewHolder, userPreferences)
                            , ThrowableDebugAction.getInstance()));

            // Errors from this stream go to ErrorAction, which is built with the adapter rather
            // than using one of the shared log actions.
            holderSubs.add(ViewObservables.throttledClicks(itemViewHolder.rechargeNowButton)
                    .subscribe(CompletionAction.create(this, itemViewHolder, userPreferences), ErrorAction.create(this)));

            holderSubs.add(ViewObservables.throttledClicks(itemViewHolder.editNameImageView)
                    .subscribe(PreferenceSavedAction.create(this, userPreferences, position)));

            holderSubs.add(RxView.clicks(itemViewHolder.specialOfferLayout)
                    .subscribe(PreferenceUpdateAction.create(this, userPreferences, itemViewHolder)));

            holderSubs.add(ViewObservables.throttledClicks(itemViewHolder.tooltipImageView)
                    .subscribe(PreferenceSyncAction.create(this, userPreferences, itemViewHolder)
                            , ErrorLogAction.getInstance()));
        }
    }

    // Toggles the clicked row between expanded and collapsed
    static void onRechargeItemClicked(QuickRechargeAdapter adapter, QuickRechargeViewHolder holder,
                                      QuickRechargeResponseData.UserPreferences userPreferences, int position, View view)
    {
        // Clears the keyboard and any amount or type error, so an error never stays on a row that
        // is being collapsed.
        AppUtils.hideKeyboard(adapter.context);
        adapter.setInputError(holder.amountLayout, false, null);
        holder.typeErrorView.setVisibility(View.GONE);
        if (null != userPreferences.category)
        {
            holder.setExpanded(holder.getAdapterPosition() == adapter.quickRechargeResponse.expandedPosition,
                    userPreferences.category.equalsIgnoreCase(PREPAID_CATEGORY),
                    TextUtils.isEmpty(userPreferences.postPaidMessage),
                    userPreferences.category.equalsIgnoreCase(PREPAID_CATEGORY) && RechargeOrders.isSpecialOperator(adapter.preferencesList.get(position).operatorName));
        } else
        {
            holder.setExpanded(holder.getAdapterPosition() == adapter.quickRechargeResponse.expandedPosition,
                    false, true, false);
        }
        Map<String, RechargeBlinkingDotData> blinkingDots = RechargeDataStore.getBlinkingDotData();
        // A blinking dot keyed by this row's recharge number is marked consumed and saved, so it
        // does not return once the row has been tapped.
        if (null != blinkingDots && blinkingDots.containsKey(userPreferences.rechargeNumber))
        {
            RechargeBlinkingDotData dotData = blinkingDots.get(userPreferences.rechargeNumber);
            dotData.isDataConsumed = true;
            RechargeDataStore.saveBlinkingDot(dotData);
            holder.setBlinkingDotVisible(false);
        }
        if (holder.getAdapterPosition() == adapter.quickRechargeResponse.expandedPosition)
        {
            adapter.quickRechargeResponse.expandedPosition = -1;
            holder.expandCollapseView.setImageResource(RechargeResourceIds.drawable.tz_arrow_down);
            holder.postpaidInfoView.setBackgroundResource(RechargeResourceIds.drawable.tz_circular_shape_red);
            holder.postpaidInfoView.setTextColor(ContextCompat.getColor(adapter.context, RechargeResourceIds.color.white));
            holder.editNameImageView.setVisibility(View.GONE);
            holder.tooltipImageView.setVisibility(View.GONE);
        } else
        {
            // Expanding re-enables the amount field, then runs the bill-due display, which can
            // disable the field again when a due amount is known.
            adapter.quickRechargeResponse.expandedPosition = holder.getAdapterPosition();
            holder.expandCollapseView.setImageResource(RechargeResourceIds.drawable.tz_arrow_up);
            holder.postpaidInfoView.setBackgroundResource(RechargeResourceIds.drawable.tz_circular_shape_gray);
            holder.postpaidInfoView.setTextColor(ContextCompat.getColor(adapter.context, RechargeResourceIds.color.gray));
            holder.editNameImageView.setVisibility(View.VISIBLE);
            holder.amountEditText.setEnabled(true);
            adapter.showBsnlBillDue(userPreferences.operatorName, userPreferences.category, userPreferences.bsnlBillDue, userPreferences.tooltipMessage, holder);
            adapter.trackQuickRechargeClick(userPreferences);
        }
        // Passes the row's recharge number as the event's first description, whether the row was
        // expanded or collapsed.
        adapter.trackItemClick(userPreferences.rechargeNumber);
        adapter.notifyDataSetChanged();
    }

    // The last entry of the history list opens the browse plan screen
    static void onHistoryItemSelected(QuickRechargeAdapter adapter, QuickRechargeViewHolder holder, Integer index)
    {
        if (index.intValue() == holder.historyListView.getChildCount() - 1)
        {
            adapter.openNewAmountBrowsePlan(holder.getAdapterPosition());
        } else
        {
            adapter.trackRecentAmountClick(holder.getAdapterPosition(), index.intValue());
            adapter.createPlanPayment(TOPUP_TYPE, holder.getAdapterPosition(), index.intValue());
        }
    }

    static void onAmountEditorAction(QuickRechargeViewHolder holder, TextViewEditorActionEvent event)
    {
        if (event.actionId() == EditorInfo.IME_ACTION_DONE)
        {
            holder.rechargeNowButton.performClick();
        }
    }

    /**
     * Validation runs only when the trimmed text is exactly five characters long. For example,
     * "12345" is checked against the operator rules, while "1234" or "123456" just clears any
     * error. An invalid result sets the error and returns early.
     */
    static void onAmountChanged(QuickRechargeAdapter adapter, QuickRechargeViewHolder holder,
                                QuickRechargeResponseData.UserPreferences userPreferences, CharSequence text)
    {
        if (holder.amountEditText.getText().toString().trim().length() == 5)
        {
            Pair validation = Pair.create(true, "");
            if ("dth".equalsIgnoreCase(userPreferences.category))
            {
                validation = AmountValidator.validateAmount(userPreferences.operatorId, holder.amountEditText.getText().toString().trim(), "dth", null);
            } else
            {
                // The type is Special only for a prepaid row whose checked radio button is the
                // special one. Every other case, including no selection, is Topup.
                String rechargeType = holder.typeRadioGroup.getCheckedRadioButtonId() != -1 && PREPAID_CATEGORY.equalsIgnoreCase(userPreferences.category)
                        && holder.typeRadioGroup.getCheckedRadioButtonId() == holder.specialRadioButton.getId() ? SPECIAL_TYPE : TOPUP_TYPE;
                validation = AmountValidator.validateAmount(userPreferences.operatorId, holder.amountEditText.getText().toString().trim(),
                        userPreferences.category, rechargeType);
            }
            if (!(Boolean) validation.first)
            {
                adapter.setInputError(holder.amountLayout, true, (String) validation.second);
                return;
            }
        }
        adapter.setInputError(holder.amountLayout, false, null);
    }

    /**
     * Validation starts as (true, null), so a non-null category other than prepaid, postpaid or
     * DTH (for example "Datacard") skips amount checks and goes straight to submission. The casts
     * on validation.first and second rely on validators returning Boolean and String.
     */
    static void onRechargeNowClicked(QuickRechargeAdapter adapter, QuickRechargeViewHolder holder,
                                     QuickRechargeResponseData.UserPreferences userPreferences, Void v)
    {
        String enteredAmount = holder.amountLayout.getEditText().getText().toString();
        String category = userPreferences.category;
        Pair validation = Pair.create(true, null);
        String operatorName = userPreferences.operatorName;
        String rechargeType;
        // An empty amount fails at once. Postpaid rows get the bill-amount message, and every
        // other row, including those with a null category, gets the generic one.
        if (TextUtils.isEmpty(enteredAmount))
        {
            String amountError = adapter.context.getString(RechargeResourceIds.string.tz_correct_amount_error_string);
            String errorMessage = null != category && category.equalsIgnoreCase(POSTPAID_CATEGORY)
                    ? adapter.context.getString(RechargeResourceIds.string.tz_correct_bill_amount_error_string) : amountError;
            validation = Pair.create(false, errorMessage);
            rechargeType = TOPUP_TYPE;
        } else
        {
            // Stored before validation and kept when validation passes. Later steps read the
            // amount from this field, not from the view.
            adapter.amount = enteredAmount;
            if (null != category)
            {
                if (category.equalsIgnoreCase(PREPAID_CATEGORY))
                {
                    if (RechargeOrders.isSpecialOperator(operatorName))
                    {
                        // A special operator needs an explicit type choice. The method returns
                        // before any state reset, so amount and selectedPosition keep their
                        // current values.
                        if (holder.typeRadioGroup.getCheckedRadioButtonId() == -1)
                        {
                            holder.typeErrorView.setVisibility(View.VISIBLE);
                            ZalretoApplication.getInstance()
                                    .showToast(RechargeResourceIds.string.tz_select_topup_special_string);
                            return;
                        }
                        if (holder.typeRadioGroup.getCheckedRadioButtonId() == holder.specialRadioButton.getId())
                        {
                            rechargeType = SPECIAL_TYPE;
                        } else
                        {
                            rechargeType = TOPUP_TYPE;
                        }
                    } else
                    {
                        rechargeType = TOPUP_TYPE;
                    }
                    validation = AmountValidator.validateAmount(userPreferences.operatorId, enteredAmount, category, rechargeType);
                } else if (category.equalsIgnoreCase(POSTPAID_CATEGORY))
                {
                    validation = AmountValidator.validateAmount(userPreferences.operatorId, enteredAmount, category, TOPUP_TYPE);
                    rechargeType = TOPUP_TYPE;
                } else if (category.equalsIgnoreCase(DTH_CATEGORY))
                {
                    validation = AmountValidator.validateAmount(userPreferences.operatorId, enteredAmount, category, TOPUP_TYPE);
                    rechargeType = TOPUP_TYPE;
                } else
                {
                    rechargeType = TOPUP_TYPE;
                }
            } else
            {
                // A row with no category cannot be validated per operator, so any productId left
                // in selectedPosition is dropped and only the amount itself is checked.
                adapter.selectedPosition = -1;
                validation = AmountValidator.validateAmountWithoutOperator(enteredAmount, category);
                rechargeType = TOPUP_TYPE;
            }
        }
        if ((Boolean) validation.first)
        {
            ViewUtils.hide(holder.typeErrorView);
            adapter.setInputError(holder.amountLayout, false, null);
            // Routing order: a null category emits params marked prepaid for the caller to handle,
            // a pending productId builds the payment directly, DTH uses the order call that needs
            // only operator and amount, and every other category uses the full order call.
            if (null == category)
            {
                adapter.emitRechargeParams(userPreferences.rechargeNumber, userPreferences.operatorName, userPreferences.circle, adapter.amount,
                        PREPAID_CATEGORY, holder.getAdapterPosition(), userPreferences.operatorId, userPreferences.circleId, true);
            } else if (adapter.selectedPosition != -1)
            {
                adapter.createRechargePayment(holder.getAdapterPosition(), rechargeType, adapter.selectedPosition);
                adapter.selectedPosition = -1;
            } else if (category.equalsIgnoreCase(DTH_CATEGORY))
            {
                adapter.submitQuickRecharge(holder.getAdapterPosition(), rechargeType);
            } else
            {
                adapter.submitRecharge(holder.getAdapterPosition(), rechargeType);
            }
        } else
        {
            // On failure, amount and selectedPosition are cleared so the next attempt starts
            // fresh. The message appears both under the field and as a toast.
            adapter.selectedPosition = -1;
            adapter.amount = "";
            adapter.setInputError(holder.amountLayout, true, (String) validation.second);
            ViewUtils.hide(holder.typeErrorView);
            ZalretoApplication.getInstance().showToast((String) validation.second);
        }
    }

    /**
     * Clears selectedPosition so a later tap does not reuse a productId left over from the failed
     * attempt.
     */
    static void onRechargeNowError(QuickRechargeAdapter adapter, Throwable throwable)
    {
        adapter.selectedPosition = -1;
        Logger.log(TAG, (Object) throwable);
    }

    /**
     * The event is built from the row's tag, its recharge number and the bound position, passed in
     * that order to emitQuickRechargeEvent.
     */
    static void onEditNameClicked(QuickRechargeAdapter adapter, QuickRechargeResponseData.UserPreferences userPreferences, int position, Void v)
    {
        adapter.emitQuickRechargeEvent(userPreferences.tag, userPreferences.rechargeNumber, position);
    }

    static void onSpecialOfferClicked(QuickRechargeAdapter adapter, QuickRechargeResponseData.UserPreferences userPreferences,
                                      QuickRechargeViewHolder holder, Void v)
    {
        adapter.specialPackUrlSubject.onNext(userPreferences.specialPackURL);
        adapter.trackOfferClick(holder.getAdapterPosition());
    }

    static void onTooltipClicked(QuickRechargeAdapter adapter, QuickRechargeResponseData.UserPreferences userPreferences,
                                 QuickRechargeViewHolder holder, Void v)
    {
        adapter.showBsnlBillDue(userPreferences.operatorName, userPreferences.category, userPreferences.bsnlBillDue, userPreferences.tooltipMessage, holder);
    }


    @Override
    public int getItemCount()
    {
        return preferencesList.size();
    }

    /**
     * Returns the live list the adapter renders, not a copy. Changes made through it show only
     * after a notify call.
     */
    public List<QuickRechargeResponseData.UserPreferences> getPreferences()
    {
        return preferencesList;
    }

    private void trackQuickRechargeClick(QuickRechargeResponseData.UserPreferences userPreferences)
    {
        Map<String, Object> hm = new HashMap<>();
        hm.put("number", userPreferences.rechargeNumber);
        // An empty or null category is sent as "" rather than omitted.
        hm.put("subCategory", TextUtils.isEmpty(userPreferences.category) ? "" : userPreferences.category);
        hm.put("operatorId", userPreferences.operatorId);
        hm.put("circleId", userPreferences.circleId);
        SmartTriggerEvent
                .newBuilder("recharge_quickrecharge_clicked", 1)
                .putAllData(hm)
                .build()
                .send();
    }

    /**
     * Acts only for a postpaid row whose operator name matches the one checked here. A positive
     * cached due amount is shown and locked without a request, while zero or less starts a fetch.
     * For any other row, the popover is hidden and the field is re-enabled, so switching rows
     * never leaves the amount locked.
     */
    final void showBsnlBillDue(String operatorName, String category, int bsnlBillDue, String tooltipMessage, QuickRechargeViewHolder holder)
    {
        if (!TextUtils.isEmpty(operatorName) && POSTPAID_CATEGORY.equalsIgnoreCase(category) && "bsnl".equalsIgnoreCase(operatorName))
        {
            if(bsnlBillDue > 0)
            {
                holder.amountEditText.setText(String.valueOf(bsnlBillDue));
                holder.amountEditText.setEnabled(false);
                ViewUtils.show(holder.tooltipImageView);
                showTooltip(tooltipMessage, holder);
            }
            else
            {
                fetchBsnlBill(holder.getAdapterPosition(), holder);
            }
        } else
        {
            try
            {
                // Hiding the popover is wrapped because any failure there is only logged. The
                // amount field must still be re-enabled afterwards.
                if(null != tooltipPopover)
                {
                    tooltipPopover.b();
                    tooltipPopover.setVisibility(View.GONE);
                }
            } catch (Exception e)
            {
                Logger.log(TAG, e.getLocalizedMessage());
            }
            holder.amountEditText.setEnabled(true);
        }
    }

    /**
     * The row is read by adapterPosition when the request is made, and the callbacks receive the
     * same index and holder. The tooltip icon is shown before the result arrives.
     */
    private void fetchBsnlBill(int adapterPosition, QuickRechargeViewHolder holder)
    {
        loadingSubject.onNext(true);
        ViewUtils.show(holder.tooltipImageView);
        ObservableSchedulers.applyMainThreadSchedulers(apiService.getPostpaidBill(preferencesList.get(adapterPosition).rechargeNumber))
                .subscribe(PostpaidBillAction.create(this, adapterPosition, holder),
                        RequestErrorAction.create(this, adapterPosition, holder));
    }

    /**
     * When a bill is due, its amount is cached on the row, so the next expansion takes the
     * no-request branch. For example, a dueAmount of 450 fills "450" and locks the field. Without
     * a due bill and with no tooltip message, the error text is used. Both handlers end by turning
     * loading off.
     */
    static void onPostpaidBillLoaded(QuickRechargeAdapter adapter, int adapterPosition, QuickRechargeViewHolder holder, PostpaidBillData billData)
    {
        if (null != billData && billData.isBillDue)
        {
            adapter.preferencesList.get(adapterPosition).bsnlBillDue = billData.dueAmount;
            holder.amountEditText.setText(String.valueOf(billData.dueAmount));
            holder.amountEditText.setEnabled(false);
            adapter.preferencesList.get(adapterPosition).tooltipMessage = adapter.context.getString(RechargeResourceIds.string.tz_bsnl_postpaid_bill_tooltip_info);
        }
        if (TextUtils.isEmpty(adapter.preferencesList.get(adapterPosition).tooltipMessage))
        {
            adapter.preferencesList.get(adapterPosition).tooltipMessage = adapter.context.getString(RechargeResourceIds.string.tz_bsnl_postpaid_bill_tooltip_error);
        }
        adapter.showTooltip(adapter.preferencesList.get(adapterPosition).tooltipMessage, holder);
        adapter.loadingSubject.onNext(false);
    }

    /**
     * On failure, the row's tooltip message is replaced by the error text and loading is turned
     * off, so the spinner never stays on.
     */
    static void onPostpaidBillError(QuickRechargeAdapter adapter, int adapterPosition, QuickRechargeViewHolder holder, Throwable throwable)
    {
        adapter.preferencesList.get(adapterPosition).tooltipMessage = adapter.context.getString(RechargeResourceIds.string.tz_bsnl_postpaid_bill_tooltip_error);
        adapter.showTooltip(adapter.preferencesList.get(adapterPosition).tooltipMessage, holder);
        adapter.loadingSubject.onNext(false);
        Logger.log(TAG, throwable.getLocalizedMessage());
    }

    /**
     * Builds the tooltip content from its layout, hides any popover still showing, then creates a
     * new one anchored on the row's tooltip icon with 10 dp padding. Any exception is logged and
     * leaves no tooltip.
     */
    private void showTooltip(String tooltipMessage, QuickRechargeViewHolder holder)
    {
        try
        {
            View view = LayoutInflater.from(context).inflate(RechargeResourceIds.layout.tz_tooltip_layout, null);
            TextView textView = (TextView) view.findViewById(RechargeResourceIds.id.tooltip_textview);
            textView.setText(tooltipMessage);
            if (tooltipPopover != null)
            {
                tooltipPopover.b();
                tooltipPopover.setVisibility(View.GONE);
            }
            int padding = AppUtils.dpToPxSystem(10);
            tooltipPopover = new d_2
                    .a_2(context)
                    .a(holder.tooltipImageView, 1)
                    .a(view)
                    .b(true)
                    .a(new d_2.d_3(padding, padding, ContextCompat.getColor(context, RechargeResourceIds.color.gray)))
                    .a(holder.tooltipViewGroup)
                    .a(4)
                    .b();
        } catch (Exception e)
        {
            Logger.log(TAG, e.getLocalizedMessage());
        }
    }

    private void trackItemClick(String operatorName)
    {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(context);
        builder.setEventCategory("recharge").setScreen("quick_recharge")
                .setDesc1(operatorName).setEventDescFromResource(RechargeResourceIds.string.tz_quick_recharge_item_click);
        ClickEvents.sendBasicClick(builder);
    }

    private void trackOfferClick(int adapterPosition)
    {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(context);
        builder.setEventCategory("recharge").setScreen("quick_recharge")
                .setDesc1(TextUtils.isEmpty(preferencesList.get(adapterPosition).operatorName) ? "" :
                        preferencesList.get(adapterPosition).operatorName).setEventDescFromResource(RechargeResourceIds.string.tz_recharge_vserv_offer_clicked);
        ClickEvents.sendBasicClick(builder);
    }

    /**
     * The chosen row's position travels as selectedPosition, and onBrowsePlanSelected uses that
     * same field to refresh the right row when a plan comes back. DTH rows are sent with
     * browsePlanCategory 1, request code 1003 and no circle. All other rows carry their circle
     * with category 0 and code 1002.
     */
    private void openNewAmountBrowsePlan(int adapterPosition)
    {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setEventCategory("recharge").setScreen("quick_recharge")
                .setEventDescFromResource(RechargeResourceIds.string.tz_recharge_quickrecharge_newamountclicked);
        ClickEvents.sendBasicClick(builder);

        QuickRechargeResponseData.UserPreferences preferences = preferencesList.get(adapterPosition);
        RechargeBrowsePlanInterfaceData data = new RechargeBrowsePlanInterfaceData();
        data.operatorId = preferences.operatorId;
        data.selectedPosition = adapterPosition;
        if (DTH_CATEGORY.equalsIgnoreCase(preferences.category))
        {
            data.browsePlanCategory = 1;
            data.requestCode = 1003;
            browsePlanSubject.onNext(data);
        } else
        {
            data.circleId = preferences.circleId;
            data.browsePlanCategory = 0;
            data.requestCode = 1002;
            browsePlanSubject.onNext(data);
        }
    }

    /**
     * Reads recharges.get(amountPosition), so the tapped index must be a valid index into that
     * row's recharge history.
     */
    private void trackRecentAmountClick(int adapterPosition, int amountPosition)
    {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setEventCategory("recharge").setScreen("quick_recharge")
                .setEventDescFromResource(RechargeResourceIds.string.tz_recharge_quickrecharge_recentamountclicked).setDesc1(preferencesList.get(adapterPosition).rechargeNumber)
                .setDesc2(preferencesList.get(adapterPosition).operatorName)
                .setDesc3(String.valueOf(preferencesList.get(adapterPosition).recharges.get(amountPosition).price));
        ClickEvents.sendBasicClick(builder);
    }

    /**
     * Used for DTH rows. Only operator id and the stored amount are sent. The request runs on the
     * io scheduler, errors pass through the network error transformer, and results arrive on the
     * main thread. Loading is set on here and turned off only by the failure handler.
     */
    private void submitQuickRecharge(final int position, String source)
    {
        loadingSubject.onNext(true);
        HashMap<String, String> params = new HashMap<>();
        params.put("operator_id", String.valueOf(preferencesList.get(position).operatorId));
        params.put("amount", amount);
        RechargeOrders.initiateOrderV6(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .compose(NetworkModule.errorTransformer())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(RechargeResponseAction.create(this, position, source), FetchErrorAction.create(this));
    }

    /**
     * The order id in the response becomes the id passed to createRechargePayment. source is the
     * recharge type chosen in onRechargeNowClicked.
     */
    static void onQuickRechargeOrderInitiated(QuickRechargeAdapter adapter, int position, String source, RechargeResponse response)
    {
        adapter.createRechargePayment(position, source, response.id);
    }

    static void onQuickRechargeOrderFailed(QuickRechargeAdapter adapter, Throwable throwable)
    {
        adapter.loadingSubject.onNext(false);
        Logger.log(TAG, throwable.getLocalizedMessage());
        ZalretoApplication.getInstance().showToast(RechargeResourceIds.string.tz_error_occurred_string);
    }

    /**
     * Unlike submitQuickRecharge, this also sends circle, mobile_type taken from the row's
     * category, and the recharge type.
     */
    final void submitRecharge(final int position, String source)
    {
        loadingSubject.onNext(true);
        HashMap<String, String> params = new HashMap<>();
        params.put("operator_id", String.valueOf(preferencesList.get(position).operatorId));
        params.put("circle_id", String.valueOf(preferencesList.get(position).circleId));
        params.put("mobile_type", preferencesList.get(position).category);
        params.put("amount", amount);
        params.put("recharge_type", source);
        RechargeOrders.initiateOrder(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .compose(NetworkModule.errorTransformer())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(RechargeResultAction.create(this, position, source), FailureAction.create(this));
    }

    static void onRechargeOrderInitiated(QuickRechargeAdapter adapter, int position, String source, RechargeResponse response)
    {
        adapter.createRechargePayment(position, source, response.id);
    }

    static void onRechargeOrderFailed(QuickRechargeAdapter adapter, Throwable throwable)
    {
        adapter.loadingSubject.onNext(false);
        Logger.log(TAG, throwable.getLocalizedMessage());
        ZalretoApplication.getInstance().showToast(RechargeResourceIds.string.tz_error_occurred_string);
    }

    /**
     * Only builds the order observable and emits it on orderDataSubject. Subscribing to it is left
     * to whoever listens there. The third argument is the id the order is created for. It comes
     * either from selectedPosition or from the initiated order's response.
     */
    private void createRechargePayment(int position, String source, int operatorId)
    {
        loadingSubject.onNext(true);
        rx.Observable<OrderDataBean> orderDataObservable = null;
        try
        {
            // Case-sensitive switch. A null category throws and lands in the catch, and an
            // unmatched one falls through. In both cases orderDataObservable stays null and null
            // is emitted.
            switch (preferencesList.get(position).category)
            {
                case PREPAID_CATEGORY:
                    trackRechargeEvent(preferencesList.get(position).rechargeNumber, preferencesList.get(position).operatorName, amount,
                            RechargeResourceIds.string.tz_quick_recharge_mobile_recharge_now_clicked);
                    // Double.parseDouble on the stored amount throws for text that is not a
                    // number. That is caught below, and null is emitted.
                    orderDataObservable = RechargeOrders.createOrder(
                            operatorId, Double.parseDouble(amount),
                            preferencesList.get(position).rechargeNumber,
                            preferencesList.get(position).operatorName,
                            preferencesList.get(position).circle,
                            PREPAID_CATEGORY, source);
                    break;

                case POSTPAID_CATEGORY:
                    trackRechargeEvent(preferencesList.get(position).rechargeNumber, preferencesList.get(position).operatorName, amount,
                            RechargeResourceIds.string.tz_quick_recharge_mobile_pay_bill_clicked);
                    orderDataObservable = RechargeOrders.createPostpaidOrder(
                            operatorId, Double.parseDouble(amount),
                            preferencesList.get(position).rechargeNumber,
                            preferencesList.get(position).operatorName );
                    break;

                case DTH_CATEGORY:
                    trackRechargeEvent(preferencesList.get(position).rechargeNumber, preferencesList.get(position).operatorName, amount,
                            RechargeResourceIds.string.tz_quick_recharge_dth_recharge_now_clicked);
                    orderDataObservable = RechargeOrders.createOrder(
                            operatorId, Double.parseDouble(amount),
                            String.valueOf(preferencesList.get(position).rechargeNumber),
                            preferencesList.get(position).operatorName);
                    break;
                case DATACARD_CATEGORY:
                    // The Datacard type string is parsed as an int. A value of 1 is ordered as
                    // prepaid, and any other number as postpaid. Text that is not a number is
                    // caught, and null is emitted.
                    if(Integer.parseInt(preferencesList.get(position).type) == 1)
                    {
                        trackRechargeEvent(preferencesList.get(position).rechargeNumber, preferencesList.get(position).operatorName, amount,
                                RechargeResourceIds.string.tz_quick_recharge_datacard_recharge_now_clicked);
                        orderDataObservable = RechargeOrders.createOrder(
                                operatorId, Double.parseDouble(amount),
                                preferencesList.get(position).rechargeNumber,
                                preferencesList.get(position).operatorName,
                                preferencesList.get(position).circle,
                                PREPAID_CATEGORY);
                    } else
                    {
                        trackRechargeEvent(preferencesList.get(position).rechargeNumber, preferencesList.get(position).operatorName, amount,
                                RechargeResourceIds.string.tz_quick_recharge_datacard_pay_bill_clicked);
                        orderDataObservable = RechargeOrders.createOrder(
                                operatorId, Double.parseDouble(amount),
                                preferencesList.get(position).rechargeNumber,
                                preferencesList.get(position).operatorName,
                                preferencesList.get(position).circle,
                                POSTPAID_CATEGORY);
                    }
                    break;
            }
        } catch (Exception e)
        {
            Logger.log(TAG, e.getLocalizedMessage());
        }
        // Emitted even when building failed, so subscribers must handle a null observable.
        orderDataSubject.onNext(orderDataObservable);
    }

    private void trackRechargeEvent(String rechargeNumber, String rechargeOperator, String rechargeAmount, int eventId)
    {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setEventCategory("recharge").setScreen("quick_recharge")
                .setEventDescFromResource(eventId).setDesc1(rechargeNumber).setDesc2(rechargeOperator).setDesc3(rechargeAmount);
        ClickEvents.sendBasicClick(builder);
    }

    /**
     * Orders an entry from the row's recharge history rather than a typed amount. The productId
     * and price come from recharges.get(pos), and no loading signal is sent. For prepaid rows, the
     * entry's own rechargePlanType replaces source when it is set.
     */
    private void createPlanPayment(String source, int position, int pos)
    {
        rx.Observable<OrderDataBean> orderDataObservable = null;
        try
        {
            switch (preferencesList.get(position).category)
            {
                case PREPAID_CATEGORY:
                    String rechargePlanType = source;
                    if (preferencesList.get(position).recharges.get(pos).rechargePlanType != null)
                        rechargePlanType = preferencesList.get(position).recharges.get(pos).rechargePlanType;
                    orderDataObservable=RechargeOrders.createOrder(
                            preferencesList.get(position).recharges.get(pos).productId,
                            preferencesList.get(position).recharges.get(pos).price,
                            preferencesList.get(position).rechargeNumber,
                            preferencesList.get(position).operatorName,
                            preferencesList.get(position).circle,
                            PREPAID_CATEGORY,
                            rechargePlanType);
                    break;

                case POSTPAID_CATEGORY:
                    orderDataObservable=RechargeOrders.createPostpaidOrder(
                            preferencesList.get(position).recharges.get(pos).productId,
                            preferencesList.get(position).recharges.get(pos).price,
                            preferencesList.get(position).rechargeNumber,
                            preferencesList.get(position).operatorName
                    );
                    break;

                case DTH_CATEGORY:
                    orderDataObservable=RechargeOrders.createOrder(
                            preferencesList.get(position).recharges.get(pos).productId,
                            preferencesList.get(position).recharges.get(pos).price,
                            String.valueOf(preferencesList.get(position).rechargeNumber),
                            preferencesList.get(position).operatorName);
                    break;
                case DATACARD_CATEGORY:
                    if(Integer.parseInt(preferencesList.get(position).type) == 1)
                    {
                        orderDataObservable=RechargeOrders.createOrder(
                                preferencesList.get(position).recharges.get(pos).productId,
                                preferencesList.get(position).recharges.get(pos).price,
                                preferencesList.get(position).rechargeNumber,
                                preferencesList.get(position).operatorName,
                                preferencesList.get(position).circle,
                                PREPAID_CATEGORY);
                    } else
                        orderDataObservable=RechargeOrders.createOrder(
                                preferencesList.get(position).recharges.get(pos).productId,
                                preferencesList.get(position).recharges.get(pos).price,
                                preferencesList.get(position).rechargeNumber,
                                preferencesList.get(position).operatorName,
                                preferencesList.get(position).circle,
                                POSTPAID_CATEGORY);
                    break;
            }
        } catch (Exception e)
        {
            // Any exception, including index or parse errors, is logged with this fixed text, and
            // null is emitted below.
            Logger.log((Object) "null pointer exception while item click");
        }
        orderDataSubject.onNext(orderDataObservable);
    }

    /**
     * Showing an error enables the error area and sets the message. Clearing it disables the area
     * and sets "". A null layout is ignored.
     */
    private void setInputError(TextInputLayout typeErrorView, boolean show, String errorMessage)
    {
        try
        {
            if (null != typeErrorView)
            {
                typeErrorView.setErrorEnabled(show);
                typeErrorView.setError(show ? errorMessage : "");
            }
        } catch (Exception e)
        {
            Logger.log(TAG, e.getLocalizedMessage());
        }
    }

    /**
     * Sent when a row has no category. The amount, params and the prepaid flag go to the caller
     * through the replaying params subject.
     */
    final void emitRechargeParams(String rechargeNumber, String operatorName, String circleName, String amount, String type, int position, int operatorId, int circleId, boolean isPrepaid)
    {
        RechargeParams rechargeParams = new RechargeParams(rechargeNumber, operatorName, circleName, amount, type, position, operatorId, circleId, isPrepaid);
        rechargeParamsSubject.onNext(rechargeParams);

    }

    @UiThread
    private void emitQuickRechargeEvent(String rechargeNumber, String operatorName, int position)
    {
        QuickRechargeEvent rechargeEvent = new QuickRechargeEvent(rechargeNumber, operatorName, position);
        quickRechargeEventSubject.onNext(rechargeEvent);
    }

    /**
     * These helpers log only the localized message, except logThrowable, whose cast to Object
     * selects the Logger overload that takes the whole throwable.
     */
    static void logErrorMessage(Throwable throwable)
    {
        Logger.log(TAG, throwable.getLocalizedMessage());
    }

    static void logThrowable(Throwable throwable)
    {
        Logger.log(TAG, (Object) throwable);
    }

    static void logMessage(Throwable t)
    {
        Logger.log(TAG, t.getLocalizedMessage());
    }

}
