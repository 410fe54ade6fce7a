/*
 * Shows the text of the current question statement and, for multi-answer questions, a label that
 * counts the selected answers against any min or max limit. Its state is read at view creation
 * from JSON in the fragment arguments (a SessionVO and/or a StatementResponseVO), and later from
 * SessionVO messages it receives after onResume subscribes it. processLastResponse picks the
 * statement to show, fades the text out, swaps it and fades it back in. It then records the ids in
 * lastShownStatement, which is itself a message, and notifies that message's subscribers.
 * showSelected rebuilds the counter label after each swap and whenever a SelectedAnswersMessage
 * arrives.
 */
package com.zenrolia.mediktor.evaluatorlib.view.fragment.answer_statement;

import android.animation.Animator;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrolia.mediktor.lib.data.external.WebServiceType;
import com.zenrolia.mediktor.lib.enums.QuestionType;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.lib.model.vo.StatementResponseVO;
import com.zenrolia.mediktor.lib.model.vo.StatementVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;

public class AnswerStatementQuestionViewFragment extends GenericFragment {
    public static final String CURRENT_SESSION_OPT = "currentSession";

    public SessionVO currentSession;
    public StatementResponseVO currentStatement;

    public TextView txtPregunta;
    public TextView selText;

    public View textAreaScroller;
    public View bgPreguntaTxt;

    public View contentView;

    /**
     * Falls back to DEFAULT_YES_PYES_UNK_PNO_NO when there is no session, no next statement, or
     * that statement has no question type. The null check is on getQuestionType(), but the value
     * returned is getQuestionTypeEnum().
     */
    public QuestionType getQuestionType() {
        if (currentSession != null && currentSession.getNextStatement() != null && currentSession.getNextStatement().getQuestionType() != null)
            return currentSession.getNextStatement().getQuestionTypeEnum();
        else
            return QuestionType.DEFAULT_YES_PYES_UNK_PNO_NO;
    }

    public void hideSelected() {
        selText.setVisibility(View.GONE);
    }

    /**
     * Holds the ids of the last statement actually put on screen. sessionId is set only when the
     * session path is taken in processLastResponse, while statementId is set after the fade-out
     * finishes, and subscribers are notified then.
     */
    public LastShownStatement lastShownStatement = new LastShownStatement();

    //region Life Cycle
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View contentView = inflater.inflate(R.layout.fragment_statement_view, container, false);

        final Bundle bundle = getArguments();
        if (bundle != null) {
            // Arguments fill only fields that are still null, so a session or statement already
            // assigned to these public fields before the view exists is kept.
            if (currentSession == null) {
                final String jsonString = bundle.getString(CURRENT_SESSION_OPT);
                if (jsonString != null)
                    currentSession = Utils.fromJson(jsonString, SessionVO.class);
            }

            if (currentStatement == null) {
                // Uses the same key constant that GenericAnswerStatementInputManagerFragment reads
                // its own statement response from.
                final String jsonString = bundle.getString(GenericAnswerStatementInputManagerFragment.STATEMENT_RESPONSE_OPT);
                if (jsonString != null)
                    currentStatement = Utils.fromJson(jsonString, StatementResponseVO.class);
            }
        }

        bgPreguntaTxt = contentView.findViewById(R.id.cuestionario_layout_pregunta);
        textAreaScroller = contentView.findViewById(R.id.textAreaScroller);
        txtPregunta = (TextView) contentView.findViewById(R.id.etxtPregunta);
        txtPregunta.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Light.ttf"));
        selText = (TextView) contentView.findViewById(R.id.selText);

        // Kept so updateData can post work to the view; before onCreateView runs this is null and
        // updateData does nothing.
        this.contentView = contentView;

        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Undoes the INVISIBLE state that processMessage sets on a revert, so the question text
        // reappears when the fragment comes back.
        txtPregunta.setVisibility(View.VISIBLE);
        // Subscribes to every SessionVO message; processMessage then keeps only those whose
        // session id matches currentSession.
        RFMessage.addSubscriberForClass(SessionVO.class, this);
    }
    //endregion


    //region Process Messages
    public void processLastResponse() {
        StatementVO statement = null;
        // The session wins only when hasNextAnswer() is true; otherwise the standalone statement
        // is shown. If neither source yields a statement, the text is left unchanged.
        if (currentSession != null && currentSession.hasNextAnswer()) {
            statement = currentSession.getNextStatement();
            lastShownStatement.sessionId = currentSession.getSessionId();
        } else if (currentStatement != null)
            statement = currentStatement.getStatement();

        if (statement != null) {
            final StatementVO finalStatement = statement;
            // A 200 ms fade to transparent; the text is swapped only in onAnimationEnd, so the
            // change is hidden while alpha is 0. Android also calls onAnimationEnd after a cancel,
            // so a cancelled fade still swaps the text.
            txtPregunta.animate().alpha(0f).setDuration(200).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Skips the swap and notification entirely when the app context is gone,
                    // leaving the text at alpha 0.
                    if (MediktorApp.getInstance().getAppContext() != null) {
                        txtPregunta.setText(finalStatement.getDescription());
                        // The listener is cleared because a ViewPropertyAnimator keeps its
                        // listener across animate() calls. Without this, the end of the fade-in
                        // would run this callback again and start another fade cycle.
                        txtPregunta.animate().alpha(1f).setDuration(200).setListener(null);
                        lastShownStatement.statementId = finalStatement.getStatementId();
                        // Notified only after statementId is updated, so subscribers see the new
                        // statement's ids.
                        lastShownStatement.notifySubscribers();

                        txtPregunta.setVisibility(View.VISIBLE);

                        if (currentSession != null)
                            showSelected();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
    }

    @Override
    public void processMessage(final RFMessageNotifyParams notifyParams, final RFMessage message) {
        super.processMessage(notifyParams, message);
        if (message.hasError()) return;

        // A revert during phase 0, sub-phase 1 hides the text. It becomes visible again on the
        // next swap or in onResume.
        if (WebServiceType.WEBSERVICE_REVERTSTATEMENT.equals(notifyParams.getNotificationType()) && currentSession != null && currentSession.getPhase() == 0 && currentSession.getSubPhase() == 1) {
            txtPregunta.setVisibility(View.INVISIBLE);
        }

        if (message instanceof SessionVO) {
            final SessionVO session = (SessionVO) message;
            // A SessionVO with a different id, or one that arrives while currentSession is null,
            // is ignored. A match replaces the session, redraws, and returns before the
            // selected-answers check.
            if (currentSession != null && session.getSessionId().equals(currentSession.getSessionId())) {
                currentSession = session;
                processLastResponse();
                return;
            }
        }

        // The counter is recomputed from currentSession's own count, not from this message.
        if (message instanceof AnswerStatementInputManagerFragment.SelectedAnswersMessage) {
            AnswerStatementInputManagerFragment.SelectedAnswersMessage resp = (AnswerStatementInputManagerFragment.SelectedAnswersMessage) message;
            showSelected();
        }
    }

    /**
     * Chooses a label from whether the next statement's min and max answer counts are null. The
     * four conditions below are mutually exclusive, and a max of exactly 1 matches none of them,
     * so the label stays hidden. Example: min 2, no max, 3 selected uses the "tmk568" text with
     * %NUMBER_SELECTED% = 3 and %NUMBER_MIN% = 2.
     */
    public void showSelected() {
        if (currentSession != null) {
            if (currentSession.getNextStatement() != null) {
                if (getQuestionType().isMulti()) {

                    // Hidden first so that only a matching branch below makes it visible again.
                    selText.setVisibility(View.GONE);

                    if (currentSession.getNextStatement().getMultiAnswerMaxCount() == null && currentSession.getNextStatement().getMultiAnswerMinCount() == null) {
                        // With neither limit set, the label shows a plain count: nothing at 0, the
                        // "selected" text at 1, the "selectedmore" text above 1.
                        final int selected = currentSession.getCountSelected();

                        if (selText != null && selected > 0) {
                            selText.setVisibility(View.VISIBLE);
                            String selString = "";
                            if (selected > 1) {
                                selString = selected + " " + Utils.getText("selectedmore");
                            } else if (selected == 1) {
                                selString = selected + " " + Utils.getText("selected");
                            }
                            selText.setText(selString);
                        }
                    }

                    if (currentSession.getNextStatement().getMultiAnswerMaxCount() == null && currentSession.getNextStatement().getMultiAnswerMinCount() != null) {
                        final int selected = currentSession.getCountSelected();

                        if (selText != null) {
                            // With only a minimum set, the label is hidden when nothing is
                            // selected.
                            if (selected > 0) {
                                selText.setVisibility(View.VISIBLE);
                                String selString = "";
                                if (selected > 1) {
                                    selString = Utils.getText("tmk568").replace("%NUMBER_SELECTED%", String.valueOf(selected)).replace("%NUMBER_MIN%", currentSession.getNextStatement().getMultiAnswerMinCount().toString());
                                } else if (selected == 1) {
                                    selString = Utils.getText("tmk565").replace("%NUMBER_SELECTED%", String.valueOf(selected)).replace("%NUMBER_MIN%", currentSession.getNextStatement().getMultiAnswerMinCount().toString());
                                }
                                selText.setText(selString);
                            } else {
                                selText.setVisibility(View.GONE);
                            }
                        }
                    }
                    if (currentSession.getNextStatement().getMultiAnswerMaxCount() != null && currentSession.getNextStatement().getMultiAnswerMinCount() == null && currentSession.getNextStatement().getMultiAnswerMaxCount() != 1) {
                        final int selected = currentSession.getCountSelected();

                        if (selText != null) {
                            selText.setVisibility(View.VISIBLE);
                            String selString = "";
                            if (selected > 0) {
                                if (selected > 1) {
                                    selString = Utils.getText("tmk569").replace("%NUMBER_SELECTED%", String.valueOf(selected)).replace("%NUMBER_MAX%", currentSession.getNextStatement().getMultiAnswerMaxCount().toString());
                                } else if (selected == 1) {
                                    selString = Utils.getText("tmk566").replace("%NUMBER_SELECTED%", String.valueOf(selected)).replace("%NUMBER_MAX%", currentSession.getNextStatement().getMultiAnswerMaxCount().toString());
                                }
                            } else {
                                // When a maximum is set, the label stays visible at zero
                                // selections and uses the plural text with %NUMBER_SELECTED% = 0.
                                selString = Utils.getText("tmk569").replace("%NUMBER_SELECTED%", String.valueOf(selected)).replace("%NUMBER_MAX%", currentSession.getNextStatement().getMultiAnswerMaxCount().toString());
                            }
                            selText.setText(selString);
                        }
                    }

                    if (currentSession.getNextStatement().getMultiAnswerMaxCount() != null && currentSession.getNextStatement().getMultiAnswerMinCount() != null && currentSession.getNextStatement().getMultiAnswerMaxCount() != 1) {
                        final int selected = currentSession.getCountSelected();

                        if (selText != null) {
                            selText.setVisibility(View.VISIBLE);
                            String selString = "";
                            if (selected > 0) {
                                if (selected > 1) {
                                    selString = Utils.getText("tmk570").replace("%NUMBER_SELECTED%", String.valueOf(selected)).replace("%NUMBER_MAX%",
                                            currentSession.getNextStatement().getMultiAnswerMaxCount().toString()).replace("%NUMBER_MIN%", currentSession.getNextStatement().getMultiAnswerMinCount().toString());
                                } else if (selected == 1) {
                                    selString = Utils.getText("tmk567").replace("%NUMBER_SELECTED%", String.valueOf(selected)).replace("%NUMBER_MAX%",
                                            currentSession.getNextStatement().getMultiAnswerMaxCount().toString()).replace("%NUMBER_MIN%", currentSession.getNextStatement().getMultiAnswerMinCount().toString());
                                }
                            } else {
                                selString = Utils.getText("tmk570").replace("%NUMBER_SELECTED%", String.valueOf(selected)).replace("%NUMBER_MAX%",
                                        currentSession.getNextStatement().getMultiAnswerMaxCount().toString()).replace("%NUMBER_MIN%", currentSession.getNextStatement().getMultiAnswerMinCount().toString());
                            }
                            selText.setText(selString);
                        }
                    }
                } else {
                    selText.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void updateData() {
        super.updateData();
        if (contentView != null) {
            // Posted to the content view so processLastResponse, which touches views and starts
            // animations, runs on the UI thread after pending layout.
            contentView.post(new Runnable() {
                @Override
                public void run() {
                    processLastResponse();
                }
            });
        }
    }
    //endregion


    public class LastShownStatement extends RFMessage {
        public String statementId;
        public String sessionId;

        /**
         * True only when both recorded ids are set and they equal the given session's id and the
         * id of its next statement.
         */
        public boolean isLastSessionStatement(final SessionVO session) {
            final StatementVO statement = session.getNextStatement();
            return statementId != null && sessionId != null && session != null && statement != null && statement.getStatementId() != null && sessionId != null && statementId.equals(statement.getStatementId()) && sessionId.equals(session.getSessionId());
        }
    }

}
