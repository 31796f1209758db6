package com.valvaro.provider.valvaro.impl;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalreto.directtalk.R;
import com.zalreto.landing.SortableTile;

import host.provider.ActivityInjector;
import host.provider.AdService;
import host.provider.BottomMenuManager;
import host.provider.CabsUiHelper;
import host.provider.HamburgerUiProvider;
import host.provider.HighlightManager;
import host.provider.ImageLoader;
import host.provider.JourneyDetailsConfig;
import host.provider.MenuItemBinder;
import host.provider.MenuProvider;
import host.provider.RowProvider;
import host.provider.TextBinder;
import host.provider.TextHelper;
import host.provider.ViewAttacher;
import host.provider.ViewBinder;
import host.provider.ViewDecorator;
import host.provider.ViewMoreConfig;
import host.provider.VisibilityHandler;

import java.util.List;

/**
 * The Valvaro app's parts of the core's screens. Valvaro offers coupons, its cash wallet and help
 * everywhere, so their rows and menu items are shown; it adds no styling, banner, bottom menu or
 * Google +1 button of its own, and its booking details keep the core's "view more" toggle.
 */
public class ValvaroUiParts implements ViewDecorator, ViewBinder, ViewAttacher, ActivityInjector,
        BottomMenuManager, MenuItemBinder, RowProvider, VisibilityHandler, HighlightManager, AdService,
        ImageLoader, TextBinder, TextHelper, CabsUiHelper, HamburgerUiProvider, MenuProvider,
        JourneyDetailsConfig, ViewMoreConfig
{
    private static void show(View view)
    {
        if (view != null)
        {
            view.setVisibility(View.VISIBLE);
        }
    }

    private static void hide(View view)
    {
        if (view != null)
        {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void decorate(View view)
    {
        // The core's own style is Valvaro's.
    }

    @Override
    public void bind(View view)
    {
        show(view);
    }

    @Override
    public void attach(View container)
    {
        show(container);
    }

    @Override
    public void inject(Activity activity)
    {
        // Valvaro has no objects of its own to put into the core's screens.
    }

    @Override
    public void attach(ViewGroup container, String selected)
    {
        hide(container);
    }

    @Override
    public void bindMenuItem(MenuItem item)
    {
        if (item != null)
        {
            item.setVisible(true);
        }
    }

    @Override
    public void bind(View row, View separator)
    {
        show(row);
        show(separator);
    }

    @Override
    public void apply(MenuItem item)
    {
        bindMenuItem(item);
    }

    @Override
    public void apply(View view)
    {
        show(view);
    }

    @Override
    public void register(View view)
    {
        // Valvaro highlights nothing beyond the core's own layout.
    }

    @Override
    public void show(ViewGroup container)
    {
        // Valvaro shows no offer banner.
    }

    @Override
    public void load(ImageView imageView)
    {
        show(imageView);
    }

    @Override
    public void bindText(TextView textView)
    {
        // The layout's own text is Valvaro's.
    }

    @Override
    public void apply(TextView textView, int maxLines)
    {
        if (textView != null)
        {
            textView.setMaxLines(maxLines);
        }
    }

    @Override
    public void setupDividers(View first, View second)
    {
        show(first);
        show(second);
    }

    @Override
    public void setupApplyCouponView(View applyCouponView)
    {
        show(applyCouponView);
    }

    @Override
    public void setupProfileHeader(View profileImageContainer, ImageView editIcon, View plusOneButton)
    {
        show(profileImageContainer);
        show(editIcon);
        hide(plusOneButton);
    }

    @Override
    public void setupProfileContainer(View profileContainer)
    {
        show(profileContainer);
    }

    /**
     * The side menu's rows, one per order, at the list index of their order (the menu's clicks
     * read them by index), each with the menu's icon; the cash row takes the wallet's label.
     */
    @Override
    public List<SortableTile> buildMenuItems(List<SortableTile> menuItems, Activity activity, String cashLabel)
    {
        String[] titles = activity.getResources().getStringArray(R.array.tz_side_menu_titles);
        for (int order = menuItems.size(); order < titles.length; order++)
        {
            menuItems.add(new SortableTile(ContextCompat.getDrawable(activity, R.drawable.tz_side_menu_icon), null,
                    order == 1 ? cashLabel : titles[order], true, order));
        }
        return menuItems;
    }

    @Override
    public void prepareMenu(Menu menu)
    {
    }

    @Override
    public void prepareMenuItem(MenuItem item)
    {
        bindMenuItem(item);
    }

    @Override
    public boolean handleMenuItem(int itemId)
    {
        return false;
    }

    @Override
    public boolean isAlwaysExpanded(String sourceScreen)
    {
        return false;
    }

    @Override
    public void hideToggle(View toggle)
    {
        hide(toggle);
    }

    @Override
    public boolean isViewMoreDisabled(String searchKey)
    {
        return false;
    }

    @Override
    public void disableViewMore(View viewMore)
    {
        hide(viewMore);
    }
}
