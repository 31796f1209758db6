/*
 * Lists banks in a RecyclerView page by page and picks a row kind for each entry: a null entry is
 * the loading footer, an entry with an empty name is an address row, and any other entry is a
 * bank-name row. setBanks replaces the list, appendBanks adds a page, and setLoading adds or
 * removes the trailing null footer. Every bound row receives the shared bankClicks subject, so
 * clicks from all rows arrive on the one stream that getBankClicks returns.
 */
package com.valvaro.bullion.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.StringUtils;
import com.valvaro.bullion.R;
import com.valvaro.bullion.holder.BankDetailsViewHolder;
import com.valvaro.bullion.holder.BankListingViewHolder;
import com.valvaro.bullion.holder.BankNameViewHolder;
import com.valvaro.bullion.holder.BaseBankListingViewHolder;
import com.valvaro.bullion.model.BullionBankListingModel.BankData;

import java.util.ArrayList;

import rx.subjects.PublishSubject;

public class BankListAdapter extends RecyclerView.Adapter<BaseBankListingViewHolder> {

    private final static int VIEW_TYPE_BANK = 0;
    private final static int VIEW_TYPE_ADDRESS = 1;
    private final static int VIEW_TYPE_FOOTER = 2;

    private PublishSubject<BankData> bankClicks;
    private ArrayList<BankData> banks;

    public BankListAdapter() {
        this.banks = new ArrayList<>();
        bankClicks = PublishSubject.create();
    }

    public PublishSubject<BankData> getBankClicks() {
        return bankClicks;
    }

    /**
     * The caller's elements are copied into the adapter's own list, so later changes to the
     * argument list do not reach the adapter.
     */
    public void setBanks(ArrayList<BankData> banks) {
        this.banks.clear();
        this.banks.addAll(banks);
        notifyDataSetChanged();
    }

    /**
     * Adds a further page after the banks already listed.
     */
    public void appendBanks(ArrayList<BankData> banks) {
        int start = this.banks.size();
        this.banks.addAll(banks);
        // Only the new range is notified. For example, 10 banks plus 5 appended notifies a range
        // that starts at 10 with a count of 5, which is positions 10 to 14.
        notifyItemRangeInserted(start, banks.size());
    }

    public void clear() {
        this.banks.clear();
        notifyDataSetChanged();
    }

    @Override
    public BaseBankListingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseBankListingViewHolder holder;
        if (viewType == VIEW_TYPE_BANK){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tz_bullion_bank_list_item_view, parent, false);
            holder = new BankNameViewHolder(v);
        } else if(viewType == VIEW_TYPE_ADDRESS) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tz_bullion_bank_address_item_view, parent, false);
            holder = new BankDetailsViewHolder(v);;
        } else {
            // Any other view type, which is the footer, gets the loader layout.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tz_bullion_footer_loader, parent, false);
            holder = new BankListingViewHolder(v);;
        }
        return holder;
    }

    // A null entry at the end of the list stands for the loading footer.
    public void setLoading(boolean loading) {
        if (loading){
            banks.add(null);
            // After the add, getItemCount() is one past the new footer's index. For example, with
            // 3 banks the footer sits at 3, and 3 is notified.
            notifyItemInserted(getItemCount() - 1);
        } else {
           // position is -1 for an empty list; the isEmptyList test stops the get call before it
           // is reached. Calling with false when no footer is present changes nothing.
           int position = banks.size() - 1;
            if(!StringUtils.isEmptyList(banks) && banks.get(position) == null && getItemViewType(position) == VIEW_TYPE_FOOTER){
                notifyItemRemoved(position);
                banks.remove(position);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a BankData whose name is null or empty gives VIEW_TYPE_ADDRESS, and a null
        // entry gives VIEW_TYPE_FOOTER.
        return banks.get(position) == null ? VIEW_TYPE_FOOTER : TextUtils.isEmpty(banks.get(position).name) ? VIEW_TYPE_ADDRESS: VIEW_TYPE_BANK;
    }

    @Override
    public void onBindViewHolder(BaseBankListingViewHolder holder, int position) {
        // The footer row is bound too, with a null item.
        holder.bind(banks.get(position), bankClicks);
    }

    @Override
    public int getItemCount() {
        return banks.size();
    }
}
