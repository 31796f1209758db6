package com.valvaro.cabs;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.directtalk.R;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.valvaro.cabs.data.CabBase;
import com.valvaro.cabs.data.CabData;
import com.valvaro.cabs.data.CabScanner;
import com.valvaro.cabs.data.HeaderItem;
import com.valvaro.cabs.data.OfferBannerData;
import com.valvaro.cabs.data.UnavailableCab;
import com.valvaro.cabs.events.model.CabsEventData;
import com.valvaro.cabs.views.CabScannerViewHolder;
import com.valvaro.cabs.views.CabViewHolder;
import com.valvaro.cabs.views.CabViewHolder2;
import com.valvaro.cabs.views.OfferBannerViewHolder;
import com.valvaro.cabs.views.PlaceholderViewHolder;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The rows of one cab listing tab: a header, then the cabs, cab scanners and offer banners the
 * server sent. Rows of other kinds take no space. A scanner whose time is not known yet asks for
 * it with a type 1 event whose extra is the row position.
 */
public class CabsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_CAB = 1;
    private static final int TYPE_UNAVAILABLE_CAB = 2;
    private static final int TYPE_SCANNER = 3;
    private static final int TYPE_OFFER = 4;
    private static final int TYPE_OTHER = 5;

    private final Context context;
    private final EventBus eventBus;
    private final List<CabBase> items = new ArrayList<>();
    private final PublishSubject<CabsEventData> cabEvents = PublishSubject.create();
    private final PublishSubject<Void> refreshRequests = PublishSubject.create();

    public CabsListAdapter(Context context, int mode) {
        this.context = context;
        this.eventBus = ZalretoApplication.getInstance().component().eventBus();
    }

    /**
     * Shows the header, when there is one, above the given rows.
     */
    public void setCabs(List<CabBase> cabs, HeaderItem header) {
        items.clear();
        if (header != null) {
            items.add(header);
        }
        if (cabs != null) {
            items.addAll(cabs);
        }
        notifyDataSetChanged();
    }

    /**
     * Events of the rows, such as a scanner asking for its time (type 1).
     */
    public Observable<CabsEventData> getCabEvents() {
        return cabEvents.asObservable();
    }

    /**
     * Requests from the rows to load the listing again.
     */
    public Observable<Void> getRefreshRequests() {
        return refreshRequests.asObservable();
    }

    /**
     * Sets the time a scanner has, and the countdown started from it, on the scanner row.
     */
    public void setScannerTime(CabScanner.Time time, CabScanner.RemainingTime remainingTime, int position) {
        CabScanner scanner = scannerAt(position);
        if (scanner != null) {
            scanner.data.time = time;
            scanner.data.remainingTime = remainingTime;
            notifyItemChanged(position);
        }
    }

    /**
     * Updates the countdown of the scanner row.
     */
    public void setScannerRemainingTime(CabScanner.RemainingTime remainingTime, int position) {
        CabScanner scanner = scannerAt(position);
        if (scanner != null) {
            scanner.data.remainingTime = remainingTime;
            notifyItemChanged(position);
        }
    }

    private CabScanner scannerAt(int position) {
        if (position < 0 || position >= items.size() || !(items.get(position) instanceof CabScanner)) {
            return null;
        }
        CabScanner scanner = (CabScanner) items.get(position);
        return scanner.data == null ? null : scanner;
    }

    @Override
    public int getItemViewType(int position) {
        CabBase item = items.get(position);
        if (item instanceof HeaderItem) {
            return TYPE_HEADER;
        } else if (item instanceof UnavailableCab) {
            return TYPE_UNAVAILABLE_CAB;
        } else if (item instanceof CabData) {
            return TYPE_CAB;
        } else if (item instanceof CabScanner) {
            return TYPE_SCANNER;
        } else if (item instanceof OfferBannerData) {
            return TYPE_OFFER;
        }
        return TYPE_OTHER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case TYPE_HEADER:
                return new HeaderViewHolder(inflater.inflate(R.layout.tz_cabs_list_header_item, parent, false));
            case TYPE_CAB:
                return new CabViewHolder(inflater.inflate(R.layout.tz_cabs_list_cab_item, parent, false), context, eventBus);
            case TYPE_UNAVAILABLE_CAB:
                return new CabViewHolder2(inflater.inflate(R.layout.tz_cabs_list_cab_item, parent, false), context, eventBus);
            case TYPE_SCANNER:
                return new CabScannerViewHolder(inflater.inflate(R.layout.tz_cabs_list_scanner_item, parent, false), context, eventBus, cabEvents);
            case TYPE_OFFER:
                return new OfferBannerViewHolder(inflater.inflate(R.layout.tz_cabs_list_offer_item, parent, false), context, eventBus);
            default:
                return new PlaceholderViewHolder(inflater.inflate(R.layout.tz_cabs_list_empty_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CabBase item = items.get(position);
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind((HeaderItem) item);
        } else if (holder instanceof CabViewHolder2) {
            ((CabViewHolder2) holder).bind((UnavailableCab) item);
        } else if (holder instanceof CabViewHolder) {
            ((CabViewHolder) holder).bind((CabData) item);
        } else if (holder instanceof CabScannerViewHolder) {
            CabScanner scanner = (CabScanner) item;
            ((CabScannerViewHolder) holder).bind(scanner);
            if (scanner.data != null && scanner.data.time == null) {
                CabsEventData<CabScanner> timeRequest = new CabsEventData<>(1, scanner);
                timeRequest.extra = position;
                cabEvents.onNext(timeRequest);
            }
        } else if (holder instanceof OfferBannerViewHolder) {
            ((OfferBannerViewHolder) holder).bind(((OfferBannerData) item).data);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final TextView fareView;
        private final TextView pickupView;

        HeaderViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_cabs_header_title);
            fareView = (TextView) itemView.findViewById(R.id.tv_cabs_header_fare);
            pickupView = (TextView) itemView.findViewById(R.id.tv_cabs_header_pickup);
        }

        void bind(HeaderItem header) {
            titleView.setText(header.title);
            fareView.setText(header.label);
            pickupView.setText(header.subtitle);
        }
    }
}
