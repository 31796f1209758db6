/*
 * Shows a list of benefit rows in a RecyclerView, each with a title, a subtitle and a thumbnail
 * whose file name is chosen per screen density. onCreateViewHolder and onBindViewHolder only
 * forward to the public createBenefitHolder and bindBenefit, so the same inflate and bind steps
 * can also be called directly. Each holder looks up its three views once when it is built, and
 * bindBenefit reuses them for whatever position it is given.
 */
package com.valvaro.subscription.states.common;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.subscription.R;
import com.valvaro.subscription.models.NonSubscribedDataModel;

import java.util.List;

public class BenefitsAdapter extends RecyclerView.Adapter<BenefitsAdapter.BenefitsViewHolder> {
  /**
   * Held by reference, not copied; getItemCount reads its size, so it must be non-null, and
   * changes to it only show after the adapter is notified.
   */
  private List<NonSubscribedDataModel.Benefits> benefits;

  public BenefitsAdapter(List<NonSubscribedDataModel.Benefits> benefits) {
    this.benefits = benefits;
  }

  @Override
  public BenefitsViewHolder onCreateViewHolder(final ViewGroup parent,
      final int viewType) {
    return createBenefitHolder(parent,viewType);
  }

  @Override
  public void onBindViewHolder(final BenefitsViewHolder holder,
      final int position) {
    bindBenefit(holder,position);
  }

  public BenefitsViewHolder createBenefitHolder(final ViewGroup parent,
      final int viewType) {
    // attachToRoot is false because RecyclerView adds the row itself; the parent is passed only so
    // the root's layout params are resolved against it.
    View view =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.tz_view_benefits_item_layout,
            parent,
            false);
    BenefitsViewHolder itemViewHolder = new BenefitsViewHolder(view);
    return itemViewHolder;
  }

  public void bindBenefit(final BenefitsViewHolder holder,
      final int position) {
    final NonSubscribedDataModel.Benefits benefit = benefits.get(position);
    ViewUtils.setText(holder.titleView, benefit.title);
    ViewUtils.setText(holder.subtitleView, benefit.subTitle);
    // The image name is the thumbnail base, an underscore, the density bucket and ".png"; for a
    // thumbnail "gift" and a bucket value "xhdpi" this gives "gift_xhdpi.png".
    ViewUtils.loadImageSafely(holder.thumbnailView.getContext(), holder.thumbnailView,
        benefit.thumbnail + "_" + AppUtils.getDensityBucket(holder.thumbnailView.getContext())
            + ".png", 0);
  }

  @Override
  public int getItemCount() {
    return benefits.size();
  }

  /**
   * Inner class that caches the row's title, subtitle and icon views, so binding does not call
   * findViewById again for each position.
   */
  public class BenefitsViewHolder extends RecyclerView.ViewHolder {
    TextView titleView;
    TextView subtitleView;
    ImageView thumbnailView;

    public BenefitsViewHolder(View itemView) {
      super(itemView);
      titleView = (TextView) itemView.findViewById(R.id.tz_view_benefits_text);
      subtitleView = (TextView) itemView.findViewById(R.id.tz_view_benefits_subtext);
      thumbnailView = (ImageView) itemView.findViewById(R.id.tz_view_benefits_icon);
    }
  }
}
