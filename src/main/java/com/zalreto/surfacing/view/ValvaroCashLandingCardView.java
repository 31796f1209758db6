/*
 * Surfacing card view that inflates the cash alert layout, fills its header, subheader and button
 * from a SurfacingData given to bindItem, and routes taps to deep links, analytics or an upgrade
 * dialog. setRequestType stores the screen id and position that click events and the
 * landing_source extra report later, so it should run before taps arrive. Every tap goes through
 * onClick(View), which does nothing until bindItem has stored non-null data. The wallet
 * subscription is kept in a field so onDetachedFromWindow can cancel a pending loyalty-points
 * request.
 */
package com.zalreto.surfacing.view;

import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.network.NetworkModule;
import com.zalreto.tapzocash.fragment.ValvaroCashUpgradeAlertDialog;
import com.zalreto.utilities.ValvaroCashManager;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.tracking2.EventSender;
import com.zalreto.view.TextView;

import modularity.cabs.ConfirmationDialog;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ValvaroCashLandingCardView extends RelativeLayout implements View.OnClickListener, SurfacingItemListener {


    /**
     * Package-private so AppendHeaderAction can append the loyalty points count to it.
     */
    TextView headerText;
    private View elementContainer;
    private TextView subHeaderText;
    private ImageView headerIcon;
    private ImageView subHeaderIcon;
    private Button addMoneyButton;
    private Button upgradeButton;
    private com.zalreto.surfacing.model.SurfacingResponse.SurfacingData cardData;
    /**
     * Host activity, used both to run deep-link actions and to reach the support fragment manager
     * for dialogs.
     */
    private android.support.v7.app.AppCompatActivity activity;
    private EventSender eventSender;


    public ValvaroCashLandingCardView(android.support.v7.app.AppCompatActivity activity, com.zalreto.utilities.tracking2.EventSender eventSender) {
        super(activity);
        this.activity = activity;
        this.eventSender = eventSender;
        initViews();
    }

    
    /**
     * The layout is inflated with this view as root, so findViewById on the returned view finds
     * this card's children; the button, icon and container listeners all point here and are told
     * apart by id in onClick(View).
     */
    private void initViews() {
        View view = inflate(getContext(), R.layout.tz_landing_grid_cash_alert, this);
        setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, getContext().getTheme()));
        elementContainer = view.findViewById(R.id.tz_surfacing_element_container);
        headerText = (TextView) view.findViewById(R.id.header_info_tv);
        headerIcon = (ImageView) view.findViewById(R.id.header_context_info_iv);
        subHeaderText = (TextView) view.findViewById(R.id.sub_header_info_tv);
        subHeaderIcon = (ImageView) view.findViewById(R.id.sub_header_context_info_iv);
        addMoneyButton = (Button) view.findViewById(R.id.add_money);
        upgradeButton = (Button) view.findViewById(R.id.upgrade_valvaro_cash);
        addMoneyButton.setOnClickListener(this);
        upgradeButton.setOnClickListener(this);
        headerIcon.setOnClickListener(this);
        elementContainer.setOnClickListener(this);
        // Tints the header icon drawable with the theme's colorAccent, looked up through the
        // icon's own context.
        com.zalreto.utilities.AppUtils.applyColorFilter(headerIcon.getDrawable(), com.zalreto.utilities.AppUtils.getThemeAttributeValue(R.attr.colorAccent, headerIcon.getContext()));
    }

    @Override
    public void onDetails(String title, String subtitle) {
    }

    @Override
    public void onClick(String title, String subtitle) {
        // Sends the stored position, the two texts and a fixed 1, all as strings; position stays 0
        // until setRequestType sets it.
        eventSender.send(1, String.valueOf(position), title, subtitle, String.valueOf(1));
    }

    @Override
    public void bindItem(com.zalreto.surfacing.model.SurfacingResponse.SurfacingData data) {
        // The data is stored even when null, which makes later taps no-ops; with null data every
        // view keeps its previous state.
        this.cardData = data;
        if (data != null) {
            elementContainer.setVisibility(View.VISIBLE);
            onDetails(data.title, data.subtitle);
            // Everything is hidden first so a view shown for an earlier item does not stay visible
            // when the new data lacks that part; the lines below then show only what this data
            // provides.
            headerText.setVisibility(View.GONE);
            headerIcon.setVisibility(View.GONE);
            subHeaderText.setVisibility(View.GONE);
            subHeaderIcon.setVisibility(View.GONE);
            addMoneyButton.setVisibility(View.GONE);
            upgradeButton.setVisibility(View.GONE);
            // Title and subtitle show whenever they are non-null, even if empty; the header info
            // icon depends on data.info alone.
            headerText.setVisibility(data.title != null ? View.VISIBLE : View.GONE);
            headerText.setText(data.title);
            subHeaderText.setVisibility(data.subtitle != null ? VISIBLE : GONE);
            subHeaderText.setText(data.subtitle);
            subHeaderIcon.setVisibility(View.GONE);
            headerIcon.setVisibility(data.info != null ? VISIBLE : GONE);
            // The button appears only for a non-empty ctaText; for example null or "" leaves it
            // hidden from the reset above.
            if (!TextUtils.isEmpty(data.ctaText)) {
                addMoneyButton.setVisibility(View.VISIBLE);
                addMoneyButton.setText(data.ctaText);
            }

        }

    }

    private int position;
    private int requestType;

    @Override
    public void setRequestType(int requestType, int position, int numCols) {
        this.requestType = requestType;
        this.position = position;
    }


    /**
     * Held so onDetachedFromWindow can cancel a wallet request that is still running.
     */
    private Subscription walletSubscription;

    /**
     * Runs the loyalty-points call through errorTransformer on the io scheduler and delivers on
     * the main thread, where AppendHeaderAction appends the points to headerText and
     * ErrorLogAction logs failures.
     */
    private void loadWallet() {
        walletSubscription = ZalretoApplication.getInstance().component().apiService().getLoyaltyPoints().compose(NetworkModule.errorTransformer())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        AppendHeaderAction.create(this), ErrorLogAction.getInstance()
                );
    }

    @Override
    public void onClick(View v) {
        // Taps before a non-null bindItem do nothing, since every branch below reads cardData.
        if (cardData == null) {
            return;
        }
        // The analytics event goes out for every tap on a bound card, before the id-specific
        // handling.
        onClick(cardData.title, cardData.subtitle);
        int id = v.getId();

        // Container and add-money taps resolve the same data.deeplink; only the add-money path
        // adds a landing_source extra before running the action.
        if (id == R.id.tz_surfacing_element_container) {
            trackBarClick();
            DeepLinkRouter.resolveUrlIntent(cardData.deeplink).performAction(activity);
        } else if (id == R.id.add_money) {
            trackBarClick();
            IntentAction intentAction = DeepLinkRouter.resolveUrlIntent(cardData.deeplink);
            // The landing source is the id of the screen that shows this card.
            intentAction.putExtra("landing_source", String.valueOf(requestType));
            intentAction.performAction(activity);
        } else if (id == R.id.header_context_info_iv) {
            showUpgradeDialog();
        }
    }

    private void showUpgradeDialog() {
        // The title depends on config.blocked, while the body text is valvaroCashTopupInfo in both
        // branches.
        String title = ValvaroCashManager.getConfig().blocked ? "Upgrade to Add Money" : "Zentra Wallet Limits";
        // With showUpgradeAlert set, the dialog gets an "Upgrade Now" action wired to
        // UpgradeAlertClickAction; otherwise a plain confirmation with only "Ok" is shown, and
        // both are added under the same fragment tag.
        if (ValvaroCashManager.getConfig().showUpgradeAlert) {
            ValvaroCashUpgradeAlertDialog valvaroCashUpgradeAlertDialog = ValvaroCashUpgradeAlertDialog.newInstance(title, ValvaroCashManager.getConfig().valvaroCashTopupInfo, "Upgrade Now");
            valvaroCashUpgradeAlertDialog.setActionListener(UpgradeAlertClickAction.create(this));
            activity.getSupportFragmentManager().beginTransaction().add(valvaroCashUpgradeAlertDialog, "VALVARO_CASH_UPGRADE_ALERT_DIALOG").commit();
        } else {
            ConfirmationDialog confirmationDialog = ConfirmationDialog.newInstance(title, ValvaroCashManager.getConfig().valvaroCashTopupInfo, "Ok", null);
            activity.getSupportFragmentManager().beginTransaction().add(confirmationDialog, "VALVARO_CASH_UPGRADE_ALERT_DIALOG").commit();
        }
    }

    /**
     * Builds a basic click event in category valvaro_cash carrying requestType, the current cash
     * count and the config header and subheader texts.
     */
    private void trackBarClick() {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("valvaro_cash")
                .setDesc1(String.valueOf(requestType))
                .setDesc2(ValvaroCashManager.getCashCount() + "")
                .setDesc3(ValvaroCashManager.getConfig().headerText)
                .setContent(ValvaroCashManager.getConfig().subHeaderText)
                .setEventDescFromResource(R.string.tz_valvaro_cash_bar_click);
        ClickEvents.sendBasicClick(eventBuilder);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unsubscribes only a live subscription; a null field (loadWallet never ran) or a finished
        // request is left as is.
        if (walletSubscription != null && !walletSubscription.isUnsubscribed()) {
            walletSubscription.unsubscribe();
        }
    }


}
