/*
 * Compound row that inflates the list_item_picker layout into itself and shows a label, a value
 * and a unit in three TextViews. Initial texts come from the label, value and unit XML attributes.
 * After that, the setters change each text and ask for a redraw and relayout. Numeric values are
 * turned into strings first.
 */
package com.zenrolia.mediktor.mediktorui.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrolia.mediktor.mediktorui.R;

public class ListItemPicker extends RelativeLayout
{
	public TextView mLabelView;
	public TextView mValorView;
	public TextView mUnitView;
	public RelativeLayout layout;

	public ListItemPicker(Context context) {
		super(context);
		Init(null, context);
	}

	public ListItemPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		Init(attrs, context);
	}

	public ListItemPicker(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		Init(attrs, context);
	}

	public void Init(AttributeSet attrs, Context c){
		CharSequence mLabelViewText = null;
		CharSequence mValorViewText = null;
		CharSequence mUnitViewText = null;

		if(attrs!=null) {
			// The TypedArray must be recycled after reading; each getString returns null when its
			// attribute is absent.
			TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ListItemPicker);

			mLabelViewText = a.getString(R.styleable.ListItemPicker_label);
			mValorViewText = a.getString(R.styleable.ListItemPicker_value);
			mUnitViewText = a.getString(R.styleable.ListItemPicker_unit);

			a.recycle();
		}

		LayoutInflater mInflater = LayoutInflater.from(c);
		// With attachToRoot true, the inflated views become children of this view and the returned
		// root is this view itself, so the cast to RelativeLayout holds.
		RelativeLayout mLayout = (RelativeLayout)mInflater.inflate(R.layout.list_item_picker, this, true);

		layout = (RelativeLayout) mLayout.findViewById(R.id.list_item_picker_layout);

		mLabelView = (TextView) layout.findViewById(R.id.list_item_picker_label);
		mValorView = (TextView) layout.findViewById(R.id.list_item_picker_valor);
		mUnitView = (TextView) layout.findViewById(R.id.list_item_picker_unit);

		// Label and value keep the layout's own text when their attribute is missing, but the unit
		// is set whenever its view exists, so a missing unit attribute sets its text to null.
		if (mLabelViewText != null) setLabel(mLabelViewText.toString());
		if (mValorViewText != null) setValue(mValorViewText.toString());
		if (mUnitView != null) setUnit(mUnitViewText != null ? mUnitViewText.toString() : null);
	}

	public CharSequence getLabel(){
		return mLabelView.getText();
	}

	public RelativeLayout getLayout(){
		return layout;
	}

	public CharSequence getValue(){
		return mValorView.getText();
	}

	public TextView getmLabelView(){return mLabelView;}

	public void setLabel(String s){
		mLabelView.setText(s);
		invalidate();
		// A text change can alter the view's size, so requestLayout follows invalidate.
		requestLayout();
	}

	public void setLayout(RelativeLayout layout){
		this.layout = layout;
	}

	public void setUnit(String s){
		mUnitView.setText(s);
		invalidate();
		requestLayout();
	}

	public void setValue(Double d){
		// String.valueOf gives "2.5" for 2.5 and "5.0" for 5.0; null passes through to
		// setValue(String) and sets the text to null.
		setValue(d != null? String.valueOf(d) : null);
	}

	public void setValue(Integer i){
		setValue(i != null? String.valueOf(i) : null);
	}

	public void setValue(String s){
		mValorView.setText(s);
		invalidate();
		requestLayout();
	}

	public void setmLabelView(TextView mLabelView){this.mLabelView = mLabelView;}

}
