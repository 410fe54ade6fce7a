/*
 * Picks the generated data binding class for each of this module's layouts from a layout resource
 * id and the tag on the inflated root view. A static SparseIntArray turns each R.layout id into a
 * local number from 1 to 19, and getDataBinder switches on that number. It then checks the root
 * tag against the expected "layout/<name>_0" strings and builds the matching binding, or throws
 * when the tag is missing or wrong. getLayoutId goes the other way, from tag to layout id, through
 * a HashMap, and convertBrIdToString names BR ids. collectDependencies returns the base adapters
 * mapper and the ivs_core mapper as this mapper's dependencies.
 */
package com.raldavex.ivs;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldavex.ivs.databinding.AdapterHistoryItemBindingImpl;
import com.raldavex.ivs.databinding.CustomCardBindingImpl;
import com.raldavex.ivs.databinding.FragmentAllergiesBindingImpl;
import com.raldavex.ivs.databinding.FragmentFamilyHistoryBindingImpl;
import com.raldavex.ivs.databinding.FragmentHelpBindingImpl;
import com.raldavex.ivs.databinding.FragmentHowAmIBindingImpl;
import com.raldavex.ivs.databinding.FragmentIndicatorDetailBindingImpl;
import com.raldavex.ivs.databinding.FragmentIndicatorDetailBindingLandImpl;
import com.raldavex.ivs.databinding.FragmentIndicatorsBindingImpl;
import com.raldavex.ivs.databinding.FragmentIvsHomeBindingImpl;
import com.raldavex.ivs.databinding.FragmentPdfBindingImpl;
import com.raldavex.ivs.databinding.FragmentPersonalHistoryBindingImpl;
import com.raldavex.ivs.databinding.FragmentShareIvsBindingImpl;
import com.raldavex.ivs.databinding.IndicatorsGridLayoutBindingImpl;
import com.raldavex.ivs.databinding.IndicatorsRecyclerLayoutBindingImpl;
import com.raldavex.ivs.databinding.ItemCardIndicatorBindingImpl;
import com.raldavex.ivs.databinding.ItemGridIndicatorBindingImpl;
import com.raldavex.ivs.databinding.ItemMiniCardIndicatorBindingImpl;
import com.raldavex.ivs.databinding.ItemTutorialIndicatorBindingImpl;
import com.raldavex.ivs.databinding.RouletteLayoutBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Layouts outside this module get a null binding from getDataBinder and 0 from getLayoutId, which
 * is how the "not mine" case is reported instead of an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to stay
   * free to mean "layout not in this module".
   */
  private static final int LAYOUT_ADAPTERHISTORYITEM = 1;

  private static final int LAYOUT_CUSTOMCARD = 2;

  private static final int LAYOUT_FRAGMENTALLERGIES = 3;

  private static final int LAYOUT_FRAGMENTFAMILYHISTORY = 4;

  private static final int LAYOUT_FRAGMENTHELP = 5;

  private static final int LAYOUT_FRAGMENTHOWAMI = 6;

  private static final int LAYOUT_FRAGMENTINDICATORDETAIL = 7;

  private static final int LAYOUT_FRAGMENTINDICATORS = 8;

  private static final int LAYOUT_FRAGMENTIVSHOME = 9;

  private static final int LAYOUT_FRAGMENTPDF = 10;

  private static final int LAYOUT_FRAGMENTPERSONALHISTORY = 11;

  private static final int LAYOUT_FRAGMENTSHAREIVS = 12;

  private static final int LAYOUT_INDICATORSGRIDLAYOUT = 13;

  private static final int LAYOUT_INDICATORSRECYCLERLAYOUT = 14;

  private static final int LAYOUT_ITEMCARDINDICATOR = 15;

  private static final int LAYOUT_ITEMGRIDINDICATOR = 16;

  private static final int LAYOUT_ITEMMINICARDINDICATOR = 17;

  private static final int LAYOUT_ITEMTUTORIALINDICATOR = 18;

  private static final int LAYOUT_ROULETTELAYOUT = 19;

  /**
   * The capacity of 19 matches the nineteen puts in the static block below; keys are R.layout
   * resource ids and values are the local LAYOUT_ numbers that getDataBinder switches on.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_history_item, LAYOUT_ADAPTERHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_card, LAYOUT_CUSTOMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_allergies, LAYOUT_FRAGMENTALLERGIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_family_history, LAYOUT_FRAGMENTFAMILYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help, LAYOUT_FRAGMENTHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_how_am_i, LAYOUT_FRAGMENTHOWAMI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_indicator_detail, LAYOUT_FRAGMENTINDICATORDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_indicators, LAYOUT_FRAGMENTINDICATORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ivs_home, LAYOUT_FRAGMENTIVSHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf, LAYOUT_FRAGMENTPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_history, LAYOUT_FRAGMENTPERSONALHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_ivs, LAYOUT_FRAGMENTSHAREIVS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.indicators_grid_layout, LAYOUT_INDICATORSGRIDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.indicators_recycler_layout, LAYOUT_INDICATORSRECYCLERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_indicator, LAYOUT_ITEMCARDINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grid_indicator, LAYOUT_ITEMGRIDINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mini_card_indicator, LAYOUT_ITEMMINICARDINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tutorial_indicator, LAYOUT_ITEMTUTORIALINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roulette_layout, LAYOUT_ROULETTELAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unregistered resource id this yields 0, so the > 0 test fails and the method falls
    // through to return null without touching the view or its tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Data binding layouts carry a tag on their root view naming the layout folder and file, and
      // it is the only way to tell which qualifier variant was inflated.
      final Object tag = view.getTag();
      // A registered layout whose root has no tag cannot be matched to a binding class, so this
      // fails at once rather than returning null, which would read as "not this module's layout".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local id from 1 to 19 has a case, and each case either returns a binding or throws,
      // so a registered layout never reaches the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ADAPTERHISTORYITEM: {
          if ("layout/adapter_history_item_0".equals(tag)) {
            return new AdapterHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCARD: {
          if ("layout/custom_card_0".equals(tag)) {
            return new CustomCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLERGIES: {
          if ("layout/fragment_allergies_0".equals(tag)) {
            return new FragmentAllergiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_allergies is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAMILYHISTORY: {
          if ("layout/fragment_family_history_0".equals(tag)) {
            return new FragmentFamilyHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_family_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELP: {
          if ("layout/fragment_help_0".equals(tag)) {
            return new FragmentHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOWAMI: {
          if ("layout/fragment_how_am_i_0".equals(tag)) {
            return new FragmentHowAmIBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_how_am_i is invalid. Received: " + tag);
        }
        // This layout has two variants, so the tag picks the binding:
        // "layout-land/fragment_indicator_detail_0" builds FragmentIndicatorDetailBindingLandImpl
        // and "layout/fragment_indicator_detail_0" builds FragmentIndicatorDetailBindingImpl, both
        // under the same layoutId.
        case  LAYOUT_FRAGMENTINDICATORDETAIL: {
          if ("layout-land/fragment_indicator_detail_0".equals(tag)) {
            return new FragmentIndicatorDetailBindingLandImpl(component, view);
          }
          if ("layout/fragment_indicator_detail_0".equals(tag)) {
            return new FragmentIndicatorDetailBindingImpl(component, view);
          }
          // Reached when the view came from some other layout but was passed with this layoutId;
          // the received tag is put in the message to show the mismatch.
          throw new IllegalArgumentException("The tag for fragment_indicator_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINDICATORS: {
          if ("layout/fragment_indicators_0".equals(tag)) {
            return new FragmentIndicatorsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_indicators is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIVSHOME: {
          if ("layout/fragment_ivs_home_0".equals(tag)) {
            return new FragmentIvsHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ivs_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPDF: {
          if ("layout/fragment_pdf_0".equals(tag)) {
            return new FragmentPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONALHISTORY: {
          if ("layout/fragment_personal_history_0".equals(tag)) {
            return new FragmentPersonalHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHAREIVS: {
          if ("layout/fragment_share_ivs_0".equals(tag)) {
            return new FragmentShareIvsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_ivs is invalid. Received: " + tag);
        }
        case  LAYOUT_INDICATORSGRIDLAYOUT: {
          if ("layout/indicators_grid_layout_0".equals(tag)) {
            return new IndicatorsGridLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for indicators_grid_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INDICATORSRECYCLERLAYOUT: {
          if ("layout/indicators_recycler_layout_0".equals(tag)) {
            return new IndicatorsRecyclerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for indicators_recycler_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDINDICATOR: {
          if ("layout/item_card_indicator_0".equals(tag)) {
            return new ItemCardIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRIDINDICATOR: {
          if ("layout/item_grid_indicator_0".equals(tag)) {
            return new ItemGridIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grid_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINICARDINDICATOR: {
          if ("layout/item_mini_card_indicator_0".equals(tag)) {
            return new ItemMiniCardIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mini_card_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTUTORIALINDICATOR: {
          if ("layout/item_tutorial_indicator_0".equals(tag)) {
            return new ItemTutorialIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tutorial_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_ROULETTELAYOUT: {
          if ("layout/roulette_layout_0".equals(tag)) {
            return new RouletteLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for roulette_layout is invalid. Received: " + tag);
        }
      }
    }
    // Only reached when the lookup gave 0, meaning the layout id is not one of the nineteen
    // registered here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning here for a null or empty array keeps views[0] below from indexing past the end.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // As in the single-view method, ids not in this module give 0 and skip the tag check entirely.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The layout id of a root view tag ("layout/<name>_0"), or 0 for a tag of another module.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Both fragment_indicator_detail tags map to the same R.layout id, so this reverse lookup
    // drops the landscape/default difference; getDataBinder recovers it from the tag itself.
    Integer id = InnerLayoutIdLookup.sKeys.get(tag);
    // The map returns null for an unknown tag, and checking for that before unboxing avoids a
    // NullPointerException while keeping 0 as the "unknown" answer.
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in the table, for example a BR id that belongs to
    // a dependency module.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The binding library's base adapters mapper comes first in the list, followed by the mapper
    // generated for the ivs_core module.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.raldavex.ivs_core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Being a nested holder class, its table is built on first use of sKeys, which is the first
   * convertBrIdToString call, and not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 8 matches the eight entries put below; each maps a BR field id to the
     * property name it was generated from.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(8);

    static {
      // BR._all is registered like any named property, so its id converts to the string "_all".
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.bitmap, "bitmap");
      sKeys.put(BR.dimension, "dimension");
      sKeys.put(BR.helpData, "helpData");
      sKeys.put(BR.indicator, "indicator");
      sKeys.put(BR.indicatorChart, "indicatorChart");
      sKeys.put(BR.ivs, "ivs");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  /**
   * A holder class like InnerBrLookup, so the tag map is only built when getLayoutId first runs.
   */
  private static class InnerLayoutIdLookup {
    /**
     * There are 20 entries for 19 layouts because fragment_indicator_detail is reachable from two
     * tags, one for its landscape variant and one for its default variant.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(20);

    static {
      sKeys.put("layout/adapter_history_item_0", R.layout.adapter_history_item);
      sKeys.put("layout/custom_card_0", R.layout.custom_card);
      sKeys.put("layout/fragment_allergies_0", R.layout.fragment_allergies);
      sKeys.put("layout/fragment_family_history_0", R.layout.fragment_family_history);
      sKeys.put("layout/fragment_help_0", R.layout.fragment_help);
      sKeys.put("layout/fragment_how_am_i_0", R.layout.fragment_how_am_i);
      // Both fragment_indicator_detail entries store the same resource id, so either tag resolves
      // to R.layout.fragment_indicator_detail.
      sKeys.put("layout-land/fragment_indicator_detail_0", R.layout.fragment_indicator_detail);
      sKeys.put("layout/fragment_indicator_detail_0", R.layout.fragment_indicator_detail);
      sKeys.put("layout/fragment_indicators_0", R.layout.fragment_indicators);
      sKeys.put("layout/fragment_ivs_home_0", R.layout.fragment_ivs_home);
      sKeys.put("layout/fragment_pdf_0", R.layout.fragment_pdf);
      sKeys.put("layout/fragment_personal_history_0", R.layout.fragment_personal_history);
      sKeys.put("layout/fragment_share_ivs_0", R.layout.fragment_share_ivs);
      sKeys.put("layout/indicators_grid_layout_0", R.layout.indicators_grid_layout);
      sKeys.put("layout/indicators_recycler_layout_0", R.layout.indicators_recycler_layout);
      sKeys.put("layout/item_card_indicator_0", R.layout.item_card_indicator);
      sKeys.put("layout/item_grid_indicator_0", R.layout.item_grid_indicator);
      sKeys.put("layout/item_mini_card_indicator_0", R.layout.item_mini_card_indicator);
      sKeys.put("layout/item_tutorial_indicator_0", R.layout.item_tutorial_indicator);
      sKeys.put("layout/roulette_layout_0", R.layout.roulette_layout);
    }
  }
}
