/*
 * Bottom bar with a sort area and a filter area: each constructor inflates the layout and looks up
 * both areas, callers subscribe to their throttled click streams, and the enable and disable
 * methods dim an area to half opacity and stop it taking clicks, either while loading or when
 * sorting alone is unavailable.
 */
package modularity.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalreto.AppResources;
import com.zalreto.utilities.rx.ViewObservables;

import rx.Observable;

public class FilterBottomView extends RelativeLayout {

    /**
     * Kept from the constructor because initViews inflates through it.
     */
    private Context context;
    private ImageView sortIcon;

    private RelativeLayout sortLayout;
    private RelativeLayout filterLayout;

    public FilterBottomView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public FilterBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public FilterBottomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    public void initViews() {
        // Inflating with this as root and attachToRoot true returns this view itself, which is why
        // the result casts to RelativeLayout; every constructor calls this method, so the fields
        // are set before the click observables or enable methods use them.
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(context).inflate(AppResources.LayoutRes.tz_hotel_filter_bottom, this, true);
        sortIcon = (ImageView) view.findViewById(AppResources.IdRes.iv_hotel_sort);
        sortLayout = (RelativeLayout) view.findViewById(AppResources.IdRes.rl_sort);
        filterLayout = (RelativeLayout) view.findViewById(AppResources.IdRes.rl_filter);
    }

    public Observable<Void> getSortLayoutClickObservable() {
        return ViewObservables.throttledClicks(sortLayout);
    }

    public Observable<Void> getFilterLayoutClickObservable() {
        return ViewObservables.throttledClicks(filterLayout);
    }

    public void disableSort() {
        // Half opacity marks the sort area as disabled; enableSort restores full opacity and
        // clickability.
        sortLayout.setAlpha((float) 0.5);
        sortLayout.setClickable(false);
    }

    public void enableSort() {
        sortLayout.setAlpha(1f);
        sortLayout.setClickable(true);

    }

    /** While the listing loads, sort and filter are shown disabled and take no clicks. */
    public void startLoading() {
        disableSort();
        filterLayout.setAlpha((float) 0.5);
        filterLayout.setClickable(false);
    }

    public void stopLoading() {
        // Reverses startLoading, so sort ends up enabled even if disableSort was called before
        // loading began.
        enableSort();
        filterLayout.setAlpha(1f);
        filterLayout.setClickable(true);
    }
}
