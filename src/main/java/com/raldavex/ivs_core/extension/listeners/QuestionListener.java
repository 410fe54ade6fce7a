/*
 * Callback that receives a selected Question together with its position.
 */
package com.raldavex.ivs_core.extension.listeners;

import com.raldavex.ivs_core.domain.model.Question;

public interface QuestionListener {

    void onQuestionSelected(Question question, int position);
}
