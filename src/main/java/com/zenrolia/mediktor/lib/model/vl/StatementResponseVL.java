/*
 * Keeps an ordered list of StatementResponseVO answers keyed by the wrapped statement's
 * statementId. When entries are added only through setStatement, addOrSet or
 * setStatementIfNotExists, each id appears at most once. Lookups scan linearly and return the
 * first match, its index, its answer, or null or -1. Other methods reorder the list, filter it by
 * AnswerSource value, or set the sent-to-server flag on every item.
 */
package com.zenrolia.mediktor.lib.model.vl;

import com.zenrolia.mediktor.lib.enums.AnswerSource;
import com.zenrolia.mediktor.lib.model.support.StatementResponseEnum;
import com.zenrolia.mediktor.lib.model.vo.CategoryVO;
import com.zenrolia.mediktor.lib.model.vo.GenericVO;
import com.zenrolia.mediktor.lib.model.vo.StatementResponseVO;
import com.zenrolia.mediktor.lib.model.vo.StatementVO;

import java.util.Iterator;

public class StatementResponseVL extends GenericVL<StatementResponseVO, GenericVO> {

	public StatementResponseVL() {
	}

	/**
	 * Merges in the other list's order: a matching id is replaced in place and a new one is
	 * appended. A null list is ignored.
	 */
	public void addOrSet(StatementResponseVL statementResponseList) {
		if (statementResponseList == null) {
			return;
		}

		Iterator<StatementResponseVO> iterator = statementResponseList.iterator();
		while (iterator.hasNext()) {
			setStatement(iterator.next());
		}
	}

	public boolean containsStatement(StatementResponseVO statement) {

		return this.containsStatement(statement.getStatement());
	}

	public boolean containsStatement(StatementVO statementVO) {

		Iterator<StatementResponseVO> iterator = this.iterator();
		while (iterator.hasNext()) {
			if (iterator.next().getStatement().getStatementId().equals(statementVO.getStatementId()))
				return true;
		}
		return false;
	}

	public int containsStatementItem(StatementResponseVO statement) {

		return this.containsStatementItem(statement.getStatement());
	}

	/**
	 * First index whose statement id matches, or -1. The set, move and insert methods all rely on
	 * this index.
	 */
	public int containsStatementItem(StatementVO statementVO) {

		for (int i = 0; i < size(); i++) {
			if (get(i).getStatement().getStatementId().equals(statementVO.getStatementId()))
				return i;
		}

		return -1;
	}

	public StatementResponseEnum getStatementAnswer(StatementVO statement) {

		Iterator<StatementResponseVO> iterator = this.iterator();
		while (iterator.hasNext()) {
			StatementResponseVO response = iterator.next();
			if (response.getStatement().getStatementId().equals(statement.getStatementId()))
				return response.getResponse();
		}

		return null;
	}

	public StatementResponseVO getStatementItem(StatementVO statementVO) {

		for (int i = 0; i < size(); i++) {
			if (get(i).getStatement().getStatementId().equals(statementVO.getStatementId()))
				return get(i);
		}

		return null;
	}

	public StatementResponseVO getStatementResponse(String statementId) {

		Iterator<StatementResponseVO> iterator = this.iterator();
		while (iterator.hasNext()) {
			StatementResponseVO statementResponse = iterator.next();
			if (statementResponse.getStatement().getStatementId().equals(statementId))
				return statementResponse;
		}

		return null;
	}

	public boolean hasNonSentStatements() {

		Iterator<StatementResponseVO> iterator = this.iterator();
		while (iterator.hasNext()) {
			if (!iterator.next().isSentToServer()) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Removes the old entry and inserts the passed object at position, counted after the removal.
	 * For example, moving C in [A, B, C] to 0 gives [C, A, B]. Does nothing when the statement is
	 * absent or already there.
	 */
	public void moveStatementIfExists(StatementResponseVO statement, int position) {

		int listPosition = containsStatementItem(statement);
		if (listPosition >= 0 && position != listPosition) {
			this.remove(listPosition);
			this.add(position, statement);
		}
	}

	/**
	 * Removes one response per statement in the category; a category with no statement list
	 * changes nothing.
	 */
	public void removeAllFromCategory(CategoryVO categoryVO) {

		StatementVL statements = categoryVO.getStatements();
		if (statements != null) {
			Iterator<StatementVO> iterator = statements.iterator();
			while (iterator.hasNext()) {
				this.removeStatement(iterator.next().getStatementId());
			}
		}
	}

	/**
	 * Stepping i back rechecks the element shifted into slot i. For sources [1, 1, 2] and source
	 * 1, both leading items go. Items with no source stay.
	 */
	public void removeAllFromSource(AnswerSource answerSource) {

		for (int i = 0; i < this.size(); i++) {
			StatementResponseVO answer = this.get(i);
			if (answer.getAnswerSource() != null && answer.getAnswerSource().intValue() == answerSource.getValue()) {
				this.remove(i);
				i--;
			}
		}
	}

	/**
	 * Keeps only matching sources; items with a null source are removed.
	 */
	public void removeAllNotFromSource(AnswerSource answerSource) {

		for (int i = 0; i < this.size(); i++) {
			StatementResponseVO answer = this.get(i);
			if (answer.getAnswerSource() == null || answer.getAnswerSource().intValue() != answerSource.getValue()) {
				this.remove(i);
				i--;
			}
		}
	}

	/**
	 * Removes only the first match.
	 */
	public void removeStatement(String statementId) {

		for (int i = 0; i < this.size(); i++) {
			if (get(i).getStatement().getStatementId().equals(statementId)) {
				this.remove(i);
				return;
			}
		}
	}

	public void setAllNotSent() {

		Iterator<StatementResponseVO> iterator = this.iterator();
		while (iterator.hasNext()) {
			iterator.next().setSentToServer(false);
		}
	}

	public void setAllSent() {

		Iterator<StatementResponseVO> iterator = this.iterator();
		while (iterator.hasNext()) {
			iterator.next().setSentToServer(true);
		}
	}

	public void setStatement(StatementResponseVO statement) {

		int position = containsStatementItem(statement);
		if (position >= 0)
			this.set(position, statement);
		else
			this.add(statement);
	}

	public void setStatementIfExists(StatementResponseVO statement) {

		int position = containsStatementItem(statement);
		if (position >= 0)
			this.set(position, statement);
	}

	/**
	 * Inserts at position only when the id is absent. Otherwise the passed object moves to index
	 * 0, whatever position was given.
	 */
	public void setStatementIfNotExists(StatementResponseVO statement, int position) {

		if (containsStatementItem(statement) < 0)
			this.add(position, statement);
		else
			moveStatementIfExists(statement, 0);
	}
}
