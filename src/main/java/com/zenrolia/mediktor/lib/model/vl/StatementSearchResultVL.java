package com.zenrolia.mediktor.lib.model.vl;

import com.zenrolia.mediktor.lib.model.vo.StatementSearchResultVO;
import com.zenrolia.mediktor.lib.model.vo.GenericVO;

/**
 * Typed list of StatementSearchResultVO; all behaviour comes from GenericVL.
 */
public class StatementSearchResultVL extends GenericVL<StatementSearchResultVO, GenericVO> {

	public static final long serialVersionUID = 1L;

}
