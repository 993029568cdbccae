/*
 * Wraps an app value that Jackson writes as its bare string.
 */
package de.braretix.search.shared.model

import com.fasterxml.jackson.annotation.JsonValue

data class JustApp(@get:JsonValue val value: String)
