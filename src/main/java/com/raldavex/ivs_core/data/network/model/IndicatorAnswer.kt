/*
 * Wraps the mutable list of indicator answers that postIndicatorAnswer forwards.
 */
package com.raldavex.ivs_core.data.network.model

import java.util.ArrayList

class IndicatorAnswer(var indicators: ArrayList<ApiIndicatorAnswerResponse>)
