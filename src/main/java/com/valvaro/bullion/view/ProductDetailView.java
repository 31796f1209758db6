/*
 * Product detail screen contract. It shows a price as a double with subtext, the specifications, a
 * user address, images and detail entries. It can also hide the details, show add-to-cart, and
 * show or hide the buy button.
 */
package com.valvaro.bullion.view;

import com.valvaro.bullion.model.BullionProductDetailModel;
import com.valvaro.bullion.model.BullionUserAddress;

import java.util.ArrayList;

import in.garmefen.mvp.lce.LceView;

public interface ProductDetailView extends LceView<BullionProductDetailModel> {

    void showPrice(double price, String subtext);

    void showSpecifications(BullionProductDetailModel.ProductSpecifications specifications);

    void showAddress(BullionUserAddress address);

    void showImages(ArrayList<String> imageUrls);

    void showDetails(ArrayList<BullionProductDetailModel.ProductDetail> details);

    void hideDetails();

    void showAddToCart();

    void showBuyButton();

    void hideBuyButton();

}
