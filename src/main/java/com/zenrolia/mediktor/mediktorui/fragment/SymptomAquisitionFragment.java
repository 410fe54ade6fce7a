package com.zenrolia.mediktor.mediktorui.fragment;

import com.zenrolia.mediktor.evaluatorlib.view.fragment.AutoReplaceFragment;

/**
 * The symptom-acquisition screen hosted by SymptomAquisitionActivity: the "how do you feel" text
 * input of AutoReplaceFragment. Apps replace it through MediktorConfig.extendClass.
 */
public class SymptomAquisitionFragment extends AutoReplaceFragment {
}
