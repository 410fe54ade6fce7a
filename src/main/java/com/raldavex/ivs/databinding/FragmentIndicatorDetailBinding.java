/*
 * Declares the typed view holder for fragment_indicator_detail: one public final field per view
 * with an id, plus one layout variable, an IndicatorChartView. A concrete subclass passes the
 * views to the constructor and implements setIndicatorChart, which stores the chart in
 * mIndicatorChart and requests a rebind. getIndicatorChart reads that field back. Callers get an
 * instance through inflate, which asks the data binding runtime to inflate the layout and build
 * its binding.
 */
package com.raldavex.ivs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldavex.ivs_core.domain.model.IndicatorChartView;

/**
 * Holder for fragment_indicator_detail. The portrait layout holds the detail panels and the landscape one only the
 * selected indicator's name, level and chart, so each variant leaves the other's views null.
 */
public abstract class FragmentIndicatorDetailBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor and, being final, never changes. A field can
   * hold null when the inflated variant lacks that view, so code that runs in both orientations
   * has to check it first.
   */
  public final android.widget.Button btnSaveQuestionary;
  public final android.widget.LinearLayout containerLinear;
  public final androidx.cardview.widget.CardView fileCard;
  public final com.raldavex.ivs.ui.custom_views.HelpCarrouselView helpCarrousel;
  public final android.widget.LinearLayout indicators;
  public final com.raldavex.ivs.ui.custom_views.IndicatorsRecycler indicatorsRecycler;
  public final android.widget.TextView nameDateText;
  public final androidx.appcompat.widget.AppCompatTextView indicatorTitle;
  public final androidx.appcompat.widget.AppCompatTextView indicatorDescription;
  public final androidx.cardview.widget.CardView noQuestionaryCard;
  public final androidx.recyclerview.widget.RecyclerView noQuestionaryRecycler;
  public final android.view.View questionaryView;
  public final com.raldavex.ivs.ui.custom_views.ChartView landChart;
  public final android.widget.LinearLayout rootLayout;
  public final androidx.recyclerview.widget.RecyclerView rvQuestions;
  public final android.widget.TextView titleText;
  public final android.widget.TextView tvQuestionaryInfo;
  public final android.widget.TextView tvTitle;
  public final androidx.recyclerview.widget.RecyclerView rvPerformedActivities;

  /**
   * Holds the last chart passed to setIndicatorChart. It stays null until that is called, and
   * getIndicatorChart returns it as is.
   */
  public IndicatorChartView mIndicatorChart;

  /**
   * Receives the views in layout order and copies each into its field. _localFieldCount tells the
   * base class how many observable fields the binding tracks, and the subclass shown passes 0.
   */
  public FragmentIndicatorDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnSaveQuestionary,
      android.widget.LinearLayout containerLinear,
      androidx.cardview.widget.CardView fileCard,
      com.raldavex.ivs.ui.custom_views.HelpCarrouselView helpCarrousel,
      android.widget.LinearLayout indicators,
      com.raldavex.ivs.ui.custom_views.IndicatorsRecycler indicatorsRecycler,
      android.widget.TextView nameDateText,
      androidx.appcompat.widget.AppCompatTextView indicatorTitle,
      androidx.appcompat.widget.AppCompatTextView indicatorDescription,
      androidx.cardview.widget.CardView noQuestionaryCard,
      androidx.recyclerview.widget.RecyclerView noQuestionaryRecycler,
      android.view.View questionaryView,
      com.raldavex.ivs.ui.custom_views.ChartView landChart,
      android.widget.LinearLayout rootLayout,
      androidx.recyclerview.widget.RecyclerView rvQuestions,
      android.widget.TextView titleText,
      android.widget.TextView tvQuestionaryInfo,
      android.widget.TextView tvTitle,
      androidx.recyclerview.widget.RecyclerView rvPerformedActivities) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveQuestionary = btnSaveQuestionary;
    this.containerLinear = containerLinear;
    this.fileCard = fileCard;
    this.helpCarrousel = helpCarrousel;
    this.indicators = indicators;
    this.indicatorsRecycler = indicatorsRecycler;
    this.nameDateText = nameDateText;
    this.indicatorTitle = indicatorTitle;
    this.indicatorDescription = indicatorDescription;
    this.noQuestionaryCard = noQuestionaryCard;
    this.noQuestionaryRecycler = noQuestionaryRecycler;
    this.questionaryView = questionaryView;
    this.landChart = landChart;
    this.rootLayout = rootLayout;
    this.rvQuestions = rvQuestions;
    this.titleText = titleText;
    this.tvQuestionaryInfo = tvQuestionaryInfo;
    this.tvTitle = tvTitle;
    this.rvPerformedActivities = rvPerformedActivities;
  }

  /**
   * The implementation shown stores the chart and requests a rebind. setVariable with the
   * indicatorChart id also ends up here.
   */
  public abstract void setIndicatorChart(IndicatorChartView indicatorChart);

  public IndicatorChartView getIndicatorChart() {
    return mIndicatorChart;
  }

  /**
   * Inflates through the default binding component. The cast relies on the binding built for the
   * resolved layout resource extending this class. With attachToRoot false, root only supplies
   * layout parameters and the view is not added to it.
   */
  public static FragmentIndicatorDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (FragmentIndicatorDetailBinding) ViewDataBinding.inflateInternal(inflater, com.raldavex.ivs.R.layout.fragment_indicator_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
