/*
 * Filters the adapter's dish list by a typed query and hands the ordered matches back to the
 * adapter. performFiltering lowercases the query, copies allItems, then matches by name and
 * afterwards by image URL. publishResults swaps the result into filteredItems and refreshes the
 * list. A query containing a space must be a prefix of the whole lowercased name or URL, while a
 * query without one may match the start of any space-separated word.
 */
package com.library.zomato.ordering.order;

import android.widget.Filter;

import com.library.zomato.ordering.data.Dish;

import java.util.ArrayList;
import java.util.Locale;

class ItemFilter extends Filter {
    final AddressSuggestionAdapter adapter;

    ItemFilter(AddressSuggestionAdapter adapter) {
        this.adapter = adapter;
    }

    protected FilterResults performFiltering(CharSequence constraint) {
        constraint = constraint.toString().toLowerCase(Locale.getDefault());
        FilterResults result = new FilterResults();
        // An empty query yields an empty list rather than every item, so clearing the text empties
        // the suggestions.
        if (constraint == null || constraint.toString().length() <= 0) {
            synchronized (this) {
                result.count = 0;
                result.values = new ArrayList<Dish>();
            }
            return result;
        }
        ArrayList<Dish> list = new ArrayList<Dish>();
        ArrayList<Dish> itemsList = new ArrayList<Dish>();
        // allItems is copied under a lock so the loops below work on a snapshot rather than on the
        // adapter's own list.
        synchronized (this) {
            itemsList.addAll(this.adapter.allItems);
        }
        // items whose first word matches are kept ahead of the other matches
        int index = 0;
        String name;
        Dish item;
        String img;

        // Split words never contain a space, so a query with one could never match a single word.
        // The whole lowercased name is compared instead, and matches are simply appended in list
        // order.
        if (constraint.toString().contains(" ")) {

            for (int i = 0, l = itemsList.size(); i < l; i++) {
                item = itemsList.get(i);
                name = item.getName().toLowerCase(Locale.getDefault());
                if (name.startsWith((String) constraint)) {
                    list.add(item);
                }

            }
        } else {
            for (int i = 0, l = itemsList.size(); i < l; i++) {
                item = itemsList.get(i);
                name = item.getName();
                String[] tokens = name.split(" ");
                if (tokens != null && tokens.length > 0) {
                    for (int j = 0; j < tokens.length; j++) {
                        // Only the first matching word of a name counts, and the break keeps the
                        // item from being added twice.
                        if (tokens[j].toLowerCase(Locale.getDefault()).startsWith((String) constraint)) {
                            if (j == 0) {
                                list.add(index, item);
                                index++;
                            } else {
                                list.add(item);
                            }
                            break;
                        }
                    }
                } else {
                    if (name.toLowerCase(Locale.getDefault()).startsWith((String) constraint)) {
                        list.add(index, item);
                        index++;
                    }
                }
            }
        }
        // A second pass applies the same matching to the image URL, skipping items already
        // matched by name so none appears twice.
        String[] tokens;
        if (constraint.toString().contains(" ")) {
            for (int i = 0, l = itemsList.size(); i < l; i++) {
                item = itemsList.get(i);
                img = item.getImageUrl();
                if (img != null && img.trim().length() > 0 && img.toLowerCase(Locale.getDefault()).startsWith((String) constraint) && !list.contains(item)) {
                    list.add(item);
                }
            }
        } else {
            // Without a space in the query, an image URL whose first token matches is also
            // inserted at index. It therefore lands after all first-word name matches but ahead of
            // every other name match.
            for (int i = 0, l = itemsList.size(); i < l; i++) {
                item = itemsList.get(i);
                img = item.getImageUrl();
                if (img != null && img.trim().length() > 0 && !list.contains(item)) {
                    tokens = img.split(" ");
                    if (tokens != null && tokens.length > 0) {
                        for (int j = 0; j < tokens.length; j++) {
                            if (tokens[j].toLowerCase(Locale.getDefault()).startsWith((String) constraint)) {
                                if (j == 0) {
                                    list.add(index, item);
                                    index++;
                                } else {
                                    list.add(item);
                                }
                                break;
                            }
                        }
                    } else {
                        if (img.toLowerCase(Locale.getDefault()).startsWith((String) constraint)) {
                            list.add(index, item);
                            index++;
                        }
                    }
                }
            }
        }

        result.count = list.size();
        result.values = list;
        return result;
    }

    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Each return path of performFiltering stores an ArrayList of Dish in values, which this
        // cast relies on.
        adapter.filteredItems = (ArrayList<Dish>) results.values;
        // An empty result invalidates the data set instead of only signalling a change.
        if (results.count > 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }

}
