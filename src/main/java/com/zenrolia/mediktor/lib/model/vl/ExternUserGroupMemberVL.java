/*
 * Typed list of group member records with a serialization version and nothing more.
 */
package com.zenrolia.mediktor.lib.model.vl;

import com.zenrolia.mediktor.lib.model.vo.ExternUserGroupMemberVO;
import com.zenrolia.mediktor.lib.model.vo.GenericVO;

public class ExternUserGroupMemberVL extends GenericVL<ExternUserGroupMemberVO, GenericVO> {
	
	public static final long serialVersionUID = 1L;
	
}
