package com.zenrolia.mediktor.lib.model.vl;

import com.zenrolia.mediktor.lib.model.vo.TextAutoCompleteVO;
import com.zenrolia.mediktor.lib.model.vo.GenericVO;

/**
 * Typed list of TextAutoCompleteVO; all behaviour comes from GenericVL.
 */
public class TextAutoCompleteVL extends GenericVL<TextAutoCompleteVO, GenericVO> {

	public static final long serialVersionUID = 1L;

}
