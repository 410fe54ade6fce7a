/*
 * Joins the descriptions of the specialties linked to a user into one comma-separated string.
 */
package com.zenrolia.mediktor.lib.model.vl;

import android.text.TextUtils;

import com.zenrolia.mediktor.lib.model.vo.ExternUserSpecialtyVO;
import com.zenrolia.mediktor.lib.model.vo.GenericVO;
import com.zenrolia.mediktor.lib.model.vo.SpecialtyVO;

import java.util.ArrayList;
import java.util.List;

public class ExternUserSpecialtyVL extends GenericVL<ExternUserSpecialtyVO, GenericVO> {

	/**
	 * Entries without a specialty are skipped. An empty list gives an empty string, and a single
	 * specialty gives its description with no separator.
	 */
	public String getDescription() {
		List<String> descriptions = new ArrayList<String>();
		for (ExternUserSpecialtyVO userSpecialty : this) {
			SpecialtyVO spe = userSpecialty.getSpecialty();
			if (spe != null)
				descriptions.add(spe.getDescription());
		}
		return TextUtils.join(", ", descriptions);
		
	}
}
