/*
 * Builds a dialog that lists saved cards from checkout data and lets the user pick one or choose
 * another card. newInstance keeps the payment screen in a static field and puts the CheckoutData
 * into the arguments, and onCreateDialog reads that data back. onCreateDialog inflates one row per
 * card plus a final "use another card" row, and sorts the rows into valid, invalid and new-card
 * containers. Every row gets its own instance of the same click listener type, built with the card
 * list and checkout data, and the row's tag carries its index. The item-listener callbacks do
 * nothing.
 */
package com.library.zomato.ordering.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.CheckoutData;
import com.library.zomato.ordering.data.OrderSummary;
import com.library.zomato.ordering.ui.IconFont;
import com.library.zomato.ordering.utils.AnimationHelper;
import com.library.zomato.ordering.utils.OrderUtils;
import com.library.zomato.ordering.views.ItemClickListener;

import java.util.ArrayList;

public class SelectCardDialogFragment extends DialogFragment implements ItemClickListener{
	
	int screenWidth;
    int screenHeight;
    AlertDialog dialog = null;
    Activity activity;
    LayoutInflater inflater;
    /**
     * Static, so it is shared by every instance and replaced on each newInstance call.
     */
    static PaymentDetailsFragment paymentFragment;
    private AnimationHelper cardHelper;


	/**
	 * Use this rather than the empty constructor, because onCreateDialog reads the checkout data
	 * from the argument key set here.
	 */
	public static SelectCardDialogFragment newInstance(CheckoutData paymentMethodsCollection, PaymentDetailsFragment fragment){
		SelectCardDialogFragment fragmentNew = new SelectCardDialogFragment();
		Bundle b = new Bundle();
		paymentFragment = fragment;
		b.putSerializable("paymentMethodsCollection", paymentMethodsCollection);
		fragmentNew.setArguments(b);
		return fragmentNew;
	}

	public SelectCardDialogFragment(){

	}

	@Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
		this.activity = getActivity();
		this.inflater = activity.getLayoutInflater();
		// Screen width drives padding and heights below; on a 1080 px wide screen, screenWidth/20
		// gives 54 px of padding.
		screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
		Bundle b = getArguments();
		CheckoutData paymentMethodsCollection = (CheckoutData) b.getSerializable("paymentMethodsCollection");
		ArrayList<OrderSummary> addresses = paymentMethodsCollection.getAddresses();
		cardHelper = new AnimationHelper(this);
			AlertDialog.Builder builder;
            builder = new AlertDialog.Builder(activity,R.style.Dialog);
			final View dialogContentView = inflater.inflate(R.layout.ordering_select_card_dialog_layout, null);
			LinearLayout validCardsLayout = (LinearLayout) dialogContentView.findViewById(R.id.valid_card_container) ;
			LinearLayout invalidCardsLayout = (LinearLayout) dialogContentView.findViewById(R.id.invalid_card_container) ;
			LinearLayout addNewCardLayout = (LinearLayout) dialogContentView.findViewById(R.id.new_card_container) ;
			
			// Record whether any row went into each container, so that empty containers can be
			// hidden.
			boolean toShowAvailbaleCards = false;
			boolean toShowUnavailbaleCards = false;
			
			for(int i = 0 ;i <= addresses.size(); i++){ //it will execute (size +1) times
				View container = LayoutInflater.from(activity).inflate(R.layout.ordering_saved_card_layout, null);
				RelativeLayout containerLayout = (RelativeLayout) container.findViewById(R.id.cardDetailLayout);
				container.findViewById(R.id.cardDetailLayout).setPadding(screenWidth/20, screenWidth/20, screenWidth/20, screenWidth/20);
				container.findViewById(R.id.card_text_container).setPadding(screenWidth/20, 0, screenWidth/20, 0);
				// The tag is the list index for a saved card and equals addresses.size() for the
				// add-new row, e.g. 3 for a list of three cards.
				containerLayout.setTag(i);
				ImageView cardImage = (ImageView) container.findViewById(R.id.card_image);
				TextView cardName = (TextView) container.findViewById(R.id.card_name);
				TextView cardHint = (TextView) container.findViewById(R.id.card_number);
				IconFont cardProceed = (IconFont) container.findViewById(R.id.netbanking_proceed);
				if(i< addresses.size()){ // for saved linked cards

					OrderSummary userCard = addresses.get(i);
					cardHint.setVisibility(View.VISIBLE);
					cardName.setTextColor(getResources().getColor(R.color.color_black));
					String cardType = userCard.getColor();
					// The logo is chosen by a case-insensitive match of getColor against literal
					// names and CheckoutData constants; any other value, null included, gets the
					// generic sample image.
					if("master".equalsIgnoreCase(cardType)||CheckoutData.mastercard.equalsIgnoreCase(cardType)){
						cardImage.setImageResource(R.drawable.z_mastercard);
					}else if(CheckoutData.visa.equalsIgnoreCase(cardType)){
						cardImage.setImageResource(R.drawable.z_visa);
					}else if("americanexpress".equalsIgnoreCase(cardType)||"amex".equalsIgnoreCase(cardType)||CheckoutData.americanExpress.equalsIgnoreCase(cardType)){
						cardImage.setImageResource(R.drawable.z_amex);
					}else if("maestro".equalsIgnoreCase(cardType)||CheckoutData.maestro.equalsIgnoreCase(cardType)){
						cardImage.setImageResource(R.drawable.z_maestro);	
					}else{
						cardImage.setImageResource(R.drawable.sample_card);
					}
					// The title is set only when it is non-empty; otherwise the layout's default
					// text stays.
					if(userCard.getTitle()!=null && !"".equals(userCard.getTitle())){
						cardName.setText(userCard.getTitle());
					}
					// The number line shows hint, six X characters and label, passed through
					// formatWithSpaces; if either part is null it keeps the layout text.
					if(userCard.getHint()!= null && userCard.getLabel()!=null){
						cardHint.setText(OrderUtils.formatWithSpaces(userCard.getHint()+"XXXXXX"+userCard.getLabel()));
					}
					// Selected cards are enabled and show the proceed icon in the valid container;
					// the others are disabled, dimmed to half opacity and put in the invalid
					// container, so their taps reach no click listener.
					if (userCard.isSelected()){ 
						containerLayout.setEnabled(true);
						cardProceed.setVisibility(View.VISIBLE);
						validCardsLayout.addView(container, validCardsLayout.getChildCount());	        			
						toShowAvailbaleCards = true;
					}else{
						containerLayout.setEnabled(false);	        			
						cardProceed.setVisibility(View.GONE);
						cardName.setAlpha(0.5f);
						cardHint.setAlpha(0.5f);
						cardImage.setAlpha(0.5f);
						invalidCardsLayout.addView(container, invalidCardsLayout.getChildCount());
						toShowUnavailbaleCards = true;
					}
				}else{ // for adding new cards
					cardHint.setVisibility(View.GONE);
					cardProceed.setVisibility(View.GONE);
					cardImage.setImageResource(R.drawable.sample_card);
					cardName.setText(getString(R.string.use_another_card));
					cardName.setTextColor(getResources().getColor(R.color.ordersdk_green_font_color_feedback));
					container.setBackgroundColor(activity.getResources().getColor(R.color.color_white_shade_2));
					addNewCardLayout.addView(container);
				}
				// Visibility is recomputed on every pass; with an empty card list both containers
				// end hidden and only the new-card row shows.
				if(toShowAvailbaleCards)
					validCardsLayout.setVisibility(View.VISIBLE);
				else
					validCardsLayout.setVisibility(View.GONE);
				if(toShowUnavailbaleCards)
					invalidCardsLayout.setVisibility(View.VISIBLE);
				else
					invalidCardsLayout.setVisibility(View.GONE);
				// The same listener type goes on every row, the new-card row included, and rows
				// are told apart by the tag set above.
				containerLayout.setOnClickListener(new CardClickListener2(SelectCardDialogFragment.this,addresses,paymentMethodsCollection));

			}
			
			View titleView = inflater.inflate(R.layout.ordering_select_card_dialog_header, null);
			titleView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			titleView.setPadding(screenWidth/20, screenWidth/40, screenWidth/20, screenWidth/40);
			TextView titleText = (TextView) titleView.findViewById(R.id.delivery_menu_group_dialog_title);
			titleText.setText(getResources().getString(R.string.select_card));
			builder.setCustomTitle(titleView);
			
			TextView cancel = (TextView) dialogContentView.findViewById(R.id.cancel_group_selection);
			// The cancel button height is 3/20 of the screen width in integer pixels, e.g. 162 px
			// on a 1080 px screen.
			cancel.getLayoutParams().height = (int) (3*screenWidth/20);
			
			cancel.setOnClickListener(new CancelSelectionListener(SelectCardDialogFragment.this));
			builder.setView(dialogContentView);
			
			dialog = builder.create();
			
			// The overshoot animation is applied only when the dialog window and its attributes
			// exist.
			if(dialog.getWindow() != null && dialog.getWindow().getAttributes() != null)	
				dialog.getWindow().getAttributes().windowAnimations = R.style.animation_dialog_overshoot;	
			
			// Tapping outside the dialog or pressing back dismisses it.
			dialog.setCanceledOnTouchOutside(true);
			dialog.setCancelable(true);

		return dialog;
	}

	/**
	 * These ItemClickListener callbacks are left empty; row taps go through the per-row click
	 * listeners instead.
	 */
	@Override
	public void onItemSelected(View view, int position) {
	}

	@Override
	public void onItemClick(View view, int position) {
		
	}

	@Override
	public void onItemLongClick(View view, int position) {
		
	}


}
