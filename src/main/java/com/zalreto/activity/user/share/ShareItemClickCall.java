/*
 * Handles taps on share tiles. It keeps references to the sheet, the shared lists, the message and
 * the open dialog so one tap can either reload the sheet or launch the chosen app.
 */
package com.zalreto.activity.user.share;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

final class ShareItemClickCall implements QuickTagMessageAction.OnItemClickListener{
    private final ShareAppSheet listener;
    private final List infos;
    private final Context context;
    private final String message;
    private final BottomSheetDialog dialog;
    private final List items;
    private final ShareAppAdapter adapter;
    private final List packageNames;
    private final RecyclerView recyclerView;
    private final CoordinatorLayout layout;

    /**
     * 构造方法私有化
     */
    private ShareItemClickCall(ShareAppSheet listener, List infos, Context context, String message, BottomSheetDialog dialog, List items, ShareAppAdapter adapter,
                               List packageNames, RecyclerView recyclerView, CoordinatorLayout layout) {
        this.listener = listener;
        this.infos = infos;
        this.context = context;
        this.message = message;
        this.dialog = dialog;
        this.items = items;
        this.adapter = adapter;
        this.packageNames = packageNames;
        this.recyclerView = recyclerView;
        this.layout = layout;
    }

    public static QuickTagMessageAction.OnItemClickListener create(ShareAppSheet listener, List infos, Context context, String msg, BottomSheetDialog dialog, List items, ShareAppAdapter adapter, List packageNames, RecyclerView recyclerView, CoordinatorLayout layout) {
        return new ShareItemClickCall(listener, infos, context, msg, dialog, items, adapter, packageNames, recyclerView, layout);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position must line up with the tile order, which the loader keeps equal to the order
        // of infos.
        ResolveInfo info = (ResolveInfo) infos.get(position);
        // "Others" reloads the sheet with every app that accepts shared text
        if (info.activityInfo.packageName.equals("Others")) {
            // Reloads in full-list mode; ShareLoadCall clears and refills these same lists in
            // place, so the adapter and this handler see the new entries.
            listener.loadShareItems(context, items, adapter, infos, packageNames, view, recyclerView, true, layout);
        } else {
            // A real target gets the message captured when the sheet loaded, and the dialog closes
            // after the launch.
            listener.shareToApp(info.activityInfo.packageName, info.activityInfo.name, context, message);
            dialog.dismiss();
        }

    }
}
