/*
 * Takes an ArrayList<Any> at construction; with no val on it, the class exposes no property.
 */
package com.raldavex.ivs_core.domain.model

import java.util.ArrayList

class QuestionaryResult(arrayList: ArrayList<Any>)
