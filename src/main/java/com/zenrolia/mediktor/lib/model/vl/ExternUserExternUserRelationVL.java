package com.zenrolia.mediktor.lib.model.vl;

import com.zenrolia.mediktor.lib.model.vo.ExternUserExternUserRelationVO;
import com.zenrolia.mediktor.lib.model.vo.GenericVO;

/**
 * Typed list of ExternUserExternUserRelationVO; all behaviour comes from GenericVL.
 */
public class ExternUserExternUserRelationVL extends GenericVL<ExternUserExternUserRelationVO, GenericVO> {

	public static final long serialVersionUID = 1L;

}
