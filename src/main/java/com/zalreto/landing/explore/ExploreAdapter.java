/*
 * Holds the explore grid's rows for a RecyclerView: an optional cash alert row, then an optional
 * banner header, then plain grid items. insertItem keeps the first two in those slots and addItems
 * appends plain items. Each change is reported with the matching notify call. The header's content
 * is kept apart from the row list, in either the DFP or the normal banner field. The bound
 * BannerViewHolder is kept so the banner setters and the pause and stop calls can reach it.
 */
package com.zalreto.landing.explore;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.AppResources;
import com.zalreto.components.fragments.CashFragment;
import com.zalreto.landing.explore.data.AdExploreOffer;
import com.zalreto.landing.explore.data.ExploreOffer;
import com.zalreto.landing.explore.data.GridItem;
import com.zalreto.landing.explore.viewholder.BannerViewHolder;
import com.zalreto.landing.explore.viewholder.GridItemViewHolder;
import com.zalreto.landing.explore.viewholder.PlaceholderViewHolder;
import com.zalreto.surfacing.view.SurfacingContainerView;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.blink.LandingBlinkCache;

import java.util.ArrayList;
import java.util.List;

public class ExploreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_HEADER = 1;
    private static final int VIEW_TYPE_DEFAULT = 0;
    public static final int VIEW_TYPE_AD = 3;
    private static final int VIEW_TYPE_ITEM = 2;
    private static final int VIEW_TYPE_ALT_HEADER = 1;
    /**
     * Set when a header row is bound; the banner setters, pause, resume and stop act on it only
     * when it is non-null, which means only once the header has been shown.
     */
    private BannerViewHolder bannerViewHolder;
    private final String sectionName;
    private final android.support.v7.app.AppCompatActivity activity;
    private final LandingBlinkCache imageLoader;
    private List<GridItem> items = new ArrayList<>();
    /**
     * When the header binds, DFP banners take precedence over normalBanners; setNormalBanners and
     * setDfpBanners each clear the other kind.
     */
    private List<AdExploreOffer> dfpBanners = new ArrayList<>();
    private ExploreOffer[] normalBanners;
    private CashFragment fragment;

    public ExploreAdapter(android.support.v7.app.AppCompatActivity activity, String name, LandingBlinkCache imageLoader) {
        sectionName = name;
        this.activity = activity;
        this.imageLoader = imageLoader;
    }

    /**
     * insertFrom is read before addAll so the notified range starts at the first new row; for
     * example, 3 rows plus 4 new ones gives notifyItemRangeInserted(3, 4).
     */
    public void addItems(List<GridItem> l) {
        synchronized (items) {
            final int insertFrom = items.size();
            items.addAll(l);
            notifyItemRangeInserted(insertFrom, l.size());
        }
    }

    /**
     * Ignores null or empty arrays. Stores the offers and puts the banner row through insertItem.
     * Then it drops any DFP banners and refreshes a bound header, since binding would otherwise
     * keep preferring DFP.
     */
    public void setNormalBanners(ExploreOffer[] offers) {
        if (offers == null || offers.length <= 0) {
            return;
        }
        GridItem bannerItem = new GridItem(true, "Offer Banner");
        normalBanners = offers;
        insertItem(bannerItem);

        if (!StringUtils.isEmptyList(dfpBanners)) {
            dfpBanners.clear();
            if (bannerViewHolder != null) {
                bannerViewHolder.refresh();
            }
        }
    }

    /**
     * Ignores null or empty lists. Keeps the given list itself and clears normalBanners so that
     * only DFP banners remain for the header.
     */
    public void setDfpBanners(List<AdExploreOffer> banners) {
        if (StringUtils.isEmptyList(banners)) {
            return;
        }
        GridItem bannerItem = new GridItem(true, "Offer Banner");
        dfpBanners = banners;
        insertItem(bannerItem);
        normalBanners = null;
        if (bannerViewHolder != null) {
            bannerViewHolder.refresh();
        }
    }

    /**
     * Unlike setNormalBanners, it leaves dfpBanners and the bound holder alone, so a header
     * already showing DFP banners keeps them.
     */
    public void replaceNormalBanners(ExploreOffer[] offers) {
        if (offers == null || offers.length <= 0) {
            return;
        }
        GridItem bannerItem = new GridItem(true, "Offer Banner");
        normalBanners = offers;
        insertItem(bannerItem);
    }

    /**
     * Places header and cash alert rows only; any other item is ignored. The alert sits at index 0
     * with the header right after it. A row of the same kind already in its slot is replaced with
     * notifyItemChanged rather than duplicated.
     */
    public synchronized void insertItem(GridItem item) {
        synchronized (items) {
            if (items == null) return;
            if (item.isHeader) {
                if (items.size() == 0) {
                    items.add(0, item);
                    notifyItemInserted(0);
                } else if (items.size() == 1) {
                    if (items.get(0).isHeader) {
                        items.set(0, item);
                        notifyItemChanged(0);
                    } else if (items.get(0).isCashAlert) {
                        items.add(1, item);
                        notifyItemInserted(1);
                    } else {
                        items.add(0, item);
                        notifyItemInserted(0);
                    }
                } else {
                    // With two or more items, the header slot is index 1 after a cash alert, else 0.
                    int slot = items.get(0).isCashAlert ? 1 : 0;
                    // Example: [alert, g1, g2] gives slot 1; g1 isn't a header, so the header goes
                    // in at 1 and g1 moves to 2.
                    if (items.get(slot).isHeader) {
                        items.set(slot, item);
                        notifyItemChanged(slot);
                    } else {
                        items.add(slot, item);
                        notifyItemInserted(slot);
                    }
                }
            } else if (item.isCashAlert) {
                if (items.size() == 0) {
                    items.add(0, item);
                    notifyItemInserted(0);
                } else {
                    if (items.get(0).isCashAlert) {
                        items.set(0, item);
                        notifyItemChanged(0);
                    } else {
                        items.add(0, item);
                        notifyItemInserted(0);
                    }
                }
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                // Once a header has been bound, its holder is handed back here instead of
                // inflating a fresh layout, so the adapter keeps a single banner holder.
                if (bannerViewHolder == null) {
                    view = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutRes.tz_landing_grid_header, parent, false);
                    viewHolder = new BannerViewHolder(view);
                } else {
                    viewHolder = bannerViewHolder;
                }
                break;
            case VIEW_TYPE_AD:
                // Cash alert rows show a SurfacingContainerView built here; onBindViewHolder binds
                // nothing to them.
                SurfacingContainerView s = new SurfacingContainerView(activity, 1, 0, 0);
                viewHolder = new PlaceholderViewHolder(s);
                break;

            // Reached by VIEW_TYPE_ITEM, which getItemViewType returns for every row that is
            // neither header nor cash alert.
            default:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(AppResources.LayoutRes.tz_landing_grid_item, parent, false);
                viewHolder = new GridItemViewHolder(this, view, null, imageLoader);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header holder is recorded on each bind. DFP banners are shown if any exist,
        // otherwise normal banners. With neither, the holder keeps whatever it already showed.
        if (isHeaderAt(position)) {
            bannerViewHolder = (BannerViewHolder) holder;
            if (!StringUtils.isEmptyList(dfpBanners)) {
                bannerViewHolder.showAdOffers(dfpBanners, AppResources.StringRes.tz_explore_banner_click, "explore_banner");
            } else if (!StringUtils.isEmptyArray(normalBanners)) {
                bannerViewHolder.showOffers(normalBanners, AppResources.StringRes.tz_explore_banner_click);
            }
        } else if (!isCashAlertAt(position)) {
            GridItemViewHolder itemViewHolder = (GridItemViewHolder) holder;
            itemViewHolder.bind(items.get(position), sectionName);
        }
    }

    @Override
    public int getItemViewType(int position) {
        int type = VIEW_TYPE_HEADER;
        if (isHeaderAt(position)) {
            type = VIEW_TYPE_HEADER;
        } else if (isCashAlertAt(position)) {
            type = VIEW_TYPE_AD;
        } else {
            type = VIEW_TYPE_ITEM;
        }
        return type;
    }

    /**
     * Returns the live list; changes made through it bypass both the notify calls and the lock on
     * items.
     */
    public List<GridItem> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public boolean isHeaderAt(int position) {
        return items.get(position).isHeader;
    }

    /**
     * Removes every plain item but keeps the header and cash alert; the plain items follow them, so
     * the removal is reported as one range from the first of them.
     */
    public void removeNormalItems() {
        int min = -1;
        List<GridItem> toRemove = new ArrayList<>();
        synchronized (items) {
            for (int i = 0; i < items.size(); i++) {
                GridItem item = items.get(i);
                if (!item.isHeader && !item.isCashAlert) {
                    if (min < 0) {
                        min = i;
                    }
                    toRemove.add(item);
                }
            }
            if (toRemove.size() > 0) {
                items.removeAll(toRemove);
                notifyItemRangeRemoved(min, toRemove.size());
            }
        }
    }

    public void onDestroy() {
    }

    public void pauseBanners() {
        if (bannerViewHolder != null) {
            bannerViewHolder.resetSubscriptions();
        }
    }

    public void resumeBanners() {
        if (bannerViewHolder != null) {
            bannerViewHolder.stopAutoScroll();
        }
    }

    public boolean isCashAlertAt(int position) {
        return items.get(position).isCashAlert;
    }

    public void addCashAlert() {
        GridItem item = new GridItem(false, true, "Cash Alert");
        insertItem(item);
    }

    /**
     * Removes the first row only when it is a cash alert; every other row stays.
     */
    public synchronized void removeCashAlert() {
        synchronized (items) {
            if (items == null || items.get(0) == null) {
                return;
            }
            if (items.get(0).isCashAlert) {
                items.remove(0);
                notifyItemRemoved(0);
            }
        }
    }

    void stopBanners() {
        if (bannerViewHolder != null) {
            bannerViewHolder.onViewDetached();
        }
    }
}
