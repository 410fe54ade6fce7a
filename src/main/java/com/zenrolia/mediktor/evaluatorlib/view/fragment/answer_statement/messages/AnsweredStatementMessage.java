package com.zenrolia.mediktor.evaluatorlib.view.fragment.answer_statement.messages;

import com.zenrolia.mediktor.lib.model.vl.StatementResponseVL;

import quatavel.controller.RFMessage;

/**
 * Sent by an answer input when the user has answered its statement: the responses to send, each
 * already marked as coming from the user.
 */
public class AnsweredStatementMessage extends RFMessage {

	public StatementResponseVL statementResponses;
}
