/*
 * Holds a list of Value entries and an optional id; name is constructor-only.
 */
package com.raldavex.ivs_core.domain.model

class Record(name: String, val values: List<Value>, val id: String?)
