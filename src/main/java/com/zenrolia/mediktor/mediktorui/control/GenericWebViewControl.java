/*
 * Wraps a GenericWebView with a full-size overlay view and a centered indeterminate spinner that
 * appear while a page loads. The web view reports each load state change through its listener. The
 * listener stores the state in the shared loading flag and calls checkLoaderOverlay to show or
 * hide the overlay and spinner. The same flag makes the touch listener consume touches while
 * loading.
 */
package com.zenrolia.mediktor.mediktorui.control;

import android.animation.LayoutTransition;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class GenericWebViewControl extends RelativeLayout implements View.OnClickListener
{
	//Loaders
	public ProgressBar pbLoader;
	public View loadingOverlay;
	/**
	 * Written by the web view state callback and read by the touch listener and
	 * checkLoaderOverlay; volatile makes each read see the latest write.
	 */
	public volatile boolean loading=false;

	public GenericWebView webView;


	public GenericWebViewControl(Context context)
	{
		super(context);
		initBase();
	}

	public GenericWebViewControl(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initBase();
	}

	public GenericWebViewControl(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		initBase();
	}

	private void initBase()
	{
		// LayoutTransition exists from API 11 on; with it set, visibility changes of the children
		// are animated.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)
		{
			LayoutTransition layoutTransition=new LayoutTransition();
			setLayoutTransition(layoutTransition);
		}

		loadingOverlay=new View(getContext());
		webView=new GenericWebView(getContext());
		webView.setOnWebViewStateChangedListener(new GenericWebView.OnWebViewStateChangedListener()
		{
			@Override
			public void onPageStateChanged(boolean pageLoading)
			{
				loading=pageLoading;
				checkLoaderOverlay();
			}
		});
		// Swallow touches while a page is loading
		webView.setOnTouchListener(new OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				return loading;
			}
		});
		pbLoader=new ProgressBar(getContext());
		pbLoader.setIndeterminate(true);

		RelativeLayout.LayoutParams layoutParamsCompleto=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Children are drawn in the order they are added, so the overlay sits above the web view
		// and the spinner above both. Overlay and spinner start visible, so they show until the
		// first state callback or checkLoaderOverlay call.
		addView(webView, layoutParamsCompleto);
		addView(loadingOverlay, layoutParamsCompleto);

		RelativeLayout.LayoutParams layoutParamsCentrado=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParamsCentrado.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

		addView(pbLoader, layoutParamsCentrado);
	}

	public void checkLoaderOverlay()
	{
		// Overlay and spinner always share one state: both VISIBLE while loading, both GONE
		// otherwise.
		int ivLoaderOverlayVisibility=View.GONE;
		if(loading)
		{
			ivLoaderOverlayVisibility=View.VISIBLE;
			pbLoader.setVisibility(View.VISIBLE);
		}
		else
		{
			pbLoader.setVisibility(View.GONE);
		}
		loadingOverlay.setVisibility(ivLoaderOverlayVisibility);
	}

	public GenericWebView getWebView()
	{
		return webView;
	}

	@Override public void onClick(View v)
	{
		Log.i("test", "Test");
	}

	public void setWebView(GenericWebView webView)
	{
		this.webView=webView;
	}
}
