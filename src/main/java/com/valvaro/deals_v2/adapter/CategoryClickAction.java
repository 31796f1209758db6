/*
 * Handles a click on one deal category tile. It reads the owning DealCategoryAdapter's screen
 * mode, deal type and category array, logs a click event through that adapter, then opens the
 * category's link with a source extra. Each instance is bound to one adapter and one position when
 * it is created.
 */
package com.valvaro.deals_v2.adapter;

import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.valvaro.deals_v2.DealHelper;
import deals.config.R;
import rx.functions.Action1;

final class CategoryClickAction implements Action1 {

    private final int position;
    private final DealCategoryAdapter adapter;

    private CategoryClickAction(DealCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static Action1 create(DealCategoryAdapter adapter, int position) {
        return new CategoryClickAction(adapter, position);
    }

    @Override
    public void call(Object o) {
        // iconId and categoryTitle depend on two flags: main screen versus landing, and online
        // versus near-you. iconId compares dealType to "online" exactly, while categoryTitle asks
        // DealHelper.isOnlineType.
        int iconId =0;
        String categoryTitle = "";
        if(adapter.isMainScreen){
            iconId=adapter.dealType.equals("online") ? R.string.tz_deal_online_categories_main : R.string
                    .tz_deal_near_you_categories_main;
            categoryTitle= DealHelper.isOnlineType(adapter.dealType) ? adapter.context.getString(R.string
                    .tz_categories_online_main) : adapter
                    .context.getString(R.string
                    .tz_categories_near_you_main);
        }else{
            iconId=adapter.dealType.equals("online") ? R.string.tz_deal_online_categories : R.string.tz_deal_near_you_categories;
            categoryTitle= DealHelper.isOnlineType(adapter.dealType) ? adapter.context.getString(R.string
                    .tz_categories_online_landing) : adapter
                    .context.getString(R.string
                    .tz_categories_near_you_landing);
        }
        // Primary text is left empty. The category title, the position as a string and the link
        // fill the badge's secondary, tertiary and footer fields.
        adapter.sendAnalytics(adapter.buildCategoryItem(iconId, ""
                , adapter.categories[position].title,String.valueOf(position),adapter.categories[position].link));

        // The link that was just logged is resolved into an intent, and its "src" extra carries
        // the title chosen above.
        IntentAction intentAction = DeepLinkRouter.resolveUrlIntent(adapter.categories[position].link);
        intentAction.putExtra("src", categoryTitle);
        intentAction.performAction(adapter.context);
    }
}
