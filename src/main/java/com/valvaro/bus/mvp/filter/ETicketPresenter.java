/*
 * Loads an e-ticket by the id given at construction and decides how a response is shown. isEmpty
 * treats a response as unusable when it is missing, flagged as an error or has no data. onError
 * then picks the message shown for such a response. splitPassengers separates cancelled passengers
 * from active ones for display.
 */
package com.valvaro.bus.mvp.filter;

import android.support.annotation.VisibleForTesting;

import com.zalreto.utilities.StringUtils;
import com.valvaro.bus.mvp.contract.ETicketContract;
import com.valvaro.bus.mvp.model.eTicket.BusETicketResponseModel;
import com.valvaro.bus.mvp.model.eTicket.BusETicketResponseModel.PassengerDetailsModel;
import com.valvaro.bus.mvp.data.ETicketRepository;

import java.util.ArrayList;
import java.util.List;

public class ETicketPresenter extends ETicketContract.ETicketPresenter {
	private ETicketRepository ticketRepository;
	private String ticketId;

	public ETicketPresenter(final ETicketRepository ticketRepository, final String ticketId) {
		this.ticketRepository = ticketRepository;
		this.ticketId = ticketId;
	}

	@Override
	public rx.Observable<BusETicketResponseModel> fetchData() {
		return ticketRepository.fetchETicket(ticketId);
	}

	@Override
	public rx.Observable<BusETicketResponseModel> fetchCachedData() {
		return null;
	}

	@Override
	public rx.Observable<Boolean> saveData(final BusETicketResponseModel viewModel) {
		return null;
	}

	@Override
	public boolean isEmpty(final BusETicketResponseModel busETicketResponseModel) {
		// True for a null response, a set errFlag, or null data.
		return StringUtils.isNull(busETicketResponseModel) || busETicketResponseModel.errFlag || StringUtils.isNull(busETicketResponseModel.data);
	}

	@Override
	@VisibleForTesting(otherwise = 4)
	public void onError(final BusETicketResponseModel viewModel) {
		// If the response flags an error with a non-blank message, that message is shown; if data
		// is null, a string resource is shown; otherwise a null message is passed. With no view or
		// no response, handling goes to the superclass with null.
		if (getView() != null && viewModel != null) {
			if (viewModel.errFlag && !StringUtils.isBlank(viewModel.errMsg)) {
				getView().showErrorMessage(viewModel.errMsg);
			} else {
				if (StringUtils.isNull(viewModel.data)) {
					getView().showErrorMessage(getView().getStringRes(6));
				} else {
					getView().showErrorMessage(null);
				}
			}
		} else {
			super.onError(null);
		}
	}

	public void splitPassengers(final List<PassengerDetailsModel> passengerDetailsModels) {
		List<PassengerDetailsModel> activePassengers = new ArrayList<>();
		List<PassengerDetailsModel> cancelledPassengers = new ArrayList<>();
		// passengerDetailsModels must not be null. isCancelled equal to 1 counts as cancelled and
		// any other value counts as active; both lists keep the input order.
		for (PassengerDetailsModel passengerDetailsModel : passengerDetailsModels) {
			if (passengerDetailsModel.isCancelled == 1) {
				cancelledPassengers.add(passengerDetailsModel);
			} else {
				activePassengers.add(passengerDetailsModel);
			}
		}
		if (!StringUtils.isNull(getView())) {
			getView().showPassengers(activePassengers, cancelledPassengers);
		}
	}

}
