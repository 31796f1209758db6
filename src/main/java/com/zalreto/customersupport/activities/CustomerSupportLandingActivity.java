/*
 * Hosts the customer-support help flow in one fragment container. It reads an order type and an
 * optional preselected order from the launching intent, then shows a base FAQ fragment. Fragments
 * push their selections into four public publish subjects, and each subject is subscribed once, in
 * onCreate, to a callback object built with this activity. The static handlers below either stack
 * a new FAQ fragment or start the write-to-us activity, and they send click analytics.
 * categoryName is shared state: fragments set it through selectTopic, and every tracking call and
 * write-to-us intent reads it. The subscriptions are released in onDestroy.
 */
package com.zalreto.customersupport.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Pair;

import com.zalreto.AppResources.AnimRes;
import com.zalreto.AppResources.IdRes;
import com.zalreto.AppResources.LayoutRes;
import com.zalreto.AppResources.StringRes;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.customersupport.contracts.CustomerSupportViewModel;
import com.zalreto.customersupport.entities.CustomerSupportLandingWrapper;
import com.zalreto.customersupport.entities.CustomerSupportOrdersData;
import com.zalreto.customersupport.fragments.CustomerSupportBaseFaqFragment;
import com.zalreto.customersupport.fragments.CustomerSupportDetailedFaqFragment;
import com.zalreto.customersupport.fragments.CustomerSupportTransactionFaqFragment;
import com.zalreto.customersupport.fragments.CustomerSupportTransactionListFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.ErrorInfo;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;

import org.parceler.Parcels;

public class CustomerSupportLandingActivity extends AppBaseActivity implements CustomerSupportViewModel {

    private static final String TAG = CustomerSupportLandingActivity.class.getName();

    /**
     * Stays -1 when the intent gives no usable value, which closes the screen; otherwise it is
     * passed unchanged to every fragment and to the write-to-us intents.
     */
    int orderType;
    /**
     * Set only when the intent carries "orderDetailsData"; when present, topics that need an order
     * open their answer directly instead of the transaction list.
     */
    CustomerSupportOrdersData.LiteOrderDetail selectedOrder;
    /**
     * Null until a fragment calls selectTopic; used as the analytics content and as the
     * categoryName extra for write-to-us.
     */
    String categoryName;

    /**
     * Collects the four selection subscriptions so they can be released together in onDestroy.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * Public so fragments can emit into them, also exposed through the getters; each emission
     * reaches the callback subscribed to that subject in subscribeSelections.
     */
    public rx.subjects.PublishSubject<CustomerSupportOrdersData.LiteOrderDetail> orderSelections;
    public rx.subjects.PublishSubject<CustomerSupportLandingWrapper.Topics> topicSelections;
    public rx.subjects.PublishSubject<Pair<CustomerSupportLandingWrapper.Topics, CustomerSupportOrdersData.LiteOrderDetail>> topicOrderSelections;
    public rx.subjects.PublishSubject<ErrorInfo<String, String, CustomerSupportOrdersData.LiteOrderDetail>> faqSelections;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.tz_activity_customer_support_landing);
        // setUpScreen must run first because it creates the CompositeSubscription and the subjects
        // that subscribeSelections uses; reversing the order would dereference null fields.
        setUpScreen();
        subscribeSelections();
        // Added without a back-stack entry, so this fragment stays at the bottom and a back press
        // there falls through to the activity's default handling.
        final CustomerSupportBaseFaqFragment rowFragment = CustomerSupportBaseFaqFragment.newInstance(orderType);
        getSupportFragmentManager().beginTransaction()
                .add(IdRes.cust_fragment_container, rowFragment, CustomerSupportBaseFaqFragment.class.getSimpleName()).commitAllowingStateLoss();
    }

    private void setUpScreen() {
        orderType = -1;
        if (getIntent() != null) {
            try {
                // The extra may arrive as a string. When it is absent or not numeric, parsing
                // throws and the int extra is read instead. For example, a string "3" gives 3, and
                // an int extra 3 with no string form gives 3 through the fallback.
                orderType = Integer.parseInt(getIntent().getStringExtra("orderType"));
            } catch (Exception ex) {
                Logger.log(TAG, ex.getLocalizedMessage());
                orderType = getIntent().getIntExtra("orderType", -1);
            }
            if (getIntent().hasExtra("orderDetailsData")) {
                selectedOrder = Parcels.unwrap(getIntent().getParcelableExtra("orderDetailsData"));
            }
        }

        // finish only schedules the close; the rest of setup and onCreate still run, so the
        // subjects and the base fragment are created either way.
        if (orderType == -1) {
            finish();
        }
        showToolbar(true, getString(StringRes.tz_customer_support_default_title));
        subscriptions = new rx.subscriptions.CompositeSubscription();

        orderSelections = rx.subjects.PublishSubject.create();
        topicSelections = rx.subjects.PublishSubject.create();
        topicOrderSelections = rx.subjects.PublishSubject.create();
        faqSelections = rx.subjects.PublishSubject.create();
    }

    private void subscribeSelections() {
        subscriptions.add(orderSelections.subscribe(OrderDetailCallback.create(this)));

        subscriptions.add(topicSelections.subscribe(TopicClickCallback.create(this)));

        subscriptions.add(topicOrderSelections.subscribe(CategoryPairCallback.create(this)));

        subscriptions.add(faqSelections.subscribe(ErrorInfoCallback.create(this)));
    }

    static void onOrderSelected(CustomerSupportLandingActivity activity, CustomerSupportOrdersData.LiteOrderDetail order) {
        // Opens the FAQ list for the chosen transaction and adds it to the back stack.
        activity.showFragment(CustomerSupportTransactionFaqFragment.newInstance(activity.orderType, order));
    }

    // Type 2 opens the write-to-us screen, type 0 a general answer, others need an order
    static void onTopicSelected(CustomerSupportLandingActivity activity, CustomerSupportLandingWrapper.Topics topic) {
        String id = topic.id;
        // Tracked for every topic type, before the branch picks the destination.
        activity.trackTopicClicked(topic);
        if (2 == topic.type) {
            Intent intent = new Intent(activity, CustomerSupportWriteToUsActivity.class);
            intent.putExtra("orderType", activity.orderType);
            // feedbackType 0 marks a message without a transaction; onTopicOrderSelected sends 1
            // together with the transaction details.
            intent.putExtra("feedbackType", 0);
            intent.putExtra("categoryName", activity.categoryName);
            activity.startActivity(intent);
        } else if (topic.type == 0) {
            activity.showFragment(CustomerSupportDetailedFaqFragment.newInstance(activity.orderType, id, topic.title, null));
        } else if (activity.selectedOrder != null) {
            // The order is already known, so the answer opens directly and is tracked as opened.
            activity.trackAnswerOpened(id);
            activity.showFragment(CustomerSupportDetailedFaqFragment.newInstance(activity.orderType, id, topic.title, activity.selectedOrder));
        } else {
            // No order yet, so the user is shown transactions to pick from for this topic.
            activity.showFragment(CustomerSupportTransactionListFragment.newInstance(activity.orderType, id, topic.title));
        }
    }

    static void onTopicOrderSelected(CustomerSupportLandingActivity activity, Pair pair) {
        // The raw Pair is cast on the assumption that first is a topic and second an order,
        // matching how topicOrderSelections is typed.
        String id = ((CustomerSupportLandingWrapper.Topics) pair.first).id;
        CustomerSupportOrdersData.LiteOrderDetail order = (CustomerSupportOrdersData.LiteOrderDetail) pair.second;
        if (2 == ((CustomerSupportLandingWrapper.Topics) pair.first).type) {
            Intent intent = new Intent(activity, CustomerSupportWriteToUsActivity.class);
            intent.putExtra("orderType", activity.orderType);
            intent.putExtra("categoryName", activity.categoryName);
            intent.putExtra("transactionDetails", Parcels.wrap(order));
            intent.putExtra("feedbackType", 1);
            activity.startActivity(intent);
        } else {
            activity.showFragment(CustomerSupportDetailedFaqFragment.newInstance(activity.orderType, id,
                    ((CustomerSupportLandingWrapper.Topics) pair.first).title, order));
        }
        // Runs after either branch, so the transaction choice is tracked whether write-to-us or
        // the answer opens; the order must be non-null here.
        activity.trackTransactionSelected(id, String.valueOf(order.orderID));
    }

    static void onFaqSelected(CustomerSupportLandingActivity activity, ErrorInfo selection) {
        // The three-value ErrorInfo carries the topic id first, the answer title second and the
        // related order third.
        String id = (String) selection.first;
        CustomerSupportOrdersData.LiteOrderDetail order = (CustomerSupportOrdersData.LiteOrderDetail) selection.third;
        activity.trackAnswerOpened((String) selection.first);
        activity.showFragment(CustomerSupportDetailedFaqFragment.newInstance(activity.orderType, id, (String) selection.second, order));
    }

    private void trackTransactionSelected(final String topicId, final String orderId) {

        final ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(this);

        builder.setEventDescFromResource(StringRes.tz_helpcenter_faq_transaction_selected)
                .setScreen("helpcenter_transactions_screen").setContent(categoryName)
                .setDesc1(TextUtils.isEmpty(topicId) ? "" : topicId)
                .setDesc2(TextUtils.isEmpty(orderId) ? "" : orderId);

        ClickEvents.sendBasicClick(builder);
    }

    /**
     * Unlike the other trackers it is package-visible, and it passes topicId through without
     * substituting an empty string.
     */
    final void trackAnswerOpened(final String topicId) {

        final ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(this);

        builder.setEventDescFromResource(StringRes.tz_helpcenter_faq_answer_opened)
                .setScreen("helpcenter_answer_screen").setContent(categoryName).setDesc1(topicId);

        ClickEvents.sendBasicClick(builder);
    }

    private void trackTopicClicked(final CustomerSupportLandingWrapper.Topics topic) {

        final ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(this);

        builder.setEventDescFromResource(StringRes.tz_helpcenter_faq_clicked)
                .setScreen("helpcenter").setContent(categoryName).setDesc1(topic.id)
                .setDesc2(String.valueOf(topic.type));
        ClickEvents.sendBasicClick(builder);
    }

    /**
     * Adds the fragment on top of the current one instead of replacing it, and records the
     * transaction on the back stack under the class's simple name so back pops it. The four
     * animations cover entering, exiting and their reverse on pop. commitAllowingStateLoss lets
     * the commit go through even after the activity state was saved.
     */
    private void showFragment(final Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(AnimRes.tz_fragment_slide_left_enter, AnimRes.tz_fragment_slide_left_exit, AnimRes.tz_fragment_slide_right_enter, AnimRes.tz_fragment_slide_right_exit)
                .add(IdRes.cust_fragment_container, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(fragment.getClass().getSimpleName()).commitAllowingStateLoss();
    }

    @Override
    public rx.subjects.PublishSubject<CustomerSupportOrdersData.LiteOrderDetail> getOrderStream() {
        return orderSelections;
    }

    @Override
    public rx.subjects.PublishSubject<ErrorInfo<String, String, CustomerSupportOrdersData.LiteOrderDetail>> getSelectionStream() {
        return faqSelections;
    }

    /**
     * Returns the same field that selectTopic sets.
     */
    @Override
    public String getTopicId() {
        return categoryName;
    }

    @Override
    public void selectTopic(String topicId) {
        this.categoryName = topicId;
    }

    @Override
    public rx.subjects.PublishSubject<CustomerSupportLandingWrapper.Topics> getTopicStream() {
        return topicSelections;
    }

    @Override
    public rx.subjects.PublishSubject<Pair<CustomerSupportLandingWrapper.Topics, CustomerSupportOrdersData.LiteOrderDetail>> getTopicOrderStream() {
        return topicOrderSelections;
    }

    @Override
    public void submitMessage(String msg) {
        // The message becomes the action bar title.
        setActionBarTitle(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the composite to NetworkModule so the selection subscriptions end with the
        // activity.
        NetworkModule.disposeSubscription(subscriptions);
    }

    @Override
    public void onBackPressed(){
        // findFragmentById returns the most recently added fragment in the container, which is the
        // one on screen because showFragment always adds. That fragment gets its own back hook,
        // then super pops the back stack or closes the activity.
        Fragment fragment = getSupportFragmentManager().findFragmentById(IdRes.cust_fragment_container);
        if(fragment != null){
            if(fragment instanceof CustomerSupportBaseFaqFragment) {
                ((CustomerSupportBaseFaqFragment) fragment).onBackPressed();
            } else if(fragment instanceof CustomerSupportTransactionListFragment) {
                ((CustomerSupportTransactionListFragment) fragment).onBackPressed();
            } else if(fragment instanceof CustomerSupportDetailedFaqFragment) {
                ((CustomerSupportDetailedFaqFragment) fragment).onBackPressed();
            }
        }
        super.onBackPressed();
    }
}
