package com.zenrolia.mediktor.lib.model.vl;

import com.zenrolia.mediktor.lib.model.vo.TextCorrectionVO;
import com.zenrolia.mediktor.lib.model.vo.GenericVO;

/**
 * Typed list of TextCorrectionVO; all behaviour comes from GenericVL.
 */
public class TextCorrectionVL extends GenericVL<TextCorrectionVO, GenericVO> {

	public static final long serialVersionUID = 1L;

}
