package com.zenrolia.mediktor.lib.model.vl;

import com.zenrolia.mediktor.lib.model.vo.SessionConclusionVO;
import com.zenrolia.mediktor.lib.model.vo.GenericVO;

/**
 * Typed list of SessionConclusionVO; all behaviour comes from GenericVL.
 */
public class SessionConclusionVL extends GenericVL<SessionConclusionVO, GenericVO> {

	public static final long serialVersionUID = 1L;

}
