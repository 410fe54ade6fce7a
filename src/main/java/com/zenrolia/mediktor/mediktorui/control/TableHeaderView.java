/*
 * Header row built by inflating list_item_header into itself, holding a title, an optional text,
 * an arrow image and a button. Callers set the texts and switch the arrow between the up and down
 * drawables. A click listener registered on the header reaches the inner button rather than the
 * header view.
 */
package com.zenrolia.mediktor.mediktorui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrolia.mediktor.mediktorui.R;

/**
 * This is a kind of a header for table rows, with a title and an up/down arrow to expand / unexpand the fields below
 */
public class TableHeaderView extends RelativeLayout
{

    public ImageView ivArrow;
    public TextView tvOptional;
    public TextView tvTitle;
    public Button bHeaderClick;

    public TableHeaderView(Context context)
    {
        super(context);
        initBase(null, context);
    }

    public TableHeaderView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initBase(attrs, context);
    }

    public TableHeaderView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initBase(attrs, context);
    }


    private void initBase(AttributeSet attrs, Context context)
    {

        LayoutInflater mInflater = LayoutInflater.from(context);
        // The four views are looked up once here; every setter dereferences them, so the layout
        // must define all four ids.
        RelativeLayout mLayout = (RelativeLayout) mInflater.inflate(R.layout.list_item_header, this, true);

        tvTitle = (TextView) mLayout.findViewById(R.id.tvTitle);
        tvOptional = (TextView) mLayout.findViewById(R.id.tvOptional);
        ivArrow = (ImageView) mLayout.findViewById(R.id.ivHeaderSectionVisibleArrow);
        bHeaderClick = (Button) mLayout.findViewById(R.id.bHeaderClick);

    }

    /**
     * Display the down arrow in the header
     */
    public void setArrowDown()
    {
        // The drawable is set as the ImageView background, which is stretched to the view's
        // bounds.
        ivArrow.setBackgroundResource(R.drawable.arrow_down);
    }

    /**
     * Display the up arrow in the header
     */
    public void setArrowUp()
    {
        ivArrow.setBackgroundResource(R.drawable.arrow_up);
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener)
    {
        // Clicks are handled by the inner button; the RelativeLayout itself gets no listener, so
        // this call does not make the header view clickable.
        bHeaderClick.setOnClickListener(onClickListener);
    }

    public void setOptionalText(String s)
    {
        tvOptional.setText(s);
    }

    public void setTitle(String s)
    {
        tvTitle.setText(s);
    }



}
