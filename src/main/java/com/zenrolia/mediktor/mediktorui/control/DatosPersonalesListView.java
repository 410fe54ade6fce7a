/*
 * A list view that holds a session and an inner adapter laying out a list in three sections: a
 * fixed header block, one row per statement category plus one per statement, and a fixed block of
 * vital-constant rows. The adapter loads categories with refreshData, which also resets a
 * per-category visibility flag list, and getCount and getView derive row positions from the same
 * category data.
 */
package com.zenrolia.mediktor.mediktorui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.ConfigurationBO;
import com.zenrolia.mediktor.lib.model.vl.CategoryVL;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.mediktorui.generic.GenericListView;

import java.util.ArrayList;
import java.util.List;

public class DatosPersonalesListView extends GenericListView {
    public DatosPersonalesListView(Context context) {
        super(context);
        // initBase is empty here, so the constructors add no setup beyond the base class.
        initBase();
    }

    public DatosPersonalesListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBase();
    }

    public DatosPersonalesListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBase();
    }

    @Override
    public void initBase() {

    }

    public SessionVO getCurrentSession() {
        return currentSession;
    }

    public void setCurrentSession(SessionVO currentSession) {
        this.currentSession = currentSession;
    }

    public SessionVO currentSession;

    public class DatosPersonalesAdapter extends BaseAdapter {
        public boolean isDatosPersonalesOpen = true;
        public List<Boolean> categoryVisibilityArray = new ArrayList<Boolean>();
        /**
         * Stays null until refreshData runs, and getCount, getCategoriesCount and getView
         * dereference it, so refreshData must be called before the adapter is used.
         */
        public CategoryVL groupedStatements;
        public boolean isReasonVisible = true;
        public boolean isVitalConstantsVisible = false;

        /**
         * Counts category rows plus statement rows; for example, two categories holding 3 and 1
         * statements give 2 + 4 = 6.
         */
        public int getCategoriesCount(){
            int count = groupedStatements.size();
            for(int i = 0; i < groupedStatements.size(); i++){
                count += groupedStatements.get(i).getStatements().size();
            }
            return count;
        }
        @Override
        public int getCount() {
            int count;

            // First section - title + buttons
            count = 2 + 2 + 1;
            // Second section - for categories and items.
            count += groupedStatements.size();
            for(int i = 0; i < groupedStatements.size(); i++){
                count += groupedStatements.get(i).getStatements().size();
            }
            // Third Section - For vital constants
            count += 7;

            // For the example of two categories with 3 and 1 statements, this returns 5 + 6 + 7 =
            // 18.
            return count;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int i, View row, ViewGroup parent) {
            // Position 0 is answered with an empty view marked GONE, so that row takes no space.
            if(i < 4){
                if(i == 0){
                    View v = new View(getContext());
                    v.setVisibility(View.GONE);
                    return v;
                }
            }else if(i < 4 + getCategoriesCount()){
                // Category
                int indexCategory = 0;
                while(indexCategory < groupedStatements.size()
                        && i >= 5 + groupedStatements.get(indexCategory).getStatements().size()){
                    indexCategory ++;
                }
            }else{
                getCategoriesCount();
            }

            return null;
        }

        public void refreshData(){

            // Replaces the category data with a fresh load from disk through ConfigurationBO, then
            // rebuilds the flag list so that index n matches category n.
            groupedStatements = MediktorCoreApp.getBO(ConfigurationBO.class).getGroupedStatementsFromDisk();
            categoryVisibilityArray.clear();
            for(int i = 0; i < groupedStatements.size(); i++){
                // Appends one false flag per loaded category. The list is cleared first, so
                // entries do not add up over repeated calls.
                categoryVisibilityArray.add(false);
            }
        }
    }
}
