/*
 * Decides which questions of a form are kept, preserving the input order. A question whose
 * dependency flag is not "1" is always kept. A dependent question is kept when at least one of its
 * conditions holds, and each condition compares the first answer of its parent question against
 * the condition's value.
 */
package com.raldavex.ivs.utils

import com.raldavex.ivs_core.domain.Constant
import com.raldavex.ivs_core.domain.model.Question

class QuestionsCondition {

    companion object{
        fun filterQuestions(questionList:List<Question>):List<Question>{
            val questionsBrand = mutableListOf<Question>()

            for (question in questionList){

                var isDepends = false

                if(question.hasDependency == "1"){
                    // Conditions are combined with OR, since any match sets isDepends; null
                    // conditions leave it false, so the question is dropped.
                    question.conditions?.map { condition ->
                        val questionsDep = mutableListOf<Question>()
                        for (questionDep in questionList){
                            if(questionDep.id == condition.fatherId){
                                questionsDep.add(questionDep)
                            }
                        }

                        var strAnswer = ""
                        // Only the first question whose id matches fatherId is read, and only its
                        // first answer; with no match or no answers, the index throws. A null or
                        // empty answer makes the condition fail.
                        if(!questionsDep[0].answers[0].value.isNullOrEmpty()){
                            strAnswer = questionsDep[0].answers[0].value!!
                            // A typeCondition matching none of the six operators leaves the
                            // condition false.
                            when(condition.typeCondition){
                                Constant.QuestionAdapter.Condition.notEqualOperator -> {
                                    if(strAnswer != condition.valueDepends) {
                                        isDepends = true
                                    }
                                }
                                Constant.QuestionAdapter.Condition.equalOperator -> {
                                    if(strAnswer == condition.valueDepends) {
                                        isDepends = true
                                    }
                                }
                                Constant.QuestionAdapter.Condition.greaterOperator -> {
                                    // The numeric operators parse both strings as Int and throw
                                    // NumberFormatException on non-integer text. With answer "5"
                                    // and value "3", greater holds and the question is kept.
                                    if(strAnswer.toInt() > condition.valueDepends.toInt()) {
                                        isDepends = true
                                    }
                                }
                                Constant.QuestionAdapter.Condition.greaterOrEqualOperator -> {
                                    if(strAnswer.toInt() >= condition.valueDepends.toInt()) {
                                        isDepends = true
                                    }
                                }
                                Constant.QuestionAdapter.Condition.lessOperator -> {
                                    if(strAnswer.toInt() < condition.valueDepends.toInt()) {
                                        isDepends = true
                                    }
                                }
                                Constant.QuestionAdapter.Condition.lessOrEqualOperator -> {
                                    if(strAnswer.toInt() <= condition.valueDepends.toInt()) {
                                        isDepends = true
                                    }
                                }
                            }
                        }
                    }
                    if(isDepends){
                        questionsBrand.add(question)
                    }
                }else{
                    questionsBrand.add(question)
                }
            }

            // Returns a read-only copy; the input questions themselves are not modified.
            return questionsBrand.toList()
        }
    }

}
