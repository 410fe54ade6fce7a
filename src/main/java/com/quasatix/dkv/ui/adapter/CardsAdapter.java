/*
 * Displays health tip cards in a RecyclerView and routes taps to a listener. setCardsData supplies
 * the list that binding and counting read, so it must be called before the adapter is attached.
 * addMoreCards appends to that same list for paging. Binding fills the text and image and shows a
 * share icon only when the card has a share URL. A tap on the description is sorted by getUrl into
 * an external-link callback or an in-app callback.
 */
package com.quasatix.dkv.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.cards.CardsItem;

import java.util.List;

/**
 *
 * Adapter to hold the Health tips/cards
 *
 */
public class CardsAdapter extends RecyclerView.Adapter<CardsAdapter.CardViewHolder> {

    public OnCardClickedListener listener;
    /**
     * The list passed to setCardsData is kept by reference, so addMoreCards appends into the
     * caller's list object.
     */
    public List<CardsItem> mCards;

    public CardsAdapter(OnCardClickedListener listener) {
        this.listener = listener;
    }

   //get text to share
    private String getTextToShare(CardsItem card) {
        String title = card.getTitle();
        String url = card.getUrl();
        // Title and URL are joined by one space; a null part becomes the text "null" through
        // string concatenation.
        return title + " " + url;
    }
   //external web links open as URL, everything else is handled in the app
    private void getUrl(CardsItem card) {
        // A URL is treated as an external link only if it contains "http" and neither of the two
        // marker substrings. For example, a plain https page goes to onCardClickedLoadUrl, while
        // any URL that has a marker or lacks "http" goes to onCardClickedLoadApp.
        if (!card.getUrl().contains("digitaldoctor") && card.getUrl().contains("http") && !card.getUrl().contains("quierocuidarmeapp"))
            listener.onCardClickedLoadUrl(card.getUrl());
        else
            listener.onCardClickedLoadApp(card.getUrl());
    }
   //add more data to already loaded data
    public void addMoreCards(List<CardsItem> cardsItems) {
        mCards.addAll(cardsItems);
        // Refreshes the whole list because the appended range is not reported separately.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mCards.size();
    }

    @NonNull
    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        // The read-more label is hidden on every bind and never shown by this adapter.
        holder.tvReadMore.setVisibility(View.GONE);
        holder.mCardDescription.setText(mCards.get(position).getDescription());
        holder.mCardTitle.setText(mCards.get(position).getTitle());
        // Reset on each bind because a recycled holder may still show a previous card's state.
        holder.mIconRight.setImageResource(R.drawable.icn_share);
       //Share icon only when a share URL is present
        if(mCards.get(position).getUrlShare()!=null && !mCards.get(position).getUrlShare().isEmpty()) {
            holder.mIconRight.setVisibility(View.VISIBLE);
            holder.mIconRight.setOnClickListener(v -> {
                // The lambda captures position at bind time and reads mCards when the icon is
                // clicked, so the card is looked up again at tap time.
                listener.onSharedClicked(mCards.get(position));
            });
        } else {
            holder.mIconRight.setVisibility(View.GONE);
        }
       //Loading the card image using glide
        Glide.with(holder.mImageCard.getContext()).load(mCards.get(position).getImage()).placeholder(R.drawable.img_card).into(holder.mImageCard);
        holder.mCardDescription.setOnClickListener(v -> {
            getUrl(mCards.get(position));
        });

    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_list_cards, viewGroup, false);
        return new CardViewHolder(view);
    }

    public void setCardsData(List<CardsItem> cards) {
        // No notify call is made, so the caller must refresh the view if it replaces the list
        // after it has been shown.
        mCards = cards;
    }

    public class CardViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView mCardTitle;
        public AppCompatTextView mCardDescription;
        public ImageView mImageCard;
        public ImageView mIconRight;
        public TextView tvReadMore;

        public CardViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the holder's view fields through the matching binding class.
            ButterKnife.bind(this, itemView);
        }
    }
    //card click callbacks
    public interface OnCardClickedListener {
        void onSharedClicked(CardsItem card);
        void onCardClickedLoadUrl(String url);
        void onCardClickedLoadApp(String url);
    }

}
