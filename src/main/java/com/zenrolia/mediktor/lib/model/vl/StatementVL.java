/*
 * A list of StatementVO with two id lookups that return the first match; entries with a null
 * statementId never match.
 */
package com.zenrolia.mediktor.lib.model.vl;

import com.zenrolia.mediktor.lib.model.vo.GenericVO;
import com.zenrolia.mediktor.lib.model.vo.StatementVO;

import java.util.Iterator;

public class StatementVL extends GenericVL<StatementVO, GenericVO> {
	public static final long serialVersionUID = 1L;

	public StatementVL() {
		super();
	}

	/**
	 * Also false when the probe's id is null.
	 */
	public boolean containsStatement(StatementVO statement) {
		Iterator<StatementVO> i = this.iterator();
		for (; i.hasNext();) {
			StatementVO st = i.next();
			if ((st.getStatementId() != null) && (statement.getStatementId() != null) && (st.getStatementId().equals(statement.getStatementId())))
				return true;
		}
		return false;
	}

	/**
	 * id must be non-null, since equals is called on it.
	 */
	public StatementVO getById(String id) {
		Iterator<StatementVO> i = this.iterator();
		for (; i.hasNext();) {
			StatementVO st = i.next();
			if ((st.getStatementId() != null) && (id.equals(st.getStatementId())))
				return st;
		}
		return null;
	}

}
