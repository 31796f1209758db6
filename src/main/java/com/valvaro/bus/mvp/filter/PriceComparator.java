/*
 * Stateless singleton comparator that sorts BusSeatPriceFilterModel entries by ascending price;
 * sortFilters uses it.
 */
package com.valvaro.bus.mvp.filter;

import com.valvaro.bus.models.BusSeatPriceFilterModel;

import java.util.Comparator;

final class PriceComparator implements Comparator {

    private static final PriceComparator INSTANCE = new PriceComparator();

    private PriceComparator(){
    }

    public static Comparator getInstance(){
        return INSTANCE;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        BusSeatPriceFilterModel leftFilter = (BusSeatPriceFilterModel) lhs;
        BusSeatPriceFilterModel rightFilter = (BusSeatPriceFilterModel) rhs;

        // The fare difference is truncated to an int: 550.0 vs 400.0 gives 150, while 400.5 vs
        // 400.0 gives 0 and the two count as equal.
        return (int) (leftFilter.price - rightFilter.price);
    }
}
