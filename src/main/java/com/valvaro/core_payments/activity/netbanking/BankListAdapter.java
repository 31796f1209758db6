/*
 * RecyclerView adapter that renders one mixed list of BankItems as header, bank, progress or error
 * rows, picking the row kind from each item's adapterDataType. Bank rows show the name, a failure
 * note when the bank is down, and a logo loaded from a URL or taken from a bundled drawable map.
 * Row clicks reach publishClick, which resolves the row's current item and emits a (type, item)
 * pair on the selection subject passed in by the owner. setBanks swaps the whole list and redraws
 * every row.
 */
package com.valvaro.core_payments.activity.netbanking;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.network.NetworkModule;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.valvaro.core_payments.R;

import java.util.List;
import java.util.Map;

public class BankListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * getItemViewType maps adapterDataType onto these codes, and onCreateViewHolder inflates the
	 * matching layout.
	 */
	private static final int TYPE_HEADER = 0;
	private static final int TYPE_NORMAL = 1;
	private static final int TYPE_PROGRESS = 2;
	private static final int TYPE_ERROR = 3;

	/**
	 * May be null: getItemCount then returns 0 and getItemViewType defaults to TYPE_NORMAL.
	 */
	private List<BankItem> banks;
	/**
	 * Keyed by bankId and consulted only for popular items that have no usable image URL.
	 */
	private Map<String, Drawable> bankLogos;
	private rx.subjects.PublishSubject<android.support.v4.util.Pair<String, BankItem>> selectionSubject;
	private rx.subscriptions.CompositeSubscription subscriptions;


	protected BankListAdapter(final List<BankItem> banks, final Map<String, Drawable> bankLogos,
	                          final rx.subjects.PublishSubject<android.support.v4.util.Pair<String, BankItem>> selectionSubject) {
		this.banks = banks;
		this.bankLogos = bankLogos;
		this.selectionSubject = selectionSubject;
		subscriptions = new rx.subscriptions.CompositeSubscription();
	}

	/**
	 * Replaces the list reference rather than merging, so every visible row is rebound.
	 */
	public void setBanks(final List<BankItem> banks) {
		this.banks = banks;
		notifyDataSetChanged();
	}

	@Override
	public int getItemViewType(int position) {
		// Matching ignores case, so "Bank_Item" counts as a bank row; a null or unrecognised
		// adapterDataType falls through to TYPE_NORMAL.
		if (banks != null) {
			final BankItem item = banks.get(position);
			if ("header_item".equalsIgnoreCase(item.adapterDataType))
				return TYPE_HEADER;
			else if ("bank_item".equalsIgnoreCase(item.adapterDataType))
				return TYPE_NORMAL;
			else if ("loader".equalsIgnoreCase(item.adapterDataType))
				return TYPE_PROGRESS;
			else if ("error".equalsIgnoreCase(item.adapterDataType))
				return TYPE_ERROR;
		}
		return TYPE_NORMAL;
	}

	/**
	 * Any view type other than header, progress or error, including unknown ones, gets the bank
	 * row layout. Inflating with attachToRoot false leaves attaching to the RecyclerView.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder;
		if (viewType == TYPE_HEADER) {
			final View headerView = LayoutInflater.from(parent.getContext())
			                                      .inflate(R.layout.tz_netbanking_group_title_item_layout, parent,
					                                      false);
			holder = new GroupTitleViewHolder(headerView);
		} else if (viewType == TYPE_PROGRESS) {
			final View progressView = LayoutInflater.from(parent.getContext())
			                                        .inflate(R.layout.tz_footer_progress_bar, parent,
					                                        false);
			holder = new ProgressViewHolder(progressView);
		} else if (viewType == TYPE_ERROR) {
			final View loadfailureView = LayoutInflater.from(parent.getContext()).inflate(R.layout
					.tz_netbanking_error_item_type_layout, parent, false);
			holder = new ErrorViewHolder(loadfailureView);
		} else {
			final View v = LayoutInflater.from(parent.getContext())
			                             .inflate(R.layout.tz_netbanking_list_item_layout, parent, false);
			holder = new BankViewHolder(v);
		}
		return holder;
	}

	/**
	 * Dispatches on the holder class; progress and error rows have no per-item data to bind.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof GroupTitleViewHolder) {
			((GroupTitleViewHolder) holder).groupTitle.setText(banks.get(position).headerName);
		} else
			if (holder instanceof BankViewHolder) {
				final BankItem item = banks.get(position);
				((BankViewHolder) holder).bankName.setText(item.name);
				// Both branches set visibility because holders are recycled, and a note left
				// visible from a down bank would otherwise show on an up one. The note text comes
				// from the netBankingFailureNote preference, with the string resource as the
				// default.
				if (item.upStatus == 0) {
					((BankViewHolder) holder).bankNote.setVisibility(View.VISIBLE);
					((BankViewHolder) holder).bankNote.setText(PreferenceStore.getInstance()
							.getString("netBankingFailureNote", ZalretoApplication.getInstanceContext()
									.getString(R.string.tz_too_many_failures_string)));
				} else {
					((BankViewHolder) holder).bankNote.setVisibility(View.GONE);
				}
				// Image precedence runs as follows: a non-empty, valid URL is loaded with Glide;
				// otherwise a bundled logo is used if bankId is in the map and popular is 1;
				// otherwise the image is hidden. For example, an item with no image, popular 1 and
				// a mapped bankId shows the drawable.
				if (!TextUtils.isEmpty(item.image) && URLUtil.isValidUrl(item.image)) {
					((BankViewHolder) holder).bankImage.setVisibility(View.VISIBLE);
					com.bumptech.glide.Glide
							.with(ZalretoApplication.getInstanceContext()).load(item.image)
							.into(((BankViewHolder) holder).bankImage);
				} else if (bankLogos.containsKey(item.bankId) && item.popular == 1) {
					((BankViewHolder) holder).bankImage.setVisibility(View.VISIBLE);
					((BankViewHolder) holder).bankImage.setImageDrawable(bankLogos.get(item.bankId));
				} else {
					((BankViewHolder) holder).bankImage.setVisibility(View.GONE);
				}
			}
	}

	/**
	 * Publishes the holder's row with the given type on the selection subject. The adapter is the
	 * one of the RecyclerView the row is attached to; a detached row or a stale position is ignored.
	 */
	static void publishClick(final RecyclerView.ViewHolder holder, final String type) {
		// Finds the adapter through the row's parent, so a row that is not inside a RecyclerView
		// is skipped.
		if (!(holder.itemView.getParent() instanceof RecyclerView)) {
			return;
		}
		final RecyclerView.Adapter adapter = ((RecyclerView) holder.itemView.getParent()).getAdapter();
		// The position can be NO_POSITION during layout changes, and the size check covers a list
		// swapped by setBanks after the click was queued.
		final int position = holder.getAdapterPosition();
		if (adapter instanceof BankListAdapter && position != RecyclerView.NO_POSITION) {
			final BankListAdapter bankAdapter = (BankListAdapter) adapter;
			if (bankAdapter.banks != null && position < bankAdapter.banks.size()) {
				bankAdapter.selectionSubject.onNext(android.support.v4.util.Pair.create(type, bankAdapter.banks.get(position)));
			}
		}
	}

	@Override
	public int getItemCount() {
		return banks == null ? 0 : banks.size();
	}

	@Override
	public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
		super.onViewDetachedFromWindow(holder);
		// Runs when any single row detaches, not only when the list goes away.
		NetworkModule.disposeSubscription(subscriptions);
	}

	private class GroupTitleViewHolder extends RecyclerView.ViewHolder {
		private TextView groupTitle;

		GroupTitleViewHolder(View itemView) {
			super(itemView);
			groupTitle = (TextView) itemView.findViewById(R.id.bank_group_title_textview);
		}
	}

	class BankViewHolder extends RecyclerView.ViewHolder {

		private ImageView bankImage;
		private TextView bankName;
		private TextView bankNote;

		BankViewHolder(View itemView) {
			super(itemView);
			bankImage = (ImageView) itemView.findViewById(R.id.bank_imageview);
			bankName = (TextView) itemView.findViewById(R.id.bank_name_textview);
			bankNote = (TextView) itemView.findViewById(R.id.bank_note_textview);
			// The listener is set once, when the holder is created, not on each bind, so it stays
			// with the holder across recycling.
			itemView.setOnClickListener(BankClickAction.create(this));
		}

	}

	private class ProgressViewHolder extends RecyclerView.ViewHolder {

		private JhampakView progressBar;

		public ProgressViewHolder(View v) {
			super(v);
			progressBar = (JhampakView) v.findViewById(R.id.progressBar1);
		}
	}

	class ErrorViewHolder extends RecyclerView.ViewHolder {
		private View retryButton;

		public ErrorViewHolder(View itemView) {
			super(itemView);
			retryButton = itemView.findViewById(R.id.retry_button);
			// As with bank rows, this is attached once per holder rather than on each bind.
			retryButton.setOnClickListener(RetryClickAction.create(this));
		}


	}

}
