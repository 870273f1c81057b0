/*
 * IOException that carries an id, message and name.
 */
package com.priberio.aiavatar.data.model

import java.io.IOException

/**
 * message overrides the Throwable property, so callers read it directly.
 */
data class ErrorAiArtException(val id: String, override val message: String, val name: String) : IOException()
