/*
 * Request body that pairs a challenge id with its creation date string.
 */
package com.example.challenges.feature.challenge.models

class SignUpChallengeBody(
        val id: String,
        val creation_date: String) {
    companion object
}
