/*
 * A recycler view for chat lists whose layout manager stacks items from the end, so content fills
 * from the bottom like a conversation.
 */
package com.zenrolia.mediktor.mediktorui.control;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.generic.GenericRecyclerView;

public class ChatListView extends GenericRecyclerView {
    public ChatListView(Context context) {
        super(context);
    }

    public ChatListView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public ChatListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public void initBase() {
        super.initBase();
        // Built with the application context from MediktorApp. super.initBase runs first, so the
        // layout manager set here takes precedence over anything the base configured.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(MediktorApp.getInstance().getAppContext());
        layoutManager.setStackFromEnd(true);
        this.setLayoutManager(layoutManager);
    }
}
