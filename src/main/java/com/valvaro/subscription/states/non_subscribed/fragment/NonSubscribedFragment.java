/*
 * Builds the subscription screen shown to users without a subscription. onCreateView unwraps a
 * NonSubscribedDataModel from the arguments, copies its benefits and plans into viewBenefitsData,
 * looks up the views, and wires the benefit stream and the optional sections. Selections go from
 * BenefitsAdapter through benefitsSubject to onBenefitPage on the main thread, where they update
 * the icon and text and move the carousel highlight. Button clicks go through small Action1
 * classes into static handlers here, which send tracking events and post EventMessages on the
 * inherited event bus. Every Rx subscription is added to the inherited subscriptions collection.
 */
package com.valvaro.subscription.states.non_subscribed.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.ImageLoader;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.rx.eventbus.EventMessage;
import com.zalreto.view.CustomPageIndicator;
import com.zalreto.view.TextView;
import com.valvaro.subscription.R;
import com.valvaro.subscription.landing.model.LandingParams;
import com.valvaro.subscription.models.NonSubscribedDataModel;
import com.valvaro.subscription.states.common.SubscriptionStateFragment;
import com.valvaro.subscription.states.common.ViewBenefitsDataModel;
import com.valvaro.subscription.states.non_subscribed.adapter.BenefitsAdapter;
import com.valvaro.subscription.states.non_subscribed.adapter.OfferBannerPagerAdapter;
import com.valvaro.subscription.view.HeightWrappingViewPager;

import rx.subjects.PublishSubject;
import rx.android.schedulers.AndroidSchedulers;

import org.parceler.Parcels;

public class NonSubscribedFragment extends SubscriptionStateFragment {

    private Button viewBenefitsButton;
    ImageView benefitIcon;
    private TextView benefitTitle;
    private TextView benefitSubTitle;
    private RecyclerView benefitCarousel;
    private View benefitsContainer;
    private View testimonialsContainer;
    private TextView viewPlansText;
    private TextView viewPlansSubtext;
    /**
     * Set in onCreateView from the arguments and read by nearly every other method, so none of
     * them may run before onCreateView.
     */
    NonSubscribedDataModel dataModel;
    private ScrollView scrollView;

    private View becomeSubscriberView;
    private Button viewPlansButton;
    private HeightWrappingViewPager testimonialsPager;
    private TextView testimonialsHeader;
    private ImageView promoteImage;
    private CustomPageIndicator pageIndicator;
    private OfferBannerPagerAdapter testimonialsAdapter;
    /**
     * Payload that onViewBenefits posts. benefits and plans are copied in onCreateView, and cta is
     * set only when a type-8 CTA is handled.
     */
    ViewBenefitsDataModel viewBenefitsData = new ViewBenefitsDataModel();

    /**
     * BenefitsAdapter emits into this subject. Being a PublishSubject, it delivers only to
     * subscribers already attached, so anything emitted before subscribeToPageChanges runs is not
     * replayed.
     */
    private PublishSubject<BenefitsAdapter.BenefitSelection> benefitsSubject = PublishSubject.create();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_layout_non_subscribed_page, container, false);
        // Requires a parcel stored under "subscription_data"; if the fragment has no arguments,
        // getArguments returns null and this line throws.
        dataModel = (NonSubscribedDataModel) Parcels.unwrap(getArguments().getParcelable("subscription_data"));
        viewBenefitsData.benefits = dataModel.benefits;
        viewBenefitsData.plans = dataModel.plans;
        // Posted on every view creation, so a recreated view posts it again.
        eventBus.post(eventBusSubject, new EventMessage(6, String.valueOf(1), ""));
        setTitleRes(R.drawable.tz_become_subscriber_cta_bg);
        // Views must be looked up before subscribeToPageChanges and bindOptionalSections, which use
        // scrollView, promoteImage and the testimonial views.
        bindViews(view);
        subscribeToPageChanges();
        bindOptionalSections();
        return view;
    }

    /**
     * Each section is made visible here only when its data exists: the promo image needs
     * saveImageUrl and the testimonials block needs testimonials. The pager and page indicator
     * also need at least one testimonial entry.
     */
    private void bindOptionalSections() {
        if (dataModel.saveImageUrl != null) {
            promoteImage.setVisibility(View.VISIBLE);
            // The banner URL is the base, "_", the density bucket and ".png", so a base of
            // "banner" with bucket B gives "banner_B.png".
            String savePromoBanner = dataModel.saveImageUrl + "_" + AppUtils.getDensityBucket(ZalretoApplication.getInstanceContext()) + ".png";
            ImageLoader.loadImage(getContext(), savePromoBanner, promoteImage, R.drawable.tz_light_gray_placeholder);
        }
        if (dataModel.testimonials != null) {
            testimonialsContainer.setVisibility(View.VISIBLE);
            // An empty or missing title leaves the header's layout text in place.
            if (!TextUtils.isEmpty(dataModel.testimonials.title)) {
                testimonialsHeader.setText(dataModel.testimonials.title);
            }
            if (dataModel.testimonials.data != null && dataModel.testimonials.data.size() > 0) {
                testimonialsAdapter = new OfferBannerPagerAdapter(getContext(), dataModel.testimonials.data);
                testimonialsPager.setAdapter(testimonialsAdapter);
                testimonialsAdapter.notifyDataSetChanged();
                // The indicator is attached only after the pager has its adapter, so it sees the
                // testimonial pages.
                pageIndicator.setViewPager(testimonialsPager);
                pageIndicator.setVisibility(View.VISIBLE);
            }
        }
        // CTAs are handled in list order. Two CTAs of the same type both bind, so the later text
        // wins and the same view gets a second click subscription.
        if (dataModel.ctas != null && dataModel.ctas.size() > 0) {
            for (NonSubscribedDataModel.Ctas cta : dataModel.ctas) {
                handleCta(cta);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the views exist so the highlight can settle on the first benefit; with no
        // benefits there is no child to highlight.
        if (!dataModel.benefits.isEmpty()) {
            scrollBenefits(0);
        }
        // Runs on every view creation, so the bar slides in again each time the view is rebuilt.
        animateBecomeSubscriber();
        showFtueOnce();
    }

    private void showFtueOnce() {
        // The "is_ftue_shown" flag is only read in this class, never written here.
        boolean isFtueAlreadyShown = PreferenceStore.getInstance().getBoolean("is_ftue_shown", false);
        if (!isFtueAlreadyShown && dataModel.showFtue && dataModel.ftue != null
                && !StringUtils.isEmptyList(dataModel.ftue.content)) {
            FtueFragment ftueFragment = FtueFragment.newInstance(dataModel.ftue);
            // The tag check stops a second FTUE dialog from being added while one is attached. The
            // instance built above is simply dropped in that case.
            if (getActivity().getSupportFragmentManager().findFragmentByTag("ftuefragment") == null) {
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                // Putting it on the back stack lets a back press remove the dialog fragment.
                fragmentTransaction.add(ftueFragment, "ftuefragment").addToBackStack((String) null);
                fragmentTransaction.commit();
                // Tracked only when the dialog is actually added.
                tracker.send(30);
            }
        }
    }

    private void animateBecomeSubscriber() {
        // The bar starts its own height plus 200 px below its resting place and slides back after
        // 1000 ms over 800 ms. If it has not been laid out yet, getHeight returns 0 and the offset
        // is just 200.
        becomeSubscriberView.setTranslationY(becomeSubscriberView.getHeight() + 200);
        becomeSubscriberView.animate().setStartDelay(1000).translationY(0).setDuration(800).setInterpolator(new android.support.v4.view.animation.FastOutSlowInInterpolator()).start();
    }

    private void handleCta(NonSubscribedDataModel.Ctas cta) {
        // Types other than 1, 2, 7 and 8 are ignored. Type 1 posts its LandingParams as soon as it
        // is bound, not on a click.
        switch (cta.ctaType) {
            case 1:
                eventBus.post(eventBusSubject, new EventMessage(2, new LandingParams(0, cta.ctaText, cta.deeplink, 0)));
                break;
            case 2:
                bindViewBenefitsButton(cta.ctaText, cta.deeplink);
                break;
            case 7:
                bindViewPlansButton(cta.ctaText);
                break;
            case 8:
                // Stored before the click can fire, so onViewBenefits posts the type-8 CTA with
                // the benefits and plans.
                viewBenefitsData.cta = cta;
                bindViewPlans(cta.ctaText, cta.ctaSubtext);
                break;
            default:
                break;
        }
    }

    private void bindViewPlansButton(String ctaText) {
        ViewUtils.setText(viewPlansButton, ctaText);
        // Errors from this stream go to ErrorLogAction. The subscription is kept in subscriptions
        // together with the others.
        subscriptions.add(ViewObservables.throttledClicks(viewPlansButton).subscribe(LandingAboveAction.create(this), ErrorLogAction.getInstance()));
    }

    // Click and selection handlers, invoked from the action classes
    static void onLandingAbove(NonSubscribedFragment fragment, Void v) {
        // The handlers are static and package-private so the Action1 classes in this package can
        // call them with an explicit fragment. onLandingAbove and onLandingBelow post the same
        // plans message and differ only in their tracking label.
        fragment.tracker.send(4, "Landing_Above");
        fragment.eventBus.post(fragment.eventBusSubject, new EventMessage(1, fragment.dataModel.plans));
    }

    private void bindViewPlans(String title, String subText) {
        ViewUtils.setText(viewPlansText, title);
        ViewUtils.setText(viewPlansSubtext, subText);
        subscriptions.add(ViewObservables.throttledClicks(becomeSubscriberView).subscribe(LandingBelowAction.create(this), ErrorLogAction2.getInstance()));
    }

    static void onLandingBelow(NonSubscribedFragment fragment, Void v) {
        fragment.tracker.send(4, "Landing_Below");
        fragment.eventBus.post(fragment.eventBusSubject, new EventMessage(1, fragment.dataModel.plans));
    }

    private void bindViewBenefitsButton(String ctaText, String deeplink) {
        // The button is made visible only when a type-2 CTA is present.
        viewBenefitsButton.setVisibility(View.VISIBLE);
        viewBenefitsButton.setText(ctaText);
        subscriptions.add(ViewObservables.throttledClicks(viewBenefitsButton).subscribe(ViewBenefitsAction.create(this), ErrorLogAction3.getInstance()));
    }

    static void onViewBenefits(NonSubscribedFragment fragment, Void v) {
        fragment.tracker.send(2, String.valueOf(1));
        fragment.eventBus.post(fragment.eventBusSubject, new EventMessage(8, fragment.viewBenefitsData));
    }

    private void subscribeToPageChanges() {
        // observeOn makes onBenefitPage, which changes views, run on the main thread whatever
        // thread the adapter emits on.
        subscriptions.add(benefitsSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(BenefitPageAction.create(this), ErrorLogAction4.getInstance()));
        attachScrollListener(scrollView);
    }

    static void onBenefitPage(NonSubscribedFragment fragment, BenefitsAdapter.BenefitSelection selection) {
        // Every emission updates the icon, title and subtitle. Only a selection marked selected is
        // tracked and moves the highlight. indexOf uses equals, and a benefit missing from
        // dataModel.benefits yields -1, which is passed on to startHighlight unchanged.
        String image = selection.benefit.image + "_" + AppUtils.getDensityBucket(fragment.getContext()) + ".png";
        ImageLoader.loadImage(fragment.getContext(), image, fragment.benefitIcon, R.drawable.tz_light_gray_placeholder);
        fragment.setBenefitTitle(selection.benefit.title);
        fragment.setBenefitSubTitle(selection.benefit.subTitle);
        if (selection.selected) {
            fragment.tracker.send(1, selection.benefit.title, selection.benefit.subTitle);
            fragment.scrollBenefits(fragment.dataModel.benefits.indexOf(selection.benefit));
        }
    }

    private void setBenefitTitle(String title) {
        benefitTitle.setText(title);
    }

    private void setBenefitSubTitle(String subTitle) {
        benefitSubTitle.setText(subTitle);
    }

    private void bindViews(View view) {
        // The title event goes out before any view is looked up.
        sendTitleEvent();
        benefitsContainer = view.findViewById(R.id.tz_non_subscribed_benefits_container);
        benefitIcon = (ImageView) view.findViewById(R.id.tz_non_subscribed_benefit_icon);
        benefitTitle = (TextView) view.findViewById(R.id.tz_non_subscribed_benefit_title);
        benefitSubTitle = (TextView) view.findViewById(R.id.tz_non_subscribed_benefit_sub_title);
        benefitCarousel = (RecyclerView) view.findViewById(R.id.tz_non_subscribed_benefit_carousel);
        viewBenefitsButton = (Button) view.findViewById(R.id.tz_non_subscribed_view_benefits);
        promoteImage = (ImageView) view.findViewById(R.id.tz_non_subscribed_benefit_promote_image);
        testimonialsContainer = view.findViewById(R.id.tz_non_subscribed_testimonials_container);
        testimonialsHeader = (TextView) view.findViewById(R.id.tz_non_subscribed_testimonials_header);
        testimonialsPager = (HeightWrappingViewPager) view.findViewById(R.id.tz_non_subscribed_testimonials);
        becomeSubscriberView = view.findViewById(R.id.tz_become_a_subscriber);
        pageIndicator = (CustomPageIndicator) view.findViewById(R.id.tz_testimonials_page_indicator);
        scrollView = (ScrollView) view.findViewById(R.id.tz_non_subscribed_page_scroll_view);
        viewPlansText = (TextView) view.findViewById(R.id.tz_view_plans_text);
        viewPlansSubtext = (TextView) view.findViewById(R.id.tz_view_plans_subtext);
        viewPlansButton = (Button) view.findViewById(R.id.tz_non_subscribed_view_plans);
        // One column per benefit, capped at 6, so 4 benefits give 4 columns and 9 give 6; an empty
        // list still gets one span, since GridLayoutManager rejects 0.
        benefitCarousel.setLayoutManager(new GridLayoutManager(getContext(), Math.max(1, Math.min(dataModel.benefits.size(), 6))));
        // The adapter receives benefitsSubject as its output, which links carousel taps to
        // onBenefitPage.
        benefitCarousel.setAdapter(new BenefitsAdapter(getContext(), dataModel.benefits, benefitsSubject));
    }

    private void sendTitleEvent() {
        eventBus.post(eventBusSubject, new EventMessage(0, R.string.tz_valvaro_subscription));
    }

    private void scrollBenefits(int position) {
        highlightAnimator.startHighlight(benefitCarousel, position);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the highlight started by scrollBenefits so it no longer drives the carousel after
        // the view is destroyed.
        highlightAnimator.stop();
    }
}
