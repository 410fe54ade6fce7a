/*
 * Holds user data where only name, surname, secondSurname and birthDate become properties; every
 * other argument, including the Profile list, is constructor-only.
 */
package com.raldavex.ivs_core.domain.model

class UserData(id: Int, 	participant: Int, type: String?, val name: String, val surname: String, val secondSurname: String,
               dni: String, val birthDate: String, email: String, telephone: String?, phone: String?, gender: String,
               continueQuestionary: Boolean, alreadyFinalize: Boolean, profile: List<Profile>
)
