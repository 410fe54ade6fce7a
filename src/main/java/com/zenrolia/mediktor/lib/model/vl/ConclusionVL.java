/*
 * Holds conclusions; its saveToFile() override only calls the inherited version.
 */
package com.zenrolia.mediktor.lib.model.vl;

import com.zenrolia.mediktor.lib.model.vo.ConclusionVO;
import com.zenrolia.mediktor.lib.model.vo.GenericVO;

public class ConclusionVL extends GenericVL<ConclusionVO, GenericVO> {

	@Override
	public void saveToFile() {
		super.saveToFile();
	}
		
}
