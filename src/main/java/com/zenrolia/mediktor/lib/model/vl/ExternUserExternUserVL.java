package com.zenrolia.mediktor.lib.model.vl;

import com.zenrolia.mediktor.lib.model.vo.ExternUserExternUserVO;
import com.zenrolia.mediktor.lib.model.vo.GenericVO;

/**
 * Typed list of ExternUserExternUserVO; all behaviour comes from GenericVL.
 */
public class ExternUserExternUserVL extends GenericVL<ExternUserExternUserVO, GenericVO> {

	public static final long serialVersionUID = 1L;

}
