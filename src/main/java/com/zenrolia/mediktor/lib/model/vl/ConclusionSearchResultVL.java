package com.zenrolia.mediktor.lib.model.vl;

import com.zenrolia.mediktor.lib.model.vo.ConclusionSearchResultVO;
import com.zenrolia.mediktor.lib.model.vo.GenericVO;

/**
 * Typed list of ConclusionSearchResultVO; all behaviour comes from GenericVL.
 */
public class ConclusionSearchResultVL extends GenericVL<ConclusionSearchResultVO, GenericVO> {

	public static final long serialVersionUID = 1L;

}
