/*
 * Shows a list of checkbox rows built from three parallel inputs matched by index: ids,
 * descriptions and answers. setItems stores them and refreshes the list, setItem changes one
 * answer by id, and cleanAdapter drops all three. Each row is bound through
 * CheckboxListItemHolder. Any change the user makes is written into that holder and reported
 * through the callback with the row's id and new answer.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;

import java.util.ArrayList;
import java.util.Arrays;

public class CheckboxListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * description, response and itemIds must have equal lengths, or getItemCount reports an empty
     * list.
     */
    public String[] description;
    public Boolean[] response;
    public ArrayList<String> itemIds;
    /**
     * Must be assigned before the first tap, because both click handlers call it without a check.
     */
    public MyCallback callback;

    public void setItems(String[] itemIds, String[] description, Boolean[] response) {
        // Ids are copied into a list so setItem can find them with indexOf. The description and
        // response arrays are kept by reference, so setItem writes into the caller's response
        // array.
        this.itemIds = new ArrayList<>(Arrays.asList(itemIds));
        this.description = description;
        this.response = response;
        notifyDataSetChanged();
    }

    public interface MyCallback {

        void callbackCall(String itemId, Boolean response);
    }

    /**
     * Returns the index of the changed row, or -1 when the id is unknown; with duplicate ids only
     * the first match is updated. It does not refresh the view.
     */
    public int setItem(String idItem, boolean response) {
        int indice = itemIds.indexOf(idItem);
        if(indice>=0){
            this.response[indice] = response;
        }
        return indice;

    }


      /**
       * No notify call here. getItemCount reports 0 once description is null, but the list only
       * redraws when it is notified.
       */
      public void cleanAdapter(){
        this.itemIds = null;
        this.description = null;
        this.response = null;

     }

    @Override
    public int getItemCount() {
        // Example: 3 descriptions, 3 responses and 2 ids give 0 rows.
        if(description == null || description.length!=response.length || description.length != itemIds.size()) return 0;
        return description.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        CheckboxListItemHolder checkboxListItemHolder = (CheckboxListItemHolder) viewHolder;


        boolean lastRow = false;
        // Flags the last row so the holder can hide its divider.
        if (i == getItemCount() -1) {
            lastRow = true;

        }

        checkboxListItemHolder.setItem(itemIds.get(i), description[i], response[i], i, lastRow);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.checkbox_optional_data, viewGroup, false);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.cbOptional);


        final CheckboxListItemHolder checkboxListItemHolder = MediktorApp.getInstance().getNewInstance(CheckboxListItemHolder.class, new Object[]{view});

        // A tap on the row outside the box does not toggle the checkbox by itself, so it is
        // flipped here before the new state is stored and reported.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v.findViewById(R.id.cbOptional);
                checkBox.setChecked(!checkBox.isChecked());
                // Only the holder's copy changes. The adapter's response array keeps the old value
                // until setItem is called, and a rebind reads that array.
                checkboxListItemHolder.setResponse(checkBox.isChecked());
                callback.callbackCall(checkboxListItemHolder.getId(), checkboxListItemHolder.getResponse());

            }
        });

        // A tap on the box itself has already been toggled by the widget, so this handler only
        // reads the resulting state.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v.findViewById(R.id.cbOptional); //no hace falta
                checkboxListItemHolder.setResponse(checkBox.isChecked());
                callback.callbackCall(checkboxListItemHolder.getId(), checkboxListItemHolder.getResponse());

            }
        });

        return checkboxListItemHolder;
    }
}
