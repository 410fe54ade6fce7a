/*
 * A row holder for one user product that shows its name, a formatted price and an active checkbox.
 * Two overlay views catch taps. The status overlay flips the checkbox, stores the new active flag,
 * saves the product and syncs it through ExternUserBO. The price overlay opens a dialog of the
 * product's formatted prices, and picking one saves and syncs the matching price tier. Both
 * listeners act on whichever product was last set through setExternUserProductFromExternUser.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.ExternUserBO;
import com.zenrolia.mediktor.lib.business.GoogleInAppBillingBO;
import com.zenrolia.mediktor.lib.business.ProductBO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserProductVO;
import com.zenrolia.mediktor.lib.model.vo.ProductVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;

import java.util.List;

public class ExternUserProductStatusListItemHolder extends RecyclerView.ViewHolder {

	/**
	 * Views laid over the row whose click listeners handle taps for the price and the status.
	 */
	public View viewLayerForPriceClick;
	public View viewLayerForStatusClick;
	public TextView title;
	public TextView price;
	public CheckBox status;
	public ExternUserProductVO externUserProduct;

	public ExternUserProductStatusListItemHolder(View v){
		super(v);
		title = (TextView) v.findViewById(R.id.tvTitle);
		price = (TextView) v.findViewById(R.id.tvPriceProd);
		viewLayerForPriceClick = v.findViewById(R.id.viewLayerForPriceClick);
		viewLayerForStatusClick = v.findViewById(R.id.viewLayerForStatusClick);
		status = (CheckBox) v.findViewById(R.id.cvStatus);
		viewLayerForPriceClick.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The dialog is built on the current activity, so nothing opens while there is
				// none.
				if(MediktorApp.getInstance().getCurrentActivity()!=null) {
					showpriceDialog(externUserProduct);
				}
			}
		});
		viewLayerForStatusClick.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The checkbox is flipped by hand, and its new state becomes the product's pending
				// active flag before the product is saved and synced.
				status.setChecked(!status.isChecked());
				externUserProduct.setIsActiveNew(status.isChecked());
				externUserProduct.save();
				MediktorCoreApp.getBO(ExternUserBO.class).doSyncUserProduct(externUserProduct);
			}
		});
	}

	private void showpriceDialog(final ExternUserProductVO item) {


        final ProductVO product = MediktorCoreApp.getBO(ProductBO.class).getProductById(item.getProductId());
		// These are parallel lists, so the index picked in the formatted list selects the tier at
		// that same index.
		final List priceTierList = product.getPriceList();
		final List priceFormatteds = product.getPriceListFormatted();

    	AlertDialog.Builder builder = new AlertDialog.Builder(MediktorApp.getInstance().getCurrentActivity());
    	builder.setTitle(R.string.price);

		builder.setItems((CharSequence[]) priceFormatteds.toArray(new CharSequence[priceFormatteds.size()]), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int which) {
				Integer item2 = (Integer) priceTierList.get(which);
				item.setPriceTierNew(item2);
				item.save();
				MediktorCoreApp.getBO(ExternUserBO.class).doSyncUserProduct(item);
				// Writes the picked formatted price straight into the row without going through
				// updateData.
				price.setText(priceFormatteds.toArray()[which].toString());

			}

		});

		builder.create().show();

		// Runs right after the dialog is shown, not after a price is picked.
		updateData();
    }

	public void setExternUserProductFromExternUser(ExternUserProductVO externUserProduct){
		this.externUserProduct = externUserProduct;
		updateData();
	}
	/**
	 * Reads the held product, so a product must be set before it is called.
	 */
	public void updateData(){
		final ExternUserProductVO externUserProduct_ = externUserProduct;
 
		title.setText(externUserProduct_.getProductName());
		// Price text comes from the product's current price tier, formatted by
		// GoogleInAppBillingBO.
		price.setText(MediktorCoreApp.getBO(GoogleInAppBillingBO.class).getPriceTierPriceFormatted(externUserProduct_.getPriceTier()));
		status.setChecked(externUserProduct_.isActive());
		 
	}
}
