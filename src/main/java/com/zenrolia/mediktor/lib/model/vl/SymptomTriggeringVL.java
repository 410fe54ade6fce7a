package com.zenrolia.mediktor.lib.model.vl;

import com.zenrolia.mediktor.lib.model.vo.SymptomTriggeringVO;
import com.zenrolia.mediktor.lib.model.vo.GenericVO;

/**
 * Typed list of SymptomTriggeringVO; all behaviour comes from GenericVL.
 */
public class SymptomTriggeringVL extends GenericVL<SymptomTriggeringVO, GenericVO> {

	public static final long serialVersionUID = 1L;

}
