/*
 * Request body that carries a single device code, compared and hashed by that code alone.
 */
package com.raldavex.ivs_core.data.network.model

class ApiSyncRequest(val device_code: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiSyncRequest) return false

        if (device_code != other.device_code) return false

        return true
    }

    /**
     * Consistent with equals, because both use only device_code.
     */
    override fun hashCode(): Int {
        return device_code.hashCode()
    }

    override fun toString(): String {
        return "ApiSyncRequest(device_code=$device_code)"
    }

}
