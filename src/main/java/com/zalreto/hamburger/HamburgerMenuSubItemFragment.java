/*
 * Fragment that shows one hamburger submenu, chosen by a menu id passed in its arguments.
 * newInstance stores the id, and onCreate reads it back and keeps the host activity as a
 * NavigationListener when it implements that interface. onCreateView inflates the list and the app
 * bar. onActivityCreated then builds the menu through HamburgerMenuFactory, attaches the adapter
 * and sets the title. Tapping the app bar, or a menu reporting a selection for this fragment's id,
 * pops the back stack through the sub_menu entry.
 */
package com.zalreto.hamburger;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zalreto.AppResources;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.components.fragments.ViewProfileFragment;
import com.zalreto.view.TextView;

public class HamburgerMenuSubItemFragment extends BaseFragment implements View.OnClickListener, SubItemSelectionListener {
    private static final String MENU_ID_KEY = "menu_id_key";
    @NonNull
    private int menuId;
    private RecyclerView subItemList;
    private ViewProfileFragment.NavigationListener listener;
    private TextView titleView;

    public static HamburgerMenuSubItemFragment newInstance(int menuId) {
        Bundle args = new Bundle();
        args.putInt(MENU_ID_KEY, menuId);
        HamburgerMenuSubItemFragment fragment = new HamburgerMenuSubItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getArguments();
        // getInt returns 0 when the key is absent, and onActivityCreated treats 0 as "no menu".
        menuId = data.getInt(MENU_ID_KEY);
        // listener stays null when the host activity does not implement NavigationListener.
        if(getActivity() instanceof ViewProfileFragment.NavigationListener) {
            listener = (ViewProfileFragment.NavigationListener) getActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        View rootView = inflater.inflate(AppResources.LayoutRes.tz_frag_hamburger_sub_list, container, false);
        RelativeLayout contentContainer = (RelativeLayout)rootView.findViewById(AppResources.IdRes.appBar);
        titleView = (TextView) rootView.findViewById(AppResources.IdRes.subMenuTitle);
        subItemList = (RecyclerView) rootView.findViewById(AppResources.IdRes.hamburger_sub_list_recycler_view);
        subItemList.setLayoutManager(manager);
        // Only the app bar is given this click listener; onClick still checks the view id before
        // popping.
        contentContainer.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This step runs after onCreateView, so subItemList and titleView already exist. With id
        // 0, the list and the title stay empty.
        if(menuId != 0) {
            // The fragment passes itself as the SubItemSelectionListener, so a menu can ask it to
            // close.
            HamburgerMenu menu = HamburgerMenuFactory.createMenu(menuId, getActivity(), this);
            HamburgerMenuAdapter menuAdapter = new HamburgerMenuAdapter(menu);
            subItemList.setAdapter(menuAdapter);
            titleView.setText(menu.getTitle());
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if(viewId == AppResources.IdRes.appBar) {
            popSubMenu();
        }
    }

    private boolean popSubMenu() {
        // Pops the back stack up to and including the "sub_menu" entry (flag 1 = inclusive)
        getFragmentManager().popBackStack("sub_menu", 1);
        return true;
    }

    @Override
    public void onSubItemSelected(int menuId) {
        // Selections reported for other menu ids are ignored. On a match, the activity's listener
        // is told to subscribe to refresh events before the submenu is popped.
        if(menuId == this.menuId) {
            listener.subscribeToRefreshEvents();
            popSubMenu();
        }
    }


}
