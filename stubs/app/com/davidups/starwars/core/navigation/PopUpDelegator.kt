// Stand-in for com.davidups.starwars.core.navigation.PopUpDelegator (no registry serves it): the
// interface a screen implements to show a message pop-up.
package com.davidups.starwars.core.navigation

interface PopUpDelegator {
    fun showPopUp(message: String, callback: () -> Unit = {})
}
