/*
 * Wraps the list of SyncItem entries, each of which carries a connected flag.
 */
package com.raldavex.ivs_core.domain.model

class SyncInfo(val syncInfoArray: List<SyncItem>)
