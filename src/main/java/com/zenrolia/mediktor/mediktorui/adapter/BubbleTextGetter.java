package com.zenrolia.mediktor.mediktorui.adapter;

/**
 * An adapter that gives the text FastScroller shows in its bubble for a position.
 */
public interface BubbleTextGetter {
    String getTextToShowInBubble(int pos);
}
