/*
 * Keeps only code and connected as properties; the remaining strings are constructor arguments
 * only.
 */
package com.raldavex.ivs_core.domain.model

class SyncItem(val code: String, name: String, title: String, description: String,  val connected: Boolean, url_connection: String)
