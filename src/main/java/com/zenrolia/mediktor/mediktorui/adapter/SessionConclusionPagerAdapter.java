/*
 * Builds a tab pager of up to three session-conclusion pages (summary, conclusion list, and extern
 * users by category), showing only those whose data in the session's conclusions is non-empty.
 * Pages keep that relative order and close up over absent ones, so the slot a page sits on depends
 * on which of the three predicates hold. getCount, getItem, getPageTitle, getItemPosition and
 * instantiateItem each re-derive that mapping from hasSummary, hasPrediagnostic and
 * hasExternUsersByCategory on every call, all reading the shared session field. After the session
 * changes, notifyDataSetChanged makes the pager ask getItemPosition again, which refreshes or
 * drops the fragments it already holds.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.fragment.SessionConclusionExternUserByCategoryListFragment;
import com.zenrolia.mediktor.mediktorui.fragment.SessionConclusionListFragment;
import com.zenrolia.mediktor.mediktorui.fragment.SessionSummaryFragment;

public class SessionConclusionPagerAdapter  extends FragmentStatePagerAdapter {

    public static final long FRAGMENT_ID_SUMMARY        = 7645;
    public static final long FRAGMENT_ID_CONCLUSIONLIST = 7646;
    public static final long FRAGMENT_ID_EXTERNUSERLIST = 7647;

    /**
     * Every page is built from this session and every predicate checks it; when it is null all
     * three predicates are false and the pager has no pages. Assigning it does not notify the
     * pager by itself.
     */
    public SessionVO session;
    /**
     * Passed to the summary fragment only when getItem creates it; getItemPosition and
     * instantiateItem pass just the session, so a later change does not reach an existing summary
     * fragment.
     */
    public boolean feedback = true;


    public SessionConclusionPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // One page per predicate that holds, so the result is 0 to 3; a session with a summary
        // order and categorised extern users but no conclusions gives 2.
        int countMax = 0;

        if (hasSummary()) countMax += 1;

        if (hasExternUsersByCategory()) countMax += 1;

        if (hasPrediagnostic()) countMax += 1;

        return countMax;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Each case picks the first present page kind that can occupy that slot in the order
        // summary, conclusion list, extern users. With no summary but conclusions and extern
        // users, slot 0 is the conclusion list and slot 1 falls to the extern-user branch. A slot
        // with no matching kind returns null.
        switch (position) {
            case 0:
                if (hasSummary()) {
                    // Slot 0 builds its fragments with plain constructors, while slots 1 and 2
                    // obtain them from MediktorApp via getExtendedClass and getNewInstance with an
                    // empty parameter-type array.
                    fragment = new SessionSummaryFragment();
                    ((SessionSummaryFragment) fragment).setCurrentSession(session);
                    ((SessionSummaryFragment) fragment).setFeedback(feedback);
                } else if (hasPrediagnostic()) {
                    fragment = new SessionConclusionListFragment();
                    ((SessionConclusionListFragment) fragment).setCurrentSession(session);
                } else if (hasExternUsersByCategory()) {
                    fragment = new SessionConclusionExternUserByCategoryListFragment();
                    ((SessionConclusionExternUserByCategoryListFragment) fragment).setCurrentSession(session);
                }
                break;
            case 1:
                // The conclusion list sits at 1 only when the summary took slot 0; otherwise it
                // was placed at 0 and slot 1 can only hold the extern-user list.
                if (hasSummary() && hasPrediagnostic()) {
                    fragment = (Fragment) MediktorApp.getInstance().getNewInstance(MediktorApp.getInstance().getExtendedClass(SessionConclusionListFragment.class), new Class[0]);
                    ((SessionConclusionListFragment) fragment).setCurrentSession(session);
                } else if (hasExternUsersByCategory()) {
                    fragment = (Fragment) MediktorApp.getInstance().getNewInstance(MediktorApp.getInstance().getExtendedClass(SessionConclusionExternUserByCategoryListFragment.class), new Class[0]);
                    ((SessionConclusionExternUserByCategoryListFragment) fragment).setCurrentSession(session);
                }
                break;
            case 2:
                // Slot 2 exists only when all three pages are present, so it can only be the
                // extern-user list.
                if (hasExternUsersByCategory()) {
                    fragment = (Fragment) MediktorApp.getInstance().getNewInstance(MediktorApp.getInstance().getExtendedClass(SessionConclusionExternUserByCategoryListFragment.class), new Class[0]);
                    ((SessionConclusionExternUserByCategoryListFragment) fragment).setCurrentSession(session);
                }
                break;
        }

        return fragment;
    }

    @Override
    public int getItemPosition(Object item) {
        // Any other item keeps the superclass answer. For the three known fragment types, the
        // session is pushed in and updateData is called before the slot they now belong on is
        // recomputed.
        int position = super.getItemPosition(item);
        if (item instanceof SessionSummaryFragment) {
            if (hasSummary()) {
                ((SessionSummaryFragment) item).setCurrentSession(session);
                ((SessionSummaryFragment) item).updateData();
                position = 0;
            } else {
                // POSITION_NONE tells the pager this page is gone, so it removes the fragment.
                position = POSITION_NONE;
            }
        } else if (item instanceof SessionConclusionListFragment) {
            if (hasPrediagnostic()) {
                ((SessionConclusionListFragment) item).setCurrentSession(session);
                ((SessionConclusionListFragment) item).updateData();
                // The conclusion list moves to slot 0 when the summary page has disappeared.
                if (hasSummary()) {
                    position = 1;
                } else {
                    position = 0;
                }
            } else {
                position = POSITION_NONE;
            }
        } else if (item instanceof SessionConclusionExternUserByCategoryListFragment) {
            if (hasExternUsersByCategory()) {
                ((SessionConclusionExternUserByCategoryListFragment) item).setCurrentSession(session);
                ((SessionConclusionExternUserByCategoryListFragment) item).updateData();
                // The extern-user slot equals the number of the other two pages present: both give
                // 2, one gives 1, none gives 0.
                if (hasSummary() && hasPrediagnostic()) {
                    position = 2;
                } else if (hasSummary() || hasPrediagnostic()) {
                    position = 1;
                } else {
                    position = 0;
                }
            } else {
                position = POSITION_NONE;
            }
        }
        return position;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles follow the same slot rules as getItem, so each title matches its fragment; slots
        // with no page return null.
        switch (position) {
            case 0:
                if (hasSummary()) {
                    return Utils.getText("prediagnostic_summary_title");
                } else if (hasPrediagnostic()) {
                    return Utils.getText("prediagnostic_conclusions_title");
                } else if (hasExternUsersByCategory()) {
                    return Utils.getText("prediagnostic_externusers_title");
                }
                break;
            case 1:
                if (hasSummary() && hasPrediagnostic()) {
                    return Utils.getText("prediagnostic_conclusions_title");
                } else if (hasExternUsersByCategory()) {
                    return Utils.getText("prediagnostic_externusers_title");
                }
                break;
            case 2:
                if (hasExternUsersByCategory()) {
                    return Utils.getText("prediagnostic_externusers_title");
                }
                break;
        }
        return null;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    public SessionVO getSession() {
        return session;
    }

    public void setSession(SessionVO session) {
        this.session = session;
    }

    public boolean hasSummary(){
        boolean hasSummary = false;
        // True only when the summary order list exists and is non-empty; every link of the chain
        // is null-checked, so a missing session or conclusions object counts as no summary.
        if(session !=null && session.getSessionConclusions() !=null && session.getSessionConclusions().getSummaryOrder() !=null && session.getSessionConclusions().getSummaryOrder().size() > 0){
            hasSummary = true;
        }
        return hasSummary;
    }

    public boolean hasPrediagnostic(){
        boolean hasPrediagnostic = false;
        // Same null-guarded test applied to the conclusions list.
        if(session !=null && session.getSessionConclusions() !=null && session.getSessionConclusions().getSessionConclusions() !=null && session.getSessionConclusions().getSessionConclusions().size() > 0){
            hasPrediagnostic = true;
        }
        return hasPrediagnostic;
    }

    public boolean hasExternUsersByCategory(){
        boolean hasExternUsersByCategory = false;
        // Same test on the map from category to extern users; an empty map counts as absent.
        if(session !=null && session.getSessionConclusions() !=null && session.getSessionConclusions().getSessionCategorySessionExternUserListMap() !=null && session.getSessionConclusions().getSessionCategorySessionExternUserListMap().size() > 0){
            hasExternUsersByCategory = true;
        }
        return hasExternUsersByCategory;
    }

    public void setFeedback(boolean feedback) {
        this.feedback = feedback;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
            // The superclass returns the fragment it holds for this slot or creates one via
            // getItem. The casts below rely on the same slot rules as getItem to know its type,
            // then refresh it with the current session.
            Object fragment = super.instantiateItem(container, position);
        switch (position) {
            case 0:
                if (hasSummary()) {
                    ((SessionSummaryFragment)fragment).setCurrentSession(session);
                    ((SessionSummaryFragment)fragment).updateData();
                } else if (hasPrediagnostic()) {
                    ((SessionConclusionListFragment)fragment).setCurrentSession(session);
                    ((SessionConclusionListFragment)fragment).updateData();
                } else if (hasExternUsersByCategory()) {
                    ((SessionConclusionExternUserByCategoryListFragment)fragment).setCurrentSession(session);
                    ((SessionConclusionExternUserByCategoryListFragment)fragment).updateData();
                }
                break;
            case 2:
                if (hasExternUsersByCategory()) {
                    ((SessionConclusionExternUserByCategoryListFragment)fragment).setCurrentSession(session);
                    ((SessionConclusionExternUserByCategoryListFragment)fragment).updateData();
                }
                break;
            case 1:
                if (hasSummary() && hasPrediagnostic()) {
                    ((SessionConclusionListFragment)fragment).setCurrentSession(session);
                    ((SessionConclusionListFragment)fragment).updateData();
                } else if (hasExternUsersByCategory()) {
                    ((SessionConclusionExternUserByCategoryListFragment)fragment).setCurrentSession(session);
                    ((SessionConclusionExternUserByCategoryListFragment)fragment).updateData();
                }
        }
        return super.instantiateItem(container, position);
    }
}
