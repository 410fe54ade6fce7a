/*
 * Shows FAQ entries as expandable groups. The entries arrive over the message bus: the constructor
 * subscribes, and receiveMessage stores the list from a FaqResourceMessage. initUi runs once per
 * createCustomView and builds the expandable adapter from whatever list is stored at that moment.
 * The message must therefore arrive before the view is created. With no entries, the RecyclerView
 * gets a layout manager but no adapter. The toolbar, expand and collapse callbacks take no action.
 */
package com.quasatix.dkv.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.ml.architecture.ui.toolbarmenu.childs.ToolbarMenu_Fragment;
import com.ml.comunication.Comunicator;
import com.ml.comunication.ComunicatorManager;
import com.ml.comunication.Message;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.FaqResponse;
import com.quasatix.dkv.message.FaqResourceMessage;
import com.quasatix.dkv.ui.adapter.CustomExpandableAdapter;

import java.util.List;

public class FaqByResourceFragment extends ToolbarMenu_Fragment implements Comunicator,
    RecyclerViewExpandableItemManager.OnGroupCollapseListener,
    RecyclerViewExpandableItemManager.OnGroupExpandListener {
  /**
   * *********************************************************************************************
   *
   * Butterknife bound objects
   *
   **********************************************************************************************
   */
  public RecyclerView recyclerView;

  /**
   * *********************************************************************************************
   *
   * Custom objects
   *
   **********************************************************************************************
   */
  public LinearLayoutManager mLayoutManager;
  public RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager;
  /**
   * This list is set only in receiveMessage and read only in initUi. A message that arrives after
   * the view is built is stored but not shown until createCustomView runs again.
   */
  public List<FaqResponse.Faq> faqDataEntities;
  public CustomExpandableAdapter customExpandableAdapter;

  /**
   * *********************************************************************************************
   *
   * Custom methods
   *
   **********************************************************************************************
   */

  public FaqByResourceFragment() {
    // The subscription starts at construction, so a message sent before the view exists is still
    // stored.
    ComunicatorManager.getInstance()
        .suscribeToChannel(101,
            2051, this);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return createCustomView(inflater, container, savedInstanceState, null);
  }

  @Override
  public View createCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance,
      View mainView) {
    View view = this.rootView;
    // A rootView kept from an earlier pass is reused instead of inflating again, and the views are
    // bound to it either way.
    if (view == null) view = inflater.inflate(R.layout.fragment_faq, container, false);
    ButterKnife.bind(this, view);

    initUi();

    return super.createCustomView(inflater, container, savedInstance, view);
  }

  public void initUi() {
    mLayoutManager = new LinearLayoutManager(fatherActivity);
    recyclerView.setLayoutManager(mLayoutManager);

    // The list scrolls with its parent instead of on its own. Its size is not fixed, so it can
    // grow and shrink as groups expand and collapse.
    recyclerView.setNestedScrollingEnabled(false);
    recyclerView.setHasFixedSize(false);

    // A null or empty list skips all adapter setup, which leaves the RecyclerView empty.
    if (faqDataEntities != null && !faqDataEntities.isEmpty()) {
      // The manager is built with no saved state to restore. It must attach to the RecyclerView
      // and wrap the adapter. The RecyclerView holds the wrapped adapter, not
      // customExpandableAdapter itself.
      mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(null);
      mRecyclerViewExpandableItemManager.setOnGroupCollapseListener(this);
      mRecyclerViewExpandableItemManager.setOnGroupExpandListener(this);
      customExpandableAdapter = new CustomExpandableAdapter(faqDataEntities, fatherActivity);
      mRecyclerViewExpandableItemManager.attachRecyclerView(recyclerView);
      recyclerView.setAdapter(mRecyclerViewExpandableItemManager.createWrappedAdapter(customExpandableAdapter));
    }
  }

  @Override public void initializeDependencyInjector() {

  }

  @Override public void removeDependencyInjector() {

  }

  @Override public boolean isBlocked() {
    return false;
  }

  @Override public void onRefresh() {
    //Nothing to do in this ToolBar Fragment
  }

  @Override public void onClickMainButton(int idButton) {
    //Nothing to do in this ToolBar Fragment
  }

  @Override public void onClickFirstButton() {
    //Nothing to do in this ToolBar Fragment
  }

  @Override public void onClickSecondButton() {
    //Nothing to do in this ToolBar Fragment
  }

  @Override public void receiveMessage(Message message) {
    // Other message types are ignored. A new list replaces any earlier one but is only displayed
    // the next time initUi runs.
    if (message instanceof FaqResourceMessage) {
      faqDataEntities = ((FaqResourceMessage) message).getMessageInfo();
    }
  }

  /**
   * This is registered as the collapse listener in initUi, but it changes nothing.
   */
  @Override public void onGroupCollapse(int groupPosition, boolean fromUser, Object payload) {

  }

  /**
   * This is registered as the expand listener in initUi and likewise takes no action.
   */
  @Override public void onGroupExpand(int groupPosition, boolean fromUser, Object payload) {

  }
}
