package com.zenrolia.mediktor.lib.model.ws;

import com.zenrolia.mediktor.lib.model.vo.GenericVO;

/**
 * The Class GenericRequest.
 * 
 */
public class GenericRequest extends GenericVO {

}
