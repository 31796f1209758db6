/*
 * Concrete presenter with no members of its own, usable wherever an OutstationV2BasePresenter is
 * needed.
 */
package com.valvaro.outstationv2.mvp.listing;

import com.valvaro.outstationv2.mvp.contract.OutstationV2Contract;

public class OutstationV2DefaultPresenter extends OutstationV2Contract.OutstationV2BasePresenter {
}
