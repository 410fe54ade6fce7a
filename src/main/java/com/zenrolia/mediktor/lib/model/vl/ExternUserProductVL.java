/*
 * Holds purchasable product tiers and derives filtered lists for a user or a group, plus an
 * in-place sort by price tier. Each filter copies the whole list and removes entries from the copy
 * while iterating over this list, so the iteration never sees its own removals.
 */
package com.zenrolia.mediktor.lib.model.vl;

import com.zenrolia.mediktor.lib.model.support.GroupMemberRole;
import com.zenrolia.mediktor.lib.model.vo.ExternUserGroupVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserProductVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserVO;
import com.zenrolia.mediktor.lib.model.vo.GenericVO;

import java.util.Collections;
import java.util.Comparator;

public class ExternUserProductVL extends GenericVL<ExternUserProductVO, GenericVO> {
	
	public static Comparator<ExternUserProductVO> COMPARATOR_PRICE = new Comparator<ExternUserProductVO>() {
		@Override
		public int compare(ExternUserProductVO lhs, ExternUserProductVO rhs) {
			return lhs.getPriceTier() - rhs.getPriceTier();
		}
	};
	
	/**
	 * Drops entries priced below any active group of another product in which the user is ADMIN.
	 * Example: for an admin group on tier 3, other products on tiers 1 and 2 go, while tier 3 and
	 * up and the group's own product stay.
	 */
	public ExternUserProductVL filterByActiveWith(ExternUserVO externUser) {
		ExternUserGroupVL activeGroups = externUser.getActiveGroups().filterWhereExternUserIdIsRole(externUser.getExternUserId(), GroupMemberRole.ADMIN);
		ExternUserProductVL ret = new ExternUserProductVL();
		ret.addAll(this);
		for (ExternUserProductVO price : this)
			for (ExternUserGroupVO group : activeGroups) 
				if (!price.getProductId().equals(group.getProductId()) && group.getPriceTier() > price.getPriceTier())
					ret.remove(price);
		
		return ret;
	}
	
	/**
	 * Keeps only the active entries of the group's own product.
	 */
	public ExternUserProductVL filterByContinueFrom(ExternUserGroupVO group) {
		ExternUserProductVL ret = new ExternUserProductVL();
		ret.addAll(this);
		for (ExternUserProductVO price : this)
			if (!(group.getProductId().equals(price.getProductId()) && price.isActive()))
				ret.remove(price);
		return ret;
	}
	
	/**
	 * Keeps active entries of other products on a strictly higher tier. Example: a group on tier 2
	 * keeps tier 3 but not another product on tier 2.
	 */
	public ExternUserProductVL filterByUpgradableFrom(ExternUserGroupVO group) {
		ExternUserProductVL ret = new ExternUserProductVL();
		ret.addAll(this);
		for (ExternUserProductVO price : this)
			if (!(!group.getProductId().equals(price.getProductId()) && group.getPriceTier() < price.getPriceTier() && price.isActive()))
				ret.remove(price);
		return ret;
	}

	public ExternUserProductVL filterByVisible() {
		ExternUserProductVL ret = new ExternUserProductVL();
		ret.addAll(this);
		for (ExternUserProductVO price : this)
			if (!price.isVisible())
				ret.remove(price);
		return ret;
	}
	
	public void sortByPrice() {
		Collections.sort(this, COMPARATOR_PRICE);
	}
}
