/*
 * Builds and shows a bottom sheet grid of installed apps that can receive a share of this app.
 * showShareSheet creates empty lists and an adapter. loadShareItems then fills those lists on an
 * I/O thread through ShareLoadCall, which calls queryShareActivities and resolveAppLabels, and
 * shows a dialog on the main thread. The resolveInfos, shareItems and packageNames lists are
 * shared by position between the loader, the adapter and ShareItemClickCall. In the short mode, an
 * "Others" tile reloads the same lists with every text-share target. Choosing a real app tracks
 * the click and launches it through shareToApp.
 */
package com.zalreto.activity.user.share;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.activity.init.AppConfig;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.google.gson.Gson;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ShareAppSheet extends BottomSheetDialog {
    /**
     * Fallback text used by getShareMessage when the stored server config has no share text.
     */
    private static final String SHARE_MESSAGE = "Hey, I came across this awesome App! You can recharge, book cabs, order food, find best deals, read news, and do a lot more. Download Now. http://download.example/app";
    final static String TAG =  ShareAppSheet.class.getName();
    /**
     * Allow-list for the short mode; it only decides membership, and display order follows the
     * package manager's query results.
     */
    private  String[] shareTargetPackages = {"com.facebook.katana","com.whatsapp", "com.google.android.gm", "com.twitter.android",
            "com.facebook.orca","com.bsb.hike", "com.lenovo.anyshare.gps"};
    private Context context;

    public ShareAppSheet(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The adapter is built on shareItems itself, so the loader only has to fill that list and call
     * notifyDataSetChanged. Loading starts in the short mode with no coordinator layout.
     */
    public void showShareSheet() {
        List<ShareItem> shareItems = new ArrayList<>();
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View sheetView = inflater.inflate(AppResources.LayoutRes.tz_shareapp_sheet, null);
        RecyclerView recyclerView  = (RecyclerView) sheetView.findViewById(AppResources.IdRes.bottom_sheet_recycler_view);
        // Four tiles per grid row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        layoutManager .setAutoMeasureEnabled(true);
        List<ResolveInfo> resolveInfos=new ArrayList<>();
        List<String>packageNames=new ArrayList<>();

        recyclerView.setLayoutManager(layoutManager);
        ShareAppAdapter shareAppAdapter = new ShareAppAdapter(shareItems);
        recyclerView.setAdapter(shareAppAdapter);

        loadShareItems(context,shareItems,shareAppAdapter,resolveInfos,packageNames,sheetView,recyclerView,false,null);
    }

    /**
     * The work is deferred until subscribe, runs on the I/O scheduler and delivers to the main
     * thread, so the view and dialog calls in onNext happen on the UI thread. canAddOthers picks
     * the full list (true) or the short list with an "Others" tile (false).
     */
    final void loadShareItems(final Context context, final List<ShareItem> shareItems,
                              final ShareAppAdapter shareAppAdapter, final List<ResolveInfo> resolveInfos,
                              final List<String> packageNames, final View sheetView, final RecyclerView recyclerView,
                              boolean canAddOthers, final CoordinatorLayout layout) {
        buildLoadObservable(context, shareItems, resolveInfos, packageNames, canAddOthers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                          @Override
                          public void onNext(Boolean aBoolean) {
                              // The message is read once per load and captured by the click
                              // handler, so a later config change is only seen on the next load.
                              final String shareMessage = getShareMessage();
                              shareAppAdapter.notifyDataSetChanged();
                              final BottomSheetDialog dialog = new BottomSheetDialog(context);
                              dialog.setContentView(sheetView);
                              // The parent exists only after setContentView has wrapped sheetView
                              // in the dialog's sheet container; BottomSheetBehavior.from needs
                              // that container to carry the behaviour.
                              View parent = (View) sheetView.getParent();
                              parent.setFitsSystemWindows(true);
                              BottomSheetBehavior<View> from = BottomSheetBehavior.from(parent);
                              // Opening fully expanded shows all tiles without the user dragging
                              // the sheet up.
                              from.setState(BottomSheetBehavior.STATE_EXPANDED);
                              dialog.show();
                              // Click positions index directly into resolveInfos, so the adapter's
                              // items must stay in the same order as that list.
                              recyclerView.addOnItemTouchListener(new QuickTagMessageAction(context, ShareItemClickCall.create(ShareAppSheet.this, resolveInfos, context, shareMessage, dialog, shareItems, shareAppAdapter, packageNames, recyclerView, layout)));
                          }

                          @Override
                          public void onCompleted() {

                          }

                          @Override
                          public void onError(Throwable e) {
                              // A failed load is only logged, so no sheet appears.
                              Logger.logException(TAG, e);
                          }
                      }

                );

    }

    /**
     * Parses the stored init config on each call and prefers its share text; if nothing is stored,
     * parsing yields no config, or the text is empty, SHARE_MESSAGE is returned.
     */
    final String getShareMessage() {
        SharedPreferences sharedPreferences = ZalretoApplication.getInstance().getSharedPreferences();
        String appConfigJson = sharedPreferences.getString("server_init_config", "");
        Gson gson = ZalretoApplication.getInstance().getGsonBuilder().create();
        AppConfig appConfig = gson.fromJson(appConfigJson, AppConfig.class);
        final String shareMessage;
        if(appConfig != null && !TextUtils.isEmpty(appConfig.shareAppText)) {
            shareMessage = appConfig.shareAppText;
        } else {
            shareMessage = SHARE_MESSAGE;
        }
        return shareMessage;
    }

    private Observable<Boolean> buildLoadObservable(final Context context, final List<ShareItem> shareItems,
                                                    final List<ResolveInfo> resolveInfos, final List<String> packageNames,
                                                    boolean canAddOthers) {
        return Observable.create(ShareLoadCall.create(this, resolveInfos, packageNames, shareItems, context, canAddOthers));
    }

    /**
     * Adds one ShareItem (label and icon) per package it can look up and records every package
     * name in the same order. The "Others" placeholder has no installed package, so its lookup
     * throws, is caught and adds no item; ShareLoadCall adds that tile afterwards.
     */
    List<String> resolveAppLabels(Context context, final List<ShareItem> shareItems,
                                  final List<ResolveInfo> resolveInfos) {
        PackageManager packageManager = context.getPackageManager();
        List<String> packageNames = new ArrayList<>();
        for (int i = 0; i < resolveInfos.size(); i++) {
            final ResolveInfo resolveInfo = resolveInfos.get(i);
            final String packageName = resolveInfo.activityInfo.packageName;
            packageNames.add(packageName);
            ApplicationInfo applicationInfo = null;
            try {
                applicationInfo = packageManager.getApplicationInfo(packageName, 0);
                final CharSequence label = packageManager.getApplicationLabel(applicationInfo);
                final Drawable icon = packageManager.getApplicationIcon(packageName);
                shareItems.add(new ShareItem(label, icon));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return packageNames;
    }
    /**
     * Queries every activity that accepts a plain-text ACTION_SEND. With others false, only
     * allow-listed packages are kept and the placeholder is appended. With others true, all are
     * kept except that three packages are limited to one named activity each. A package with two
     * send activities therefore appears twice unless it is one of those restricted packages.
     */
    List<ResolveInfo> queryShareActivities(Context context, final List<ShareItem> shareItems, boolean others) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(shareIntent, 0);
        List<ResolveInfo> resolveInfos=new ArrayList<>();
        if (!others) {
            Set<String> targetPackages = new LinkedHashSet<>();
            targetPackages.addAll(Arrays.asList(shareTargetPackages));
            // When no activity matches, shareItems is left untouched and the short list ends up
            // holding only the placeholder.
            if (!activities.isEmpty()) {
                shareItems.clear();
                for (ResolveInfo info : activities) {
                    String packageName = info.activityInfo.packageName;
                    if (!targetPackages.contains(packageName)) {
                        continue;
                    }
                    // For this package only the named composer activity is kept, so its other send
                    // activities add no extra tiles.
                    if (packageName.equals("com.twitter.android")) {
                        // Handle share text in twitter
                        if (info.activityInfo.name.equals("com.twitter.android.composer.ComposerActivity")) {
                            resolveInfos.add(info);
                        }
                    } else {
                        resolveInfos.add(info);
                    }
                }
            }
            // Appended last even when nothing matched, so the "Others" tile always ends the short
            // list.
            addOthersEntry(resolveInfos);
        } else {
            if (!activities.isEmpty()) {
                shareItems.clear();
                for (ResolveInfo info : activities) {
                    String packageName = info.activityInfo.packageName;
                    if (packageName.equals("com.twitter.android")) {
                        // Handle share text in twitter
                        if (info.activityInfo.name.equals("com.twitter.android.composer.ComposerActivity")) {
                            resolveInfos.add(info);
                        }
                    } else if (packageName.equals("com.google.android.apps.docs")) {
                        if (info.activityInfo.name.equals("com.google.android.apps.docs.shareitem.UploadSharedItemActivity")) {
                            resolveInfos.add(info);
                        }
                    } else if (packageName.equals("com.estrongs.android.pop")) {
                        if (info.activityInfo.name.equals("com.estrongs.android.pop.app.ESFileSharingActivity")) {
                            resolveInfos.add(info);
                        }
                    } else {
                        resolveInfos.add(info);
                    }
                }
            }
        }
        return resolveInfos;
    }

    // Placeholder entry that opens the full list of share targets
    private void addOthersEntry(final List<ResolveInfo> resolveInfos) {
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.activityInfo = new ActivityInfo();
        resolveInfo.activityInfo.packageName = "Others";
        resolveInfos.add(resolveInfo);
    }

    /**
     * The share source is tracked before launching. One package receives this app's own installed
     * APK file as a stream, and every other package gets a text share aimed at the exact activity
     * that was chosen.
     */
    final void shareToApp(final String packageName, final String activityName, Context context, final String msg) {
        trackShareSource(packageName);
        if(packageName.equals("com.lenovo.anyshare.gps")){
            // sourceDir is the path of the installed APK, passed on as a file URI.
            String apkFilePath = context.getApplicationInfo().sourceDir;
            Intent intent =new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("application/vnd.android.package-archive");
            intent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.fromFile(new File(apkFilePath)));
            intent.setPackage(packageName);
            context.startActivity(intent);
        } else {
            Intent launchIntent = new Intent();
            // An explicit component opens the chosen activity directly, with no system chooser.
            launchIntent.setComponent(new ComponentName(packageName, activityName));
            launchIntent.setAction(Intent.ACTION_SEND);
            launchIntent.setType("text/plain");
            launchIntent.putExtra(Intent.EXTRA_TEXT, msg);
            launchIntent.putExtra(Intent.EXTRA_SUBJECT, "Try this awesome app!");
            launchIntent.setPackage(packageName);
            context.startActivity(launchIntent);
        }
    }

    /**
     * Sends a click event in the "feed" category with the target package as its detail.
     */
    private void trackShareSource(String shareSource) {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setEventCategory("feed").setEventDescFromResource(AppResources.StringRes.tz_hamburger_shareapp_source_clicked).setDesc1(shareSource);
        ClickEvents.sendBasicClick(builder);
    }
}
