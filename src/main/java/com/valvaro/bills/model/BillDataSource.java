package com.valvaro.bills.model;

import com.valvaro.bills.data.Biller;
import com.valvaro.bills.data.SubCategoryBiller;

import rx.subjects.PublishSubject;

/**
 * Source of biller data, exposed as PublishSubject streams.
 */
public interface BillDataSource {

    PublishSubject<Biller> getBillers();

    PublishSubject<SubCategoryBiller> getSubCategoryBillers();
}
