/*
 * Immutable code and value pair with value-based equality, hashing and printing.
 */
package com.raldavex.ivs_core.data.network.model

class ApiUpdateOption(val code: String,
                      val value: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiUpdateOption) return false

        if (code != other.code) return false
        if (value != other.value) return false

        return true
    }

    /**
     * Computes 31 × hash(code) + hash(value), so the order of the fields affects the hash.
     */
    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "ApiUpdateOption(code=$code, value=$value)"
    }

}
