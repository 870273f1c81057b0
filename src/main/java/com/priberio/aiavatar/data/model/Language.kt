/*
 * Holds a language's name and code; as a data class it compares both values.
 */
package com.priberio.aiavatar.data.model

data class Language(val name: String, val code: String)
