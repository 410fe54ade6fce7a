package com.example.challenges.feature.challenge.models

class SignUpChallengeBody(
        id: String,
        creation_date: String) {
    /**
     * Empty companion object lets companion extension functions be declared for this type.
     */
    companion object
}
