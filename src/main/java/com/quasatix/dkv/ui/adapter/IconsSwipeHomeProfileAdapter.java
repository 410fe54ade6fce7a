package com.quasatix.dkv.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.Profile;

import java.util.List;

/**
 * The type Icons swipe home profile adapter.
 */
public class IconsSwipeHomeProfileAdapter
    extends RecyclerView.Adapter<IconsSwipeHomeProfileAdapter.IconsViewHolder> {
  public Context mContext;
  /**
   * Each profile is one carousel item. The list and the listener must be set by
   * setProfilesCarouselData before the adapter is attached.
   */
  public List<Profile> mProfileList;
  public IconOptionListener mListener;

  @Override
  public IconsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View mView =
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.rv_icons_home_carousel, parent, false);
    // onBindViewHolder resolves icons through this context. It is always set before the first
    // bind, because creating a holder precedes binding it.
    mContext = mView.getContext();
    return new IconsViewHolder(mView);
  }

  @Override
  public void onBindViewHolder(final IconsViewHolder holder, final int position) {
    if (mProfileList.size() > 0) {
      holder.mTextSwipe.setText(mProfileList.get(position).getResourceName());
      // getIcon is used as a drawable resource id and resolved against the row's context.
      holder.mIconSwipe.setImageDrawable(
          ContextCompat.getDrawable(mContext, mProfileList.get(position).getIcon()));
      // The whole row is the click target. It reports the position captured at this bind.
      holder.mRow.setOnClickListener(
          v -> mListener.onItemCarouselClicked(position, mProfileList.get(position)));
    }
  }

  @Override
  public int getItemCount() {
    // This is the number of profiles. It is zero for an empty list.
    return mProfileList.size();
  }

  /**
   * Sets profiles carousel data.
   *
   * @param profileList    the profile list
   * @param iconOptionListener the icon option listener
   */
  public void setProfilesCarouselData(List<Profile> profileList, IconOptionListener iconOptionListener) {
    // The list is kept by reference, not copied.
    this.mProfileList = profileList;
    this.mListener = iconOptionListener;
  }

  /**
   * The interface Icon option listener.
   */
  public interface IconOptionListener {
    /**
     * On item carousel clicked.
     *
     * @param position      the position
     * @param profileHolder the profile holder
     */
    void onItemCarouselClicked(int position, Profile profileHolder);
  }

  /**
   * The type Icons view holder.
   */
  public class IconsViewHolder extends RecyclerView.ViewHolder {
    /**
     * The M icon swipe.
     */
    public ImageView mIconSwipe;
    /**
     * The M text swipe.
     */
    public TextView mTextSwipe;
    /**
     * The M row.
     */
    public ConstraintLayout mRow;

    /**
     * Instantiates a new Icons view holder.
     *
     * @param itemView the item view
     */
    public IconsViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
