package com.zenrolia.mediktor.mediktorui.control;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.zenrolia.mediktor.mediktorui.MediktorApp;

import java.util.StringTokenizer;

/**
 * Formats numeric EditTexts with separators depending on the unit system.
 * If the unit system is IMPERIAL a "." is put between every digit of the integer part,
 * otherwise a "," is put between every group of two digits.
 */

public class NumberTextWatcherForHundred implements TextWatcher {//Automatic format for numbers or two digit numbers

	public EditText editText;


	public NumberTextWatcherForHundred(EditText editText) {
		this.editText = editText;
	}

	/**
	 * Groups integer digits from the right and keeps the part after the first '.' unchanged.
	 * Non-IMPERIAL: "1234.5" -> "12,34.5". IMPERIAL: "123" -> "1.2.3". value must be non-empty,
	 * because charAt on "" throws.
	 */
	public static String getDecimalFormattedString(String value) {
		//decide the format depending on the unit system of the server height
		String unitSystemMetric = MediktorApp.getInstance().getServerInfo().getHeight().toString();

		// StringTokenizer skips empty tokens, so "12." gives one token and keeps its trailing '.'.
		// Tokens after the second are dropped.
		StringTokenizer lst = new StringTokenizer(value, ".");
		String integerPart = value;
		String decimalPart = "";
		if (lst.countTokens() > 1) {
			integerPart = lst.nextToken();
			decimalPart = lst.nextToken();
		}
		String formatted = "";
		int j = 0;
		int k = integerPart.length() - 1;

		// case when user decides to put . as last character. For perfoming the format this point needs to be recognized
		if(integerPart.charAt(integerPart.length() - 1) == '.'){
			k = integerPart.length() -2;
			formatted = ".";
		}

		for (; k >= 0; k--) {// start from the end of the string
			if (unitSystemMetric.equals("IMPERIAL")) {
				if (j == 1) {
					formatted = "." + formatted;
					j = 0;
				}
			} else {
				if (j == 2) {
					formatted = "," + formatted;
					j = 0;
				}

			}

			formatted = integerPart.charAt(k) + formatted;
			j++;
		}
		//add the trailing digits
		if (decimalPart.length() > 0)
			formatted = formatted + '.' + decimalPart;


		return formatted;
	}

	/**
	 * Removes only ',' separators. The '.' separators from IMPERIAL formatting remain.
	 */
	public static String trimCommaOfString(String string)
	{
		// remove separators (,)
		if (string.contains(","))
		{
			return string.replace(",","");
		}
		return string;
	}


	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

	}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

	}

	//this method is the one that performs the format at each chracter change
	@Override
	public void afterTextChanged(Editable editable) {
		try {
			// Detached so that the setText calls below don't re-enter afterTextChanged. It is
			// re-attached on both the normal and the exception path.
			editText.removeTextChangedListener(this);
			String string = editText.getText().toString();
			if (string != null && !string.equals("")) {
				//replace a leading point by 0.
				if (string.startsWith(".")) {
					// This prefixes a 0, so ".5" becomes "0.5".
					editText.setText("0" + string);
				}

				//remove any , from the string to perform the format
				String formattedString = editText.getText().toString().replaceAll(",", "");
				if(!string.equals(""))// avoid exception
					editText.setText(getDecimalFormattedString(formattedString));
				// setText resets the cursor, so it is moved back to the end.
				editText.setSelection(editText.getText().toString().length());//cursor of the keyboard end
			}
			editText.addTextChangedListener(this);
		} catch (Exception ex) {
			//any exception here wont make the app crash
			ex.printStackTrace();
			editText.addTextChangedListener(this);
		}

	}

}
