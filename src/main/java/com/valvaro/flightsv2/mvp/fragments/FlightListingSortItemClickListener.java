/*
 * Item-click listener for a LinearListView that passes the list, the clicked view, its position
 * and its id unchanged to the sort fragment's handleItemClick.
 */
package com.valvaro.flightsv2.mvp.fragments;

import android.view.View;

import com.linearlistview.LinearListView;

final class FlightListingSortItemClickListener implements LinearListView.OnItemClickListener {
     private final FlightListingSortFragment fragment;

     private FlightListingSortItemClickListener(FlightListingSortFragment fragment) {
          this.fragment = fragment;
     }

     /**
      * The constructor is private, so this factory is the only way to bind a listener to a
      * fragment.
      */
     public static LinearListView.OnItemClickListener create(FlightListingSortFragment fragment) {
          return new FlightListingSortItemClickListener(fragment);
     }

     @Override
     public void onItemClick(LinearListView linearListView, View view, int i, long l) {
          // All four arguments reach the fragment exactly as the list view supplied them, so the
          // fragment must do any bounds checks on the position.
          fragment.handleItemClick(linearListView, view, i, l);
     }
}
