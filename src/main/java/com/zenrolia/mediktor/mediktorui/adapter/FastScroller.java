/*
 * Keeps the handle and the list in step both ways: the scroll listener moves the handle as the
 * list scrolls, and touches on the bar move the handle and scroll the list. The handle's selected
 * state marks a drag in progress and is shared by both paths. setRecyclerView must be called
 * first; until then touches only move the handle.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.mediktorui.utils.UIUtils;

/**
 * Vertical fast-scroll bar beside a RecyclerView: dragging the handle scrolls the list to the
 * matching position, and a bubble shows the text the adapter (a BubbleTextGetter) gives for it.
 */
public class FastScroller extends LinearLayout {

    public TextView bubble;
    public View handle;
    public RecyclerView recyclerView;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            // During a drag the list's own scroll events are ignored, so the handle follows the
            // finger.
            if (handle.isSelected()) return;
            int offset = rv.computeVerticalScrollOffset();
            // Scrollable distance: content 2000, visible 500 and offset 750 give 750 / 1500 = 0.5;
            // content that fits gives range 0 and the handle stays at the top.
            int range = rv.computeVerticalScrollRange() - rv.computeVerticalScrollExtent();
            setHandlePosition(range <= 0 ? 0f : (float) offset / range);
        }
    };

    public FastScroller(Context context) {
        super(context);
        init(context);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setClipChildren(false);
        bubble = new TextView(context);
        bubble.setTextColor(Color.WHITE);
        bubble.setBackgroundColor(Color.GRAY);
        bubble.setGravity(Gravity.CENTER);
        bubble.setVisibility(INVISIBLE);
        handle = new View(context);
        handle.setBackgroundColor(Color.GRAY);
        addView(bubble, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(handle, new LayoutParams(UIUtils.dpToPx(8, context), UIUtils.dpToPx(40, context)));
    }

    /**
     * Detaches the listener from any earlier list before attaching to the new one, which must not
     * be null.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            handle.setSelected(true);
            // Touch height as a share of the bar, clamped to 0..1: y 100 on a 400 px bar gives
            // 0.25.
            float proportion = getHeight() == 0 ? 0f : Math.max(0f, Math.min(1f, event.getY() / getHeight()));
            setHandlePosition(proportion);
            scrollTo(proportion);
            return true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Ending the drag lets the scroll listener move the handle again.
            handle.setSelected(false);
            bubble.setVisibility(INVISIBLE);
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void scrollTo(float proportion) {
        if (recyclerView == null || recyclerView.getAdapter() == null) return;
        int count = recyclerView.getAdapter().getItemCount();
        if (count == 0) return;
        // 25 items at 0.5 give 12; 1.0 would give 25, clamped to the last index 24.
        int position = Math.min(count - 1, (int) (proportion * count));
        recyclerView.scrollToPosition(position);
        if (recyclerView.getAdapter() instanceof BubbleTextGetter) {
            bubble.setText(((BubbleTextGetter) recyclerView.getAdapter()).getTextToShowInBubble(position));
            bubble.setVisibility(VISIBLE);
        }
    }

    private void setHandlePosition(float proportion) {
        // Handle travel keeps its bottom inside the bar: bar 400 and handle 80 give 320, so 0.5
        // puts it at 160.
        int travel = getHeight() - handle.getHeight();
        float y = Math.max(0, travel) * proportion;
        handle.setY(y);
        // Centres the bubble on the handle's top edge, clamped so it never goes above the bar.
        bubble.setY(Math.max(0, y - bubble.getHeight() / 2f));
    }
}
