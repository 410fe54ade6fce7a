/*
 * Shows the session's summary recommendation as two rows: a subheader at position 0 and an HTML
 * recommendation body at position 1. Both rows read from currentSession, which is set through
 * setCurrentSession, and the list stays empty while the session, its conclusions or their summary
 * order is null. The body row turns red with a white title when the result level reaches
 * ER_LEVEL_WARNING. Below that level it gets back the styling it had when first bound. Most
 * VIEWTYP constants share their numbering with the specialist adapter, but getItemViewType only
 * ever returns the header and recommendation types.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.utils.UIUtils;

public class SessionSummaryRecommendationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Read on every count and bind; getItemCount reports no rows until it, its conclusions and
         * their summary order are all non-null.
         */
        public SessionVO currentSession;

        public static final int VIEWTYP_HEADER_PREDIAG = 0;
        public static final int VIEWTYP_PREDIAG = 1;
        public static final int VIEWTYP_HEADER_SPECIALIST = 3;
        public static final int VIEWTYP_SPECIALIST = 2;
        public static final int VIEWTYP_FOOTER_PREDIAG = 7;
        public static final int VIEWTYP_FOOTER_SPECIALIST = 8;
        public static final int VIEWTYP_HEADER_RECOMMENDATION = 9;
        public static final int VIEWTYP_RECOMMENDATION = 6;

        /**
         * Result levels at or above this value apply the red warning styling to the recommendation
         * row.
         */
        public static final int ER_LEVEL_WARNING = 3;


        public SessionSummaryRecommendationAdapter() {
        }

        @Override
        public long getItemId(int position) {
            // Every row reports -1, the value RecyclerView uses as NO_ID.
            return -1;
        }


        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

            int viewType = this.getItemViewType(position);

            switch (viewType) {
                case VIEWTYP_HEADER_RECOMMENDATION:
                    SubHeaderViewHolder holderHeader = (SubHeaderViewHolder) holder;
                    holderHeader.tvSubHeader.setText(R.string.prediag_recommendation);
                    break;
                case VIEWTYP_RECOMMENDATION:
                    HtmlContentViewHolder holderRecommendation = (HtmlContentViewHolder) holder;

                    // At result level 3 or above, the row gets a red background, a white title and
                    // an 8 dp bottom margin; below it, the row's original styling is restored.
                    TextView recommendation_title = (TextView) holderRecommendation.itemView.findViewById(R.id.tvSubHeader);
                    RecyclerView.LayoutParams rowParams = (RecyclerView.LayoutParams) holderRecommendation.itemView.getLayoutParams();
                    // The tag keyed by R.id.tvSubHeader keeps the row's first-seen background,
                    // title colours and bottom margin, so a holder recycled from a warning row can
                    // be restored. The defaults are captured only when the tag is absent and
                    // before any styling is applied, so the red look is never recorded as a
                    // default.
                    Object[] rowDefaults = (Object[]) holderRecommendation.itemView.getTag(R.id.tvSubHeader);
                    if (rowDefaults == null) {
                        rowDefaults = new Object[]{holderRecommendation.itemView.getBackground(), recommendation_title.getTextColors(), rowParams.bottomMargin};
                        holderRecommendation.itemView.setTag(R.id.tvSubHeader, rowDefaults);
                    }
                    if (currentSession.getSessionConclusions().getResultLevel() >= ER_LEVEL_WARNING) {
                        holderRecommendation.itemView.setBackground(new ColorDrawable(ContextCompat.getColor(MediktorApp.getInstance().getAppContext(), R.color.Rojo)));
                        recommendation_title.setTextColor(ContextCompat.getColor(MediktorApp.getInstance().getAppContext(), R.color.Blanco));
                        // This is the same LayoutParams object as rowParams, so the 8 dp bottom
                        // margin, converted to pixels by UIUtils.dpToPx, changes the row's layout
                        // in place.
                        RecyclerView.LayoutParams layoutparams = (RecyclerView.LayoutParams) holderRecommendation.itemView.getLayoutParams();
                        layoutparams.setMargins(0, 0, 0, UIUtils.dpToPx(8, MediktorApp.getInstance().getAppContext()));
                    } else {
                        // The saved values are cast back to the types they were stored as in the
                        // tag array: Drawable, ColorStateList and Integer.
                        holderRecommendation.itemView.setBackground((android.graphics.drawable.Drawable) rowDefaults[0]);
                        recommendation_title.setTextColor((android.content.res.ColorStateList) rowDefaults[1]);
                        rowParams.setMargins(0, 0, 0, (Integer) rowDefaults[2]);
                    }

                    // The recommendation is HTML: Utils.fromHtml converts it and the result passes
                    // through Utils.trimLF before it is displayed.
                    String summarySessionRecommendation = currentSession.getSessionConclusions().getSummarySessionRecommendation();
                    holderRecommendation.tvSubHeader.setText(Utils.trimLF(Utils.fromHtml(summarySessionRecommendation)));
                    break;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // create a new view
            View rootView;
            RecyclerView.ViewHolder vh = null;

            // Only the two types that getItemViewType produces get a holder; any other type leaves
            // vh null.
            switch (viewType) {
                case VIEWTYP_HEADER_RECOMMENDATION:
                    rootView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_listview_header_divider, parent, false);
                    vh = MediktorApp.getInstance().getNewInstance(SubHeaderViewHolder.class, new Class[]{View.class}, new Object[]{rootView});
                    break;
                case VIEWTYP_RECOMMENDATION:
                    rootView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_listview_htmlcontent, parent, false);
                    vh = MediktorApp.getInstance().getNewInstance(HtmlContentViewHolder.class, new Class[]{View.class}, new Object[]{rootView});
                    break;
            }
            return vh;
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 is the header, and every other position, which given the count of 2 means
            // only position 1, is the recommendation body.
            int retval;
            // prediag recommendation
            if (position == 0) {
                retval = VIEWTYP_HEADER_RECOMMENDATION;
            }
            else {
                retval = VIEWTYP_RECOMMENDATION;
            }
            return retval;
        }

        @Override
        public int getItemCount() {
            int count = 0;
            // The count is 2, the header plus the body, only when the session, its conclusions and
            // their summary order are all non-null.
            if (currentSession == null) {
                count = 0;
            }
            else if (currentSession.getSessionConclusions() == null) {
                count = 0;
            }
            else if (currentSession.getSessionConclusions().getSummaryOrder() == null) {
                count = 0;
            }
            else {
                // header para recommendation
                count = 2;
            }

            return count;
        }


        /**
         * This only stores the reference, so callers must notify the adapter after changing the
         * session.
         */
        public void setCurrentSession(SessionVO session) {
            currentSession = session;
        }

        public SessionVO getCurrentSession(){
            return currentSession;
        }

}
