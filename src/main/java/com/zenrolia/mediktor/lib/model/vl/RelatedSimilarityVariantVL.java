/*
 * Keeps related variants keyed by the (categoryId, customText) pair. setRelatedVariant and
 * addOrSet first remove every existing entry with the same pair and then append the new one, so
 * filling through them leaves at most one entry per pair. A null field matches only a null field.
 */
package com.zenrolia.mediktor.lib.model.vl;

import com.zenrolia.mediktor.lib.model.vo.GenericVO;
import com.zenrolia.mediktor.lib.model.vo.RelatedSimilarityVariantVO;

public class RelatedSimilarityVariantVL extends GenericVL<RelatedSimilarityVariantVO, GenericVO> {

	public void addOrSet(RelatedSimilarityVariantVL other) {
		
		if (other == null)
			return;
		
		for (RelatedSimilarityVariantVO relatedVariant:other)
			setRelatedVariant(relatedVariant);
	}
	
	public void removeAllFromCategoryId(String categoryId) {
		RelatedSimilarityVariantVO aux;
		for(int i = 0; i < size();i++){
			aux = get(i);
			if((categoryId == null && aux.getCategoryId() == null) || (categoryId != null && categoryId.equals(aux.getCategoryId()))) {
				// Stepping i back after a removal stops the next element, which shifts into slot
				// i, from being skipped.
				remove(i);
				i--;
			} 
		}
	}
	
	public void removeCustomTextFromCategoryId(String customText, String categoryId) {
		RelatedSimilarityVariantVO aux;
		for(int i = 0; i < size();i++){
			aux = get(i);
			if(((categoryId == null && aux.getCategoryId() == null) || (categoryId != null && categoryId.equals(aux.getCategoryId())))
					&& ((customText == null && aux.getCustomText() == null) || (aux.getCustomText() != null && customText != null && aux.getCustomText().equals(customText)))) {
				remove(i);
				i--;
			} 
		}
		
	}
	
	public void setRelatedVariant(RelatedSimilarityVariantVO relatedVariant) {
		removeCustomTextFromCategoryId(relatedVariant.getCustomText(), relatedVariant.getCategoryId());
		add(relatedVariant);
	}

	
}
