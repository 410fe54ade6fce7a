/*
 * Resolves this module's data-binding layouts to their generated binding classes. Layout resource
 * ids are first translated into local numbers 1 to 8 through layoutIds, and getDataBinder then
 * switches on that number, checks the root view's tag and constructs the matching binding. The two
 * inner lookup tables answer the reverse questions: a variable id to its name, and a layout tag to
 * its resource id. Layouts this mapper does not know fall through to null, and collectDependencies
 * names the mappers that cover the library modules.
 */
package com.quasatix.dkv;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quasatix.dkv.databinding.Doctor24ComponentBindingImpl;
import com.quasatix.dkv.databinding.FragmentCheckSymptomAskDoctorBindingImpl;
import com.quasatix.dkv.databinding.FragmentCheckSymptomBindingImpl;
import com.quasatix.dkv.databinding.FragmentDoctor24BindingImpl;
import com.quasatix.dkv.databinding.FragmentDocumentViewerBindingImpl;
import com.quasatix.dkv.databinding.ItemGroupChildBindingImpl;
import com.quasatix.dkv.databinding.ItemParentBindingImpl;
import com.quasatix.dkv.databinding.RvItemsDiseasesBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are the local case numbers used in the switch below.
   * SparseIntArray.get returns 0 for an absent key, so no local number may be 0.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(8);

  static {
    layoutIds.put(R.layout.doctor_24_component, 1);
    layoutIds.put(R.layout.fragment_check_symptom, 2);
    layoutIds.put(R.layout.fragment_check_symptom_ask_doctor, 3);
    layoutIds.put(R.layout.fragment_doctor_24, 4);
    layoutIds.put(R.layout.fragment_document_viewer, 5);
    layoutIds.put(R.layout.item_group_child, 6);
    layoutIds.put(R.layout.item_parent, 7);
    layoutIds.put(R.layout.rv_items_diseases, 8);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout from another module yields 0 here, and the method returns null so that the
    // dependency mappers can handle the lookup.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The generated layout stamps its root with a tag such as layout/item_parent_0. A view
      // without a tag was not inflated through data binding, so the method throws instead of
      // guessing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts only the exact tag for its own layout. For example, if
        // layout/item_parent_0 arrives with the id of rv_items_diseases, the case throws
        // IllegalArgumentException instead of building the wrong binding.
        case  1: {
          if ("layout/doctor_24_component_0".equals(tag)) {
            return new Doctor24ComponentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for doctor_24_component is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_check_symptom_0".equals(tag)) {
            return new FragmentCheckSymptomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check_symptom is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_check_symptom_ask_doctor_0".equals(tag)) {
            return new FragmentCheckSymptomAskDoctorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check_symptom_ask_doctor is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_doctor_24_0".equals(tag)) {
            return new FragmentDoctor24BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_doctor_24 is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_document_viewer_0".equals(tag)) {
            return new FragmentDocumentViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_viewer is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/item_group_child_0".equals(tag)) {
            return new ItemGroupChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_child is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/item_parent_0".equals(tag)) {
            return new ItemParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_parent is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/rv_items_diseases_0".equals(tag)) {
            return new RvItemsDiseasesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_items_diseases is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a known layout only the tag check runs. With a tag present, or for an unknown layout,
    // the result is null, so this mapper never builds a binding from multiple root views.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the base-adapters mapper and the mappers of the two library modules, so that their
    // layouts and variable ids resolve alongside this module's.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.raldavex.ivs.DataBinderMapperImpl());
    result.add(new com.raldavex.ivs_core.DataBinderMapperImpl());
    return result;
  }
  @Override
  public String convertBrIdToString(int localId) {
    // Ids with no entry, such as 1 or 9, come back as null because SparseArray.get returns null
    // for absent keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null tags and unknown tags both map to 0, which callers read as no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The variable ids the bindings of this module notify and set.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0 is the data-binding _all id, used when every variable of a binding is to be refreshed
      // at once.
      sKeys.put(0, "_all");
      sKeys.put(8, "clickListener");
      sKeys.put(10, "clickable");
      sKeys.put(11, "detailClickListener");
      sKeys.put(12, "sessionConclusions");
      sKeys.put(13, "titleClickListener");
      sKeys.put(14, "actionClickListener");
    }
  }

  /**
   * Inverse of the tag check in getDataBinder: each tag string accepted there maps back to its
   * layout resource id here, so the two tables must change together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/doctor_24_component_0", com.quasatix.dkv.R.layout.doctor_24_component);
      sKeys.put("layout/fragment_check_symptom_0", com.quasatix.dkv.R.layout.fragment_check_symptom);
      sKeys.put("layout/fragment_check_symptom_ask_doctor_0", com.quasatix.dkv.R.layout.fragment_check_symptom_ask_doctor);
      sKeys.put("layout/fragment_doctor_24_0", com.quasatix.dkv.R.layout.fragment_doctor_24);
      sKeys.put("layout/fragment_document_viewer_0", com.quasatix.dkv.R.layout.fragment_document_viewer);
      sKeys.put("layout/item_group_child_0", com.quasatix.dkv.R.layout.item_group_child);
      sKeys.put("layout/item_parent_0", com.quasatix.dkv.R.layout.item_parent);
      sKeys.put("layout/rv_items_diseases_0", com.quasatix.dkv.R.layout.rv_items_diseases);
    }
  }
}
