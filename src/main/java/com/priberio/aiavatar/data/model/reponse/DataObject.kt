/*
 * Response envelope pairing a status string with a single read-only payload.
 */
package com.priberio.aiavatar.data.model.reponse

data class DataObject<T>(val status : String,val data :T)
