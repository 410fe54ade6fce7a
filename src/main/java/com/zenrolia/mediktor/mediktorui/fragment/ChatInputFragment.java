/*
 * Acts as the base for chat input panels: it holds the delegate that gets typing-state and
 * blocked-click events, and it offers empty hooks for subclasses to override. It also measures how
 * tall its view wants to be on the current screen.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.view.View;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.model.vo.MessageVO;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;
import com.zenrolia.mediktor.mediktorui.utils.UIUtils;

public class ChatInputFragment extends GenericFragment {

	/**
	 * Gets startWriting and stopWriting as the user types, and chatInputViewWasClickedWhileBlocked
	 * when a blocked panel is tapped.
	 */
	public ChatInputFragmentDelegate inputFragmentDelegate;

	public interface ChatInputFragmentDelegate {
		void chatInputViewWasClickedWhileBlocked();
		
		void startWriting();
		
		void stopWriting();
	}
	
    public void setUiBlocked(boolean blocked){
    	// Used to block some controls. Just implemented in subclasses. 
    }
    
    public void forwardMessage(MessageVO vo) {
    	// Used in subclasses. 
    }
    
    /**
     * Returns 0 until the view exists. The screen size in dp is truncated to an int and converted
     * to pixels. The view is then measured at exactly screen width with screen height as an upper
     * bound, so the result never exceeds screen height.
     */
    public int getFragmentNeededHeight() {
    	int neededHeight = 0;
    	View currentView = getView();
    	if (currentView != null) {
            int width_px = UIUtils.dpToPx((int)UIUtils.getScreenWidthInDP(), MediktorCoreApp.getInstance().getAppContext());
            int height_px = UIUtils.dpToPx((int)UIUtils.getScreenHeightInDP(), MediktorCoreApp.getInstance().getAppContext());
			currentView.measure(View.MeasureSpec.makeMeasureSpec(width_px, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height_px, View.MeasureSpec.AT_MOST));
			neededHeight = currentView.getMeasuredHeight();
		}
    	return neededHeight;
    }

	public void requestFocus() {
		// Each subclass might override it
	}

}
