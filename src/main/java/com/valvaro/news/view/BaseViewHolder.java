package com.valvaro.news.view;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.valvaro.news.model.BaseResponse;
import com.zalreto.activity.deeplink.DeepLinkRouter;

/**
 * Base of the news list's rows: keeps the row's view type and the item last bound to it;
 * subclasses bind their own views after calling bind here. A row that registers the holder as its
 * click listener opens its item's link on a tap, unless it overrides onClick.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected final int type;
    protected T item;

    public BaseViewHolder(View itemView, int type) {
        super(itemView);
        this.type = type;
    }

    public void bind(T item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        BaseResponse.Content content = item instanceof BaseResponse ? ((BaseResponse) item).getContent() : null;
        if (content != null && !TextUtils.isEmpty(content.link)) {
            DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/" + content.link).performAction(itemView.getContext());
            dismiss();
        }
    }

    /**
     * Called after a row has opened its item. Rows that show something over the list (a popup,
     * an expanded state) close it here; a plain row has nothing to close.
     */
    protected void dismiss() {
    }
}
