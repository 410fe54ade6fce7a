/*
 * Holds the views of one checkbox row and the item it shows. setItem, called by the adapter on
 * each bind, stores the id, description and answer and then styles the row. The styling covers
 * text colour, checkbox state and visibility, a top frame on the first row only, and a divider on
 * every row but the last. The adapter's click handlers read the stored answer back after
 * setResponse changes it.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;

public class CheckboxListItemHolder extends RecyclerView.ViewHolder {

    public View rootView;

    public FrameLayout dividerOptional;
    public FrameLayout frameOptional;
    public TextView textView;
    public CheckBox checkBox;

    public String itemId;
    public String description;
    public Boolean response;


    public CheckboxListItemHolder(View v) {
        super(v);

        rootView = v;
        textView = (TextView) rootView.findViewById(R.id.tvOptional);
        checkBox = (CheckBox) rootView.findViewById(R.id.cbOptional);

        frameOptional = (FrameLayout) rootView.findViewById(R.id.frameOptional);
        dividerOptional = (FrameLayout) rootView.findViewById(R.id.dividerOptional);

    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return itemId;
    }

    public Boolean getResponse() {
        return response;
    }


    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.itemId = id;
    }

    public void setItem(String itemId, String description, Boolean response, int position, boolean lastItem) {
        this.itemId = itemId;
        this.description = description;
        this.response = response;

        // With a null description the fields are stored but no view changes, so a recycled row
        // keeps the previous item's text and checkbox.
        if(description != null){
            textView.setText(description);
            // Colour order: GR2 by default, GR1 when the item has an id, then GR2 again when it
            // has an answer. GR1 therefore appears only on rows with an id and a null answer.
            textView.setTextColor(MediktorApp.getInstance().getAppContext().getResources().getColor(R.color.GR2));
            if (this.itemId!=null){
                textView.setTextColor(MediktorApp.getInstance().getAppContext().getResources().getColor(R.color.GR1));
            }

            if(response != null){
                textView.setTextColor(MediktorApp.getInstance().getAppContext().getResources().getColor(R.color.GR2));
                checkBox.setChecked(response);
                checkBox.setVisibility(View.VISIBLE);
            } else {
                checkBox.setChecked(true);
                checkBox.setVisibility(View.INVISIBLE);
            }

            if (position == 0){
                frameOptional.setVisibility(View.VISIBLE);
            } else {
                frameOptional.setVisibility(View.GONE);
            }

            if (!lastItem){
                dividerOptional.setVisibility(View.VISIBLE);
            } else {
                dividerOptional.setVisibility(View.GONE);
            }
        }






    }

    /**
     * Updates only this field; the checkbox widget and the adapter's arrays are not touched.
     */
    public void setResponse(Boolean response) {
        this.response = response;
    }
}
