/*
 * RecyclerView adapter that lists ShareItem entries, each shown as an icon and a text in the
 * tz_shareapp_item layout. onCreateViewHolder and onBindViewHolder delegate to the public
 * newViewHolder and bindItem, so the same inflate and bind steps can also be called directly. The
 * constructor keeps the given list itself, not a copy, so changes to it appear only after the
 * caller notifies the adapter.
 */
package com.zalreto.activity.user.share;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalreto.AppResources;

import java.util.List;

public class ShareAppAdapter extends RecyclerView.Adapter<ShareAppAdapter.ShareViewHolder> {

	List<ShareItem> items;

	public ShareAppAdapter(List<ShareItem> items) {
		this.items = items;
	}

	@Override
	public ShareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return newViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(ShareViewHolder holder, int position) {
		bindItem(holder, position);
	}

	/**
	 * viewType is ignored, so every row uses the same layout.
	 */
	public ShareViewHolder newViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.HardcodedLayoutRes.tz_shareapp_item, parent, false);
		return new ShareViewHolder(view);
	}

	/**
	 * Reads the item at position on each bind, so the list must still hold that index when binding
	 * happens.
	 */
	public void bindItem(ShareViewHolder holder, int position) {
		holder.icon.setImageDrawable(this.items.get(position).getIcon());
		holder.title.setText(this.items.get(position).getText());
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public class ShareViewHolder extends RecyclerView.ViewHolder {

		public TextView title;
		ImageView icon;

		/**
		 * The views are looked up once here, so later binds avoid findViewById.
		 */
		ShareViewHolder(View itemView) {
			super(itemView);
			icon = (ImageView) itemView.findViewById(AppResources.IdRes.bottom_sheet_item_image);
			title = (TextView) itemView.findViewById(AppResources.IdRes.bottom_sheet_item_text);
		}
	}
}
