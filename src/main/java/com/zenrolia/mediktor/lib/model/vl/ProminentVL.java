package com.zenrolia.mediktor.lib.model.vl;

import com.zenrolia.mediktor.lib.model.vo.GenericVO;
import com.zenrolia.mediktor.lib.model.vo.SessionUrgencyVO;

/**
 * Clase que modela una lista de objetos SessionUrgencyVO
 */
public class ProminentVL extends GenericVL<SessionUrgencyVO, GenericVO>{

  /**
   * Only delegates, so it behaves as GenericVL.saveToFile.
   */
  @Override
	public void saveToFile(){
  		super.saveToFile();
  }

}
