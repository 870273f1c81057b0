/*
 * Mutable holder for an optional message, which is null until set.
 */
package com.priberio.aiavatar.data.model

data class FirebaseDeepLink(var message : String? = null)
