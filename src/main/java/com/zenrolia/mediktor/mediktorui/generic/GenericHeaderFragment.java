package com.zenrolia.mediktor.mediktorui.generic;

/**
 * A fragment shown as the header of another one (GenericFragment.getHeaderFragment).
 */
public class GenericHeaderFragment extends GenericFragment {
}
