package com.zenrolia.mediktor.lib.model.vl;

import com.zenrolia.mediktor.lib.model.vo.GenericVO;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;

/**
 * Clase que modela una lista de objetos SessionVO
 */
public class SessionVL extends GenericVL<SessionVO, GenericVO>{
}
