/*
 * Message carrying a session id and a statement response, with null-safe checks that let a
 * receiver tell whether it concerns a given session or statement.
 */
package com.zenrolia.mediktor.evaluatorlib.view.fragment.answer_statement.messages;

import com.zenrolia.mediktor.lib.model.vo.StatementResponseVO;

import quatavel.controller.RFMessage;

public class AnswerStatementForSession extends RFMessage {

	public String sessionId;
	public StatementResponseVO statementResponse;

	public boolean statementResponseStatementIdIs(String s) {
		return s != null && statementResponse != null && statementResponse.getStatement() != null && statementResponse.getStatement().getStatementId() != null && statementResponse.getStatement().getStatementId().equals(s);
	}

	/**
	 * Matches against the statement's children rather than its own id, and is false when the
	 * response or its statement is null.
	 */
	public boolean statementResponseChildrenStatementsContainStatementId(String s) {
		return statementResponse != null && statementResponse.getStatement() != null && statementResponse.getStatement().isStatementIdChildOfStatement(s);
	}

	public boolean statementSessionIdIs(String s) {
		return sessionId != null && s != null && s.equals(sessionId);
	}
}
