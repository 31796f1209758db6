package com.valvaro.bills.model;

import com.valvaro.bills.data.Biller;
import com.valvaro.bills.data.SubCategoryBiller;

import i.k.d_2;

/**
 * Source of biller data, exposed as d_2 streams.
 */
public interface BillDataSource {

    d_2<Biller> getBillers();

    d_2<SubCategoryBiller> getSubCategoryBillers();
}
