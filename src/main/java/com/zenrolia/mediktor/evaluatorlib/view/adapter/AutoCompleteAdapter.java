/*
 * Shows autocomplete suggestions and recent searches in a RecyclerView and hands the row the user
 * releases back to AutoReplaceFragment. refreshItems or setItems install the list.
 * onBindViewHolder then styles each row by its entry's inner index: null or at least -1 is a
 * suggestion bubble, -2 a header with a clear-list action, and -3 a recent entry. A touch listener
 * on each row tints it while pressed and, on release, calls sendAutoComplete. That method stores
 * the position in shared fields and posts sendAutocompleteRunnable, which later reads the list and
 * calls replaceRecent or replaceData.
 */
package com.zenrolia.mediktor.evaluatorlib.view.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.evaluatorlib.R;
import com.zenrolia.mediktor.evaluatorlib.view.fragment.AutoReplaceFragment;
import com.zenrolia.mediktor.lib.model.vl.TextAutoCompleteVL;
import com.zenrolia.mediktor.lib.model.vo.TextAutoCompleteVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.adapter.TextAutoCompleteViewHolder;
import com.zenrolia.mediktor.mediktorui.utils.UIUtils;

public class AutoCompleteAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    /**
     * Current rows, null until setItems or refreshItems runs; getItemCount reports 0 while it is
     * null. onBindViewHolder, removeItems and the runnable read it without a null check.
     */
    public TextAutoCompleteVL items;
    public AutoReplaceFragment fragment;

    public TextAutoCompleteViewHolder autoCompleteViewHolder;
    public Handler sendAutocompleteHandler;
    /**
     * Row position saved by sendAutoComplete for sendAutocompleteRunnable to read when it runs; a
     * later release overwrites it.
     */
    public int positionaux;

    public AutoCompleteAdapter(
            AutoReplaceFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Alpha restored on ACTION_CANCEL. It equals the 0.25f resting alpha given to suggestion and
     * recent bubbles at bind time, so an aborted press returns the row to its unpressed look.
     */
    public Float getCancelAlpha(){
        return 0.25f;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {


        // The same layout serves every row, and the holder is built by MediktorApp.getNewInstance
        // with the inflated view as its single argument.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_auto_complete_item, parent, false);

        TextView tvWord = (TextView) v.findViewById(R.id.tv_auto_complete_word);


        return MediktorApp.getInstance().getNewInstance(
                TextAutoCompleteViewHolder.class, new Object[]{v});

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,
                                 int position) {



        if (holder instanceof TextAutoCompleteViewHolder) {

            final TextAutoCompleteViewHolder autoCompleteViewHolder = (TextAutoCompleteViewHolder) holder;
            // Holders are recycled and the branches below change these properties, so each bind
            // first resets text color, arrow visibility and arrow icon to a common base.
            autoCompleteViewHolder.tvACword.setTextColor(MediktorApp.getInstance().getAppContext().getResources().getColor(R.color.GR1));
            autoCompleteViewHolder.iv_arrow.setVisibility(View.GONE);
            autoCompleteViewHolder.iv_arrow.setImageDrawable(ContextCompat.getDrawable(MediktorApp.getInstance().getAppContext(),R.drawable.arrow_suggestion_change));

            // Null must be tested first because the comparison unboxes the Integer. Example: an
            // index of 4 takes this suggestion branch, while -2 or -3 go to the else branch.
            if (items.get(position).getInnerIndex()==null || items.get(position).getInnerIndex() >= -1) {
                autoCompleteViewHolder.tv_auto_complete_cancel.setVisibility(View.GONE);
                autoCompleteViewHolder.fl_auto_complete_title_divider.setVisibility(View.GONE);
                autoCompleteViewHolder.iv_arrow.setVisibility(View.VISIBLE);

                LinearLayout.LayoutParams bubbleParams = (LinearLayout.LayoutParams) autoCompleteViewHolder.rl_auto_complete_item.getLayoutParams();
                bubbleParams.setMargins(UIUtils.dpToPx(16,MediktorApp.getInstance().getAppContext()), UIUtils.dpToPx(16,MediktorApp.getInstance().getAppContext()), UIUtils.dpToPx(16,MediktorApp.getInstance().getAppContext()), 0);
                autoCompleteViewHolder.rl_auto_complete_item.setLayoutParams(bubbleParams);
                autoCompleteViewHolder.rl_auto_complete_item.setBackground(ContextCompat.getDrawable(MediktorApp.getInstance().getAppContext(),R.drawable.list_bubble_click));
                autoCompleteViewHolder.rl_auto_complete_item.getBackground().setAlpha(Utils.alphaFloatToInt(0.25f));

                RelativeLayout.LayoutParams paramsAux = (RelativeLayout.LayoutParams) autoCompleteViewHolder.tvACword.getLayoutParams();
                paramsAux.setMargins(UIUtils.dpToPx(8,MediktorApp.getInstance().getAppContext()), UIUtils.dpToPx(10,MediktorApp.getInstance().getAppContext()), 0, UIUtils.dpToPx(10,MediktorApp.getInstance().getAppContext()));
                autoCompleteViewHolder.tvACword.setLayoutParams(paramsAux);

                autoCompleteViewHolder.tvACword.setTextColor(ContextCompat.getColor(MediktorApp.getInstance().getAppContext(),R.color.text_color_gr1_white));

                // A non-null index lets fragment.boldText build styled text from the entry; with
                // null the plain word is shown.
                if(items.get(position).getInnerIndex()!=null){
                    autoCompleteViewHolder.tvACword.setText(fragment.boldText(items.get(position)));
                }else{
                    autoCompleteViewHolder.tvACword.setText(items.get(position).getWord());
                }

                // An empty click listener still makes the row clickable, so View.onTouchEvent
                // consumes ACTION_DOWN and the touch listener below keeps receiving the rest of
                // the gesture, including ACTION_UP.
                autoCompleteViewHolder.rl_auto_complete_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Consumimos el OnClick
                    }
                });

                // Only the last row shows the bottom divider; with 5 items that is position 4.
                if (position == (items.size() - 1)) {
                    autoCompleteViewHolder.fl_auto_complete_divider.setVisibility(View.VISIBLE);
                } else {
                    autoCompleteViewHolder.fl_auto_complete_divider.setVisibility(View.GONE);
                }

                int v = autoCompleteViewHolder.tvACword.getVisibility();

                // Se oculta el texto y se restaura su visibilidad anterior
                autoCompleteViewHolder.tvACword.setVisibility(View.GONE);
                autoCompleteViewHolder.tvACword.setVisibility(v);


            } else {

                // The index here is non-null and below -1. Only -2 and -3 get further styling; any
                // other value keeps just the word.
                autoCompleteViewHolder.tvACword.setText(items.get(position).getWord());

                if ( items.get(position).getInnerIndex() == -2){

                    LinearLayout.LayoutParams bubbleParams = (LinearLayout.LayoutParams) autoCompleteViewHolder.rl_auto_complete_item.getLayoutParams();
                    bubbleParams.setMargins(0, 0, 0, 0);
                    autoCompleteViewHolder.rl_auto_complete_item.setLayoutParams(bubbleParams);
                    autoCompleteViewHolder.rl_auto_complete_item.setBackground(ContextCompat.getDrawable(MediktorApp.getInstance().getAppContext(),R.color.Blanco));

                    RelativeLayout.LayoutParams paramsAux = (RelativeLayout.LayoutParams) autoCompleteViewHolder.tvACword.getLayoutParams();
                    paramsAux.setMargins(UIUtils.dpToPx(16,MediktorApp.getInstance().getAppContext()), UIUtils.dpToPx(10,MediktorApp.getInstance().getAppContext()), UIUtils.dpToPx(16,MediktorApp.getInstance().getAppContext()), UIUtils.dpToPx(10,MediktorApp.getInstance().getAppContext()));
                    autoCompleteViewHolder.tvACword.setLayoutParams(paramsAux);

                    autoCompleteViewHolder.tvACword.setTextAppearance(MediktorApp.getInstance().getAppContext(), R.style.FontStyle_H7);
                    autoCompleteViewHolder.tvACword.setTextColor(MediktorApp.getInstance().getAppContext().getResources().getColor(R.color.GR2));

                    autoCompleteViewHolder.tv_auto_complete_cancel.setText(Utils.getText("borrar_lista"));

                    autoCompleteViewHolder.tv_auto_complete_cancel.setVisibility(View.VISIBLE);
                    autoCompleteViewHolder.fl_auto_complete_title_divider.setVisibility(View.GONE);
                    autoCompleteViewHolder.fl_auto_complete_divider.setVisibility(View.GONE);

                    // Tapping the header asks the fragment to close the recents list. The touch
                    // listener also fires on release, so the posted runnable passes this row to
                    // replaceData as well.
                    autoCompleteViewHolder.rl_auto_complete_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //avisar al fragment de cerrar recientes...
                            fragment.closeRecents();
                        }
                    });


                } else if (items.get(position).getInnerIndex() == -3) {

                    RelativeLayout.LayoutParams paramsAux = (RelativeLayout.LayoutParams) autoCompleteViewHolder.tvACword.getLayoutParams();
                    paramsAux.setMargins(UIUtils.dpToPx(8,MediktorApp.getInstance().getAppContext()), UIUtils.dpToPx(10,MediktorApp.getInstance().getAppContext()), 0, UIUtils.dpToPx(10,MediktorApp.getInstance().getAppContext()));
                    autoCompleteViewHolder.tvACword.setLayoutParams(paramsAux);

                    autoCompleteViewHolder.tvACword.setTextColor(ContextCompat.getColor(MediktorApp.getInstance().getAppContext(),R.color.text_color_gr1_white));
                    autoCompleteViewHolder.fl_auto_complete_title_divider.setVisibility(View.GONE);
                    autoCompleteViewHolder.rl_auto_complete_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Consumimos el click
                        }
                    });

                    autoCompleteViewHolder.iv_arrow.setVisibility(View.VISIBLE);
                    autoCompleteViewHolder.rl_auto_complete_item.getBackground().setAlpha(Utils.alphaFloatToInt(0.25f));
                }
            }


            // Every row gets this listener, whatever its index. Returning false lets the row's own
            // onTouchEvent run, so the click listeners above still fire. ACTION_DOWN shows the
            // pressed look (full alpha, white text and arrow), and ACTION_CANCEL restores the
            // resting look. ACTION_UP sends the bind-time position but does not restore the tint.
            autoCompleteViewHolder.rl_auto_complete_item.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {

                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_CANCEL: {

                            autoCompleteViewHolder.rl_auto_complete_item.getBackground().setAlpha(Utils.alphaFloatToInt(getCancelAlpha()));
                            autoCompleteViewHolder.tvACword.setTextColor(ContextCompat.getColor(MediktorApp.getInstance().getAppContext(),R.color.text_color_gr1_white));
                            autoCompleteViewHolder.iv_arrow.setImageDrawable(ContextCompat.getDrawable(MediktorApp.getInstance().getAppContext(),R.drawable.arrow_suggestion_change));
                            break;
                        }
                        case MotionEvent.ACTION_DOWN: {
                            autoCompleteViewHolder.rl_auto_complete_item.getBackground().setAlpha(Utils.alphaFloatToInt(1f));
                            autoCompleteViewHolder.tvACword.setTextColor(ContextCompat.getColor(MediktorApp.getInstance().getAppContext(),R.color.Blanco));
                            autoCompleteViewHolder.iv_arrow.setImageDrawable(ContextCompat.getDrawable(MediktorApp.getInstance().getAppContext(),R.drawable.arrow_suggestion_white));
                            break;
                        }
                        case MotionEvent.ACTION_UP: {
                            AutoCompleteAdapter.this.sendAutoComplete(autoCompleteViewHolder,position);
                            break;
                        }
                    }

                    return false;
                }
            });

        }

    }



    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can be attached before any items are
        // set.
        if (items == null) {
            return 0;
        }

        return items.size();
    }

    /**
     * Only position 0 is TYPE_HEADER. onCreateViewHolder ignores the type and inflates the same
     * layout for both.
     */
    @Override
    public int getItemViewType(int position) {
        return (position == 0) ? TYPE_HEADER : TYPE_ITEM;
    }

    public void setItems(TextAutoCompleteVL items) {
        this.items = items;
    }

    /**
     * Permite actualizar la lista con los nuevos items filtrados.
     *
     * @param textAutoCompleteVL La nueva lista de items.
     */
    public void refreshItems(TextAutoCompleteVL textAutoCompleteVL) {

        // A new list is built, so the list passed in is left untouched. Neither this nor setItems
        // notifies the RecyclerView, and rows redraw only after a notify call on the adapter.
        TextAutoCompleteVL autoCompleteVL = new TextAutoCompleteVL();

        // Nos quedamos solo con los primeros 16 items visibles
        int i = 0;
        for (TextAutoCompleteVO textAutoCompleteVO : textAutoCompleteVL) {
            if (textAutoCompleteVO.isVisible()) {
                autoCompleteVL.add(textAutoCompleteVO);
                i++;
            }

            // The counter grows only on visible entries, so hidden ones use no slots. Example: if
            // entries 1-10 are visible, 11 is hidden and 12-20 are visible, entries 1-10 and 12-17
            // are kept and the loop stops after entry 17. An empty or all-hidden input yields an
            // empty list.
            if (i == 16) {
                break;
            }
        }

        this.setItems(autoCompleteVL);
    }

    /**
     * Permite limpiar todos los items que tiene el adaptador.
     */
    public void removeItems() {
        // Clears the current list in place, so items must already be set; no notify call is made.
        items.clear();
    }

    /**
     * Stores the holder and position, then posts the runnable with a 1 ms delay on a Handler bound
     * to the calling thread's Looper. As a result the fragment is called after the current touch
     * event finishes dispatching, not inside onTouch.
     */
    public void sendAutoComplete(TextAutoCompleteViewHolder autoCompleteViewHolder, int position){
        positionaux = position;
        this.autoCompleteViewHolder = autoCompleteViewHolder;
        sendAutocompleteHandler = new Handler();
        sendAutocompleteHandler.postDelayed(sendAutocompleteRunnable, 1);
    }

    public Runnable sendAutocompleteRunnable = new Runnable() {
        @Override
        public void run() {
            // The list is checked again when the runnable runs, since it may have been cleared
            // after the post. Entries with index -3 go to replaceRecent; all others, including
            // null indexes and the -2 header, go to replaceData.
            if (items.size()>0) {
                if(items.get(positionaux).getInnerIndex()!=null && items.get(positionaux).getInnerIndex()==-3 ){
                    fragment.replaceRecent(items.get(positionaux));
                }else {
                    fragment.replaceData(items.get(positionaux));
                }
            }
        }
    };

}
