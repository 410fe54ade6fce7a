package com.zenrolia.mediktor.lib.model.ws;

import com.zenrolia.mediktor.lib.model.vl.HistoryVL;
import com.zenrolia.mediktor.lib.model.vl.SessionVL;
import com.zenrolia.mediktor.lib.model.vo.ExternUserGroupVO;
import com.zenrolia.mediktor.lib.model.vo.GenericVO;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

/**
 * The Class SessionHistoryRequest.
 * 
 */
public class SessionHistoryRequest extends GenericRequest {
	
	/**
	 * count defaults to 10 and offset to 0. maxDate, sinceDate and externUserId stay null until
	 * set.
	 */
	public Integer count = 10;
	public String externUserId;
	public Long maxDate;
	public Integer offset = 0;
	public Long sinceDate;
	
	
	/**
	 * Sorts the given list in place, newest first, and returns the same instance.
	 * ExternUserGroupVO entries compare by last activity date and SessionVO entries by date.
	 */
	private HistoryVL getOrderSessions(final HistoryVL result) {
	       // Sort the list, most recent first
	       Collections.sort(result, new Comparator<GenericVO>() {

	           @Override
	           public int compare(final GenericVO entry1, final GenericVO entry2) {

	                   // v1 after v2 = -1, v1 == v2 = 0, v1 before v2 = 1
	                   Date v1 = new Date();
	                   Date v2 = new Date();

	                   // Entries of any other type keep the Date created above, which is the
	                   // current time when the comparison runs.
	                   if (entry1 instanceof ExternUserGroupVO) {
	                       v1 = ((ExternUserGroupVO) entry1).getLastActivityDate();
	                   } else if (entry1 instanceof SessionVO) {
	                       v1 = ((SessionVO) entry1).getDate();
	                   }
	                   
	                   if (entry2 instanceof ExternUserGroupVO) {
	                       v2 = ((ExternUserGroupVO) entry2).getLastActivityDate();
	                   } else if (entry2 instanceof SessionVO) {
	                       v2 = ((SessionVO) entry2).getDate();
	                   }
	                   
	                   // Entries without a date are placed first
	                   final boolean hasNullDate = (v1 == null || v2 == null);
	                   
	                   if (hasNullDate) {
	                       return (v1 == v2) ? 0 : (v1 == null ? -1 : 1);
	                   }

	                   if (v1.after(v2)) {
	                       return -1;
	                   } else if (v1.before(v2)) {
	                       return 1;
	                   } else {
	                       return 0;
	                   }

	           }
	       });

	       return result;
	   }

	/**
	 * Sort the sessions by date, oldest first.
	 * 
	 * @param result to sort
	 * @return the sorted list.
	 */
	private SessionVL getOrderSessions(final SessionVL result) {
		
		// Sort the list
		Collections.sort(result, new Comparator<SessionVO>() {

			@Override
			public int compare(final SessionVO entry1, final SessionVO entry2) {

			    final Date v1 = entry1.getDate();
			    final Date v2 = entry2.getDate();
			    
			    // Ascending order, oldest first. A null date in either entry makes compareTo throw
			    // NullPointerException.
			    return v1.compareTo(v2);

			}
			});
		
		return result;
	}
	
	
	/**
	 * Calculate the last date of current result.
	 * 
	 * @param result to calculate
	 * @return the last date of current result.
	 */
	public Long calculateLastDate(final HistoryVL result) {

	       if ((result != null) && (result.size() > 0)) {

	           // This sorts the caller's list in place. After the newest-first sort the last
	           // element is the oldest, so dates 9, 5, 7 sort to 9, 7, 5 and the result is 5.
	           HistoryVL newResult = getOrderSessions(result);

	           if (newResult.get(newResult.size() - 1) instanceof SessionVO) {
	               return ((SessionVO) newResult.get(newResult.size() - 1)).getDate().getTime();
	           } else if (newResult.get(newResult.size() - 1) instanceof ExternUserGroupVO) {
	               return ((ExternUserGroupVO) newResult.get(newResult.size() - 1)).getDate().getTime();
	           }
	       }
	       // Returns null for a null or empty list, or when the last element is neither type.
	       return null;
	   }

	/**
	 * Calculate the last date of current result.
	 * 
	 * @param result to calculate
	 * @return the last date of current result.
	 */
	public Long calculateLastDate(final SessionVL result) {
		
		Long retorno = null;
		if ((result != null) && (result.size() > 0)) {
			
			SessionVL newResult = getOrderSessions(result);
			// The SessionVL sort is oldest first and also sorts the caller's list in place, so
			// index 0 is the oldest. Dates 9, 5, 7 give 5.
			retorno = newResult.get(0).getDate().getTime();
		}

		return retorno;
		
	}
	
	/**
	 * Calculate the most recent date of current result.
	 * 
	 * @param result to calculate
	 * @return the most recent date of current result.
	 */
	public Long calculateSinceDate(final HistoryVL result) {
		 
	       if ((result != null) && (result.size() > 0)) {

	           HistoryVL newResult = getOrderSessions(result);

	           if (newResult.get(0) instanceof SessionVO) {
	               // After the newest-first sort, index 0 is the most recent, so dates 9, 5, 7
	               // give 9.
	               return ((SessionVO) newResult.get(0)).getDate().getTime();
	           } else if (newResult.get(0) instanceof ExternUserGroupVO) {
	               return ((ExternUserGroupVO) newResult.get(0)).getDate().getTime();
	           }
	       }
	       // Returns null for a null or empty list, or when the first element is neither type.
	       return null;
	   }

	/**
	 * Calculate the most recent date of current result.
	 * 
	 * @param result to calculate
	 * @return the most recent date of current result.
	 */
	public Long calculateSinceDate(final SessionVL result) {
		
		Long retorno = null;
		if ((result != null) && (result.size() > 0)) {
			
			SessionVL newResult = getOrderSessions(result);
			// Sorted oldest first, so the last element is the newest; dates 9, 5, 7 give 9.
			retorno = newResult.get(newResult.size() - 1).getDate().getTime();

		}

		return retorno;
		
	}

	/**
	 * Gets the count.
	 * 
	 * @return the count
	 */
	public Integer getCount() {
		return count;
	}
	
	public String getExternUserId() {
		return externUserId;
	}
	
	/**
	 * Gets the max date.
	 * 
	 * @return the max date
	 */
	public Long getMaxDate() {
		return maxDate;
	}

	/**
	 * Gets the offset.
	 * 
	 * @return the offset
	 */
	public Integer getOffset() {
		return offset;
	}
	
	/**
	 * Gets the since date.
	 * 
	 * @return the since date
	 */
	public Long getSinceDate() {
		return sinceDate;
	}
	
	public void setCount(final Integer aCount) {
		this.count = aCount;
	}

	public void setExternUserId(final String aExternUserId) {
		this.externUserId = aExternUserId;
	}
	
	public void setMaxDate(final Long aMaxDate) {
        this.maxDate = aMaxDate;
	}
	
	public void setOffset(final Integer aOffset) {
		this.offset = aOffset;
	}
	
	public void setSinceDate(final Long aSinceDate) {
        this.sinceDate = aSinceDate;
	}
	
	

}
