/*
 * A Dagger module for the product detail screen. ProductDetailPresenter is built from a
 * SchedulerProvider and a BullionProductDetailService, and that service from a Logger and a
 * BullionApi. The scheduler is an IoSchedulers and the logger a DefaultLogger, both made here.
 * BullionApi must come from outside the module, and every binding is @BullionScope.
 */
package com.valvaro.bullion.core;

import com.zalreto.utilities.log.DefaultLogger;
import com.zalreto.utilities.log.Logger;
import com.valvaro.bullion.api.BullionProductDetailService;
import com.valvaro.bullion.presenter.ProductDetailPresenter;

import dagger.Module;
import dagger.Provides;
import in.garmefen.rx.scheduler.IoSchedulers;
import in.garmefen.rx.scheduler.SchedulerProvider;

@Module
public class BullionProductDetailModule {

    @Provides
    @BullionScope
    public ProductDetailPresenter provideProductDetailService(SchedulerProvider schedulerProvider, BullionProductDetailService service) {
        return new ProductDetailPresenter(schedulerProvider, service);
    }

    @Provides
    @BullionScope
    public BullionProductDetailService provideProductDetailDataSource(Logger utilities, BullionApi api) {
        return new BullionProductDetailService(utilities, api);
    }

    @Provides
    @BullionScope
    public SchedulerProvider provideProductDetailScheduler() {
        return new IoSchedulers();
    }

    @Provides
    @BullionScope
    public Logger providePreferences() {
        return new DefaultLogger();
    }
}
