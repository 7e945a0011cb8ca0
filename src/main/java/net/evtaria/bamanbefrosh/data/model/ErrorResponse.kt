/*
 * Carries an error message and an errors value of any type; both default to null, and the class is
 * Serializable.
 */
package net.evtaria.bamanbefrosh.data.model

import java.io.Serializable

data class ErrorResponse(
    var message: String? = null,
    val errors: Any? = null
) : Serializable
