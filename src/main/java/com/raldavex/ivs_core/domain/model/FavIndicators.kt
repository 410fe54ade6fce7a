/*
 * Favorite and suggested lists; count is a separate field, not computed from either list.
 */
package com.raldavex.ivs_core.domain.model

data class FavIndicators(
    val favorites: List<FavIndicator>,
    val suggested: List<FavIndicator>,
    val count: Int
)
