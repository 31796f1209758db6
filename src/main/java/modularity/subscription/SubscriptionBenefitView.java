/*
 * Card showing a subscription benefit's title and subtitle: each constructor inflates the layout
 * into this view, paints it white and caches its text and icon views, after which setBenefit fills
 * in the texts.
 */
package modularity.subscription;

import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalreto.AppResources;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.surfacing.view.SubscriptionBenefitIconView;
import com.zalreto.view.TextView;

public class SubscriptionBenefitView extends RelativeLayout {

	private View rootView;
	private TextView titleView;
	private TextView subTitleView;
	private SubscriptionBenefitIconView iconView;


	public SubscriptionBenefitView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public SubscriptionBenefitView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SubscriptionBenefitView(Context context) {
		super(context);
		init();
	}

	private void init() {
		inflate(getContext(), AppResources.LayoutRes.tz_applied_subscription_benefit_icon, this);
		// The white colour resource is resolved against the context's theme through
		// ResourcesCompat.
		setBackgroundColor(ResourcesCompat.getColor(getResources(), AppResources.ColorRes.white,getContext().getTheme()));
		titleView = (TextView) findViewById(AppResources.IdRes.tz_applied_benefit_title);
		subTitleView = (TextView) findViewById(AppResources.IdRes.tz_applied_benefit_sub_title);
		iconView = (SubscriptionBenefitIconView) findViewById(AppResources.IdRes.tz_applied_benefit_icon);
	}

	public void setBenefit(final OrderDataBean.SubscriptionBenefitInfo benefitInfo){
		// A null benefit leaves the view exactly as it was.
		if(benefitInfo != null){
			// Each text is shown only when non-empty; a null or empty title or subtitle leaves
			// that view's visibility and earlier text untouched, so until set its visibility is
			// whatever the inflated layout gives it.
			if(!TextUtils.isEmpty(benefitInfo.title)){
				titleView.setVisibility(View.VISIBLE);
				titleView.setText(benefitInfo.title);
			}
			if(!TextUtils.isEmpty(benefitInfo.subTitle)){
				subTitleView.setVisibility(View.VISIBLE);
				subTitleView.setText(benefitInfo.subTitle);
			}
		}
	}
}
