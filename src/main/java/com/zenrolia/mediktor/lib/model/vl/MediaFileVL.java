package com.zenrolia.mediktor.lib.model.vl;

import com.zenrolia.mediktor.lib.model.vo.MediaFileVO;
import com.zenrolia.mediktor.lib.model.vo.GenericVO;

/**
 * Typed list of MediaFileVO; all behaviour comes from GenericVL.
 */
public class MediaFileVL extends GenericVL<MediaFileVO, GenericVO> {

	public static final long serialVersionUID = 1L;

}
