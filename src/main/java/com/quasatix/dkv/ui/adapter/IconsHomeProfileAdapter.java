package com.quasatix.dkv.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.Profile;

import java.util.List;

/**
 * The type Icons home profile adapter.
 */
public class IconsHomeProfileAdapter
    extends RecyclerView.Adapter<IconsHomeProfileAdapter.IconsViewHolder> {
  public Context mContext;
  /**
   * Each inner list is one row of up to six profiles. Profiles past index 5 are never shown.
   */
  public List<List<Profile>> mProfileList;
  public IconOptionListener mListener;

  @Override
  public IconsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View mView =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_home_icons, parent, false);
    // This stays null until the first holder is created.
    mContext = mView.getContext();
    return new IconsViewHolder(mView);
  }

  @Override
  public void onBindViewHolder(final IconsHomeProfileAdapter.IconsViewHolder holder, final int position) {
    // Cells are filled left to right for as many profiles as the row holds. A row with three
    // profiles fills mIconOne to mIconThree and hides the other cells.
    if (mProfileList.get(position).size() > 0) {
      holder.mIconOne.setVisibility(View.VISIBLE);
      holder.mIconOne.setText(mProfileList.get(position).get(0).getResourceName());
      // The resource id goes in the top drawable slot, placing the icon above the label. The zeros
      // leave left, right and bottom empty.
      holder.mIconOne.setCompoundDrawablesWithIntrinsicBounds(
          0, mProfileList.get(position).get(0).getIcon(), 0, 0);
    } else {
      holder.mIconOne.setVisibility(View.INVISIBLE);
    }
    if (mProfileList.get(position).size() > 1) {
      holder.mIconTwo.setVisibility(View.VISIBLE);
      holder.mIconTwo.setText(mProfileList.get(position).get(1).getResourceName());
      holder.mIconTwo.setCompoundDrawablesWithIntrinsicBounds(
          0, mProfileList.get(position).get(1).getIcon(), 0, 0);
    } else {
      holder.mIconTwo.setVisibility(View.INVISIBLE);
    }
    if (mProfileList.get(position).size() > 2) {
      holder.mIconThree.setVisibility(View.VISIBLE);
      holder.mIconThree.setText(mProfileList.get(position).get(2).getResourceName());
      holder.mIconThree.setCompoundDrawablesWithIntrinsicBounds(
          0, mProfileList.get(position).get(2).getIcon(), 0, 0);
    } else {
      holder.mIconThree.setVisibility(View.INVISIBLE);
    }
    if (mProfileList.get(position).size() > 3) {
      holder.mIconFour.setVisibility(View.VISIBLE);
      holder.mIconFour.setText(mProfileList.get(position).get(3).getResourceName());
      holder.mIconFour.setCompoundDrawablesWithIntrinsicBounds(
          0, mProfileList.get(position).get(3).getIcon(), 0, 0);
    } else {
      holder.mIconFour.setVisibility(View.INVISIBLE);
    }
    if (mProfileList.get(position).size() > 4) {
      holder.mIconFive.setVisibility(View.VISIBLE);
      holder.mIconFive.setText(mProfileList.get(position).get(4).getResourceName());
      holder.mIconFive.setCompoundDrawablesWithIntrinsicBounds(
          0, mProfileList.get(position).get(4).getIcon(), 0, 0);
    } else {
      holder.mIconFive.setVisibility(View.INVISIBLE);
    }
    if (mProfileList.get(position).size() > 5) {
      holder.mIconSix.setVisibility(View.VISIBLE);
      holder.mIconSix.setText(mProfileList.get(position).get(5).getResourceName());
      holder.mIconSix.setCompoundDrawablesWithIntrinsicBounds(
          0, mProfileList.get(position).get(5).getIcon(), 0, 0);
    } else {
      holder.mIconSix.setVisibility(View.INVISIBLE);
    }
    // Each cell reports the row position together with the Profile at its fixed index, from 0 for
    // mIconOne to 5 for mIconSix.
    holder.mIconOne.setOnClickListener(
        v -> mListener.onOneIconClicked(position, mProfileList.get(position).get(0)));
    holder.mIconTwo.setOnClickListener(
        v -> mListener.onTwoIconClicked(position, mProfileList.get(position).get(1)));
    holder.mIconThree.setOnClickListener(
        v -> mListener.onThreeIconClicked(position, mProfileList.get(position).get(2)));
    holder.mIconFour.setOnClickListener(
        v -> mListener.onFourIconClicked(position, mProfileList.get(position).get(3)));
    holder.mIconFive.setOnClickListener(
        v -> mListener.onFiveIconClicked(position, mProfileList.get(position).get(4)));
    holder.mIconSix.setOnClickListener(
        v -> mListener.onSixIconClicked(position, mProfileList.get(position).get(5)));
  }

  @Override
  public int getItemCount() {
    // There is one item per inner list, not per profile. An outer list of 3 rows gives 3 items
    // however many profiles they hold.
    return mProfileList.size();
  }

  /**
   * Sets profiles data.
   *
   * @param profileList      the profile list
   * @param iconOptionListener the icon option listener
   */
  public void setProfilesData(
      List<List<Profile>> profileList, IconOptionListener iconOptionListener) {
    // The nested lists are kept by reference. setProfilesData must run before the adapter is
    // attached.
    this.mProfileList = profileList;
    this.mListener = iconOptionListener;
  }

  /**
   * The interface Icon option listener.
   */
  public interface IconOptionListener {
    /**
     * On one icon clicked.
     *
     * @param position the position
     * @param profile  the profile
     */
    void onOneIconClicked(int position, Profile profile);

    /**
     * On two icon clicked.
     *
     * @param position the position
     * @param profile  the profile
     */
    void onTwoIconClicked(int position, Profile profile);

    /**
     * On three icon clicked.
     *
     * @param position the position
     * @param profile  the profile
     */
    void onThreeIconClicked(int position, Profile profile);

    /**
     * On four icon clicked.
     *
     * @param position the position
     * @param profile  the profile
     */
    void onFourIconClicked(int position, Profile profile);

    /**
     * On five icon clicked.
     *
     * @param position the position
     * @param profile  the profile
     */
    void onFiveIconClicked(int position, Profile profile);

    /**
     * On six icon clicked.
     *
     * @param position the position
     * @param profile  the profile
     */
    void onSixIconClicked(int position, Profile profile);
  }

  /**
   * The type Icons view holder.
   */
  public class IconsViewHolder extends RecyclerView.ViewHolder {
    /**
     * The M icon one.
     */
    public TextView mIconOne;
    /**
     * The M icon two.
     */
    public TextView mIconTwo;
    /**
     * The M icon three.
     */
    public TextView mIconThree;
    /**
     * The M icon four.
     */
    public TextView mIconFour;
    /**
     * The M icon five.
     */
    public TextView mIconFive;
    /**
     * The M icon six.
     */
    public TextView mIconSix;

    /**
     * Instantiates a new Icons view holder.
     *
     * @param itemView the item view
     */
    public IconsViewHolder(View itemView) {
      super(itemView);
      // Fills the six cell fields from itemView. They are null until this call.
      ButterKnife.bind(this, itemView);
    }
  }
}
