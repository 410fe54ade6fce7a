/*
 * Base fragment that reads its id, parent id and name from its argument Bundle and keeps its root
 * view and host activity. Subclasses supply the view through createCustomView. They set up their
 * injector once the view exists and tear it down when the view is destroyed, and they implement
 * onRefresh.
 */
package com.ml.architecture.ui.basic.childs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ml.architecture.ui.basic.Basic_ArquitectureException;

public abstract class Basic_Fragment extends Fragment{

    public static final String KEY_BASEFRAGMENT_ID = "basefragment_id";
    public static final String KEY_BASEFRAGMENT_PARENTID = "basefragment_parentId";
    public static final String KEY_BASEFRAGMENT_FRAGMENTNAME = "basefragment_name";

    public int fragmentId = -1;
    public int parentId = -1;
    public String fragmentName = "";

    public Context fatherActivity;
    public View rootView;

    //region lifecycle

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Passes null as the custom view, so no view is created unless a subclass overrides this
        // or calls createCustomView with a view it inflated.
        return createCustomView(inflater, container, savedInstanceState, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Runs after the superclass teardown and undoes what onViewCreated set up; rootView is not
        // cleared here.
        removeDependencyInjector();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reached only once a view exists, so rootView is set while injecting.
        initializeDependencyInjector();
    }

    public abstract void initializeDependencyInjector();
    public abstract void removeDependencyInjector();

    //endregion

    //region internal methods

    public void applyArguments() {

        // If there is no arguments Bundle, getArguments returns null, and the resulting exception
        // is wrapped as a bad-arguments error.
        try {
            final Bundle args = getArguments();

            // Absent keys give 0 for both ids, not the -1 the fields start with; a Bundle holding
            // only a name sets fragmentId and parentId to 0.
            fragmentId = args.getInt(KEY_BASEFRAGMENT_ID, 0);
            parentId = args.getInt(KEY_BASEFRAGMENT_PARENTID, 0);
            fragmentName = args.getString(KEY_BASEFRAGMENT_FRAGMENTNAME, "");

        } catch (Exception error) {
            throw new Basic_ArquitectureException(Basic_ArquitectureException.BASIC_EXCEPTION_BADARGUMENTS, error);
        }
    }

    public void destroyView() {
        rootView = null;
    }

    public View createCustomView(final LayoutInflater inflater,
                                 final ViewGroup container,
                                 final Bundle savedInstanceState,
                                 View customInflatedView) {

        rootView = customInflatedView;
        // getActivity returns null when the fragment is not attached.
        fatherActivity = getActivity();

        return customInflatedView;
    }

    public abstract void onRefresh();

    //endregion

    //region getter y setter

    public int getFragmentId() {
        return fragmentId;
    }

    public void setFragmentId(final int id) {
        this.fragmentId = id;
    }

    public void setFragmentName(final String fragmentName) {
        this.fragmentName = fragmentName;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(final int id) {
        this.parentId = id;
    }

    public String getFragmentName() {
        return fragmentName;
    }

    //endregion
}
