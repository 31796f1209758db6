/*
 * Handles a tap on a category preference's check image. It draws the opposite of the stored value
 * at once and sends the preference id to the repository's updateCategoryPreference. The result
 * then goes, on the main thread, to the success or the error action.
 */
package com.valvaro.deals.adapters;

import android.view.View;

import com.zalreto.network.NetworkModule;
import deals.config.R;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.HashMap;

class ToggleClickListener implements View.OnClickListener{



        final CategoryPreferenceAdapter adapter;
        final int position;
        final   CategoryPreferenceAdapter.CategoryViewHolder holder;

        ToggleClickListener(CategoryPreferenceAdapter adapter, int position, CategoryPreferenceAdapter.CategoryViewHolder holder) {
            this.adapter = adapter;
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // show the toggled state right away; the request result updates or restores it
            if (adapter.preferences.get(position).value) {
                holder.checkImage.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.tz_pref_inactive));
            } else {
                holder.checkImage.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.tz_pref_check));
            }
            HashMap<String, Object> params = new HashMap<>();
            // Only the preference id goes into the request parameters.
            params.put("id", adapter.preferences.get(position).id);

            // The request runs on the io scheduler and its callbacks on the main thread, since
            // both callbacks change views. Errors first pass through the network module's error
            // transformer.
            adapter.service.updateCategoryPreference(params)
                    .compose(NetworkModule.errorTransformer())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ToggleSuccessAction.create(this, position, holder), ToggleErrorAction.create(this, position, holder));
        }
    }
