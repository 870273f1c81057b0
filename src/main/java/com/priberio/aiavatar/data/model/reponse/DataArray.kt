/*
 * Response envelope pairing a status string with a replaceable list of items.
 */
package com.priberio.aiavatar.data.model.reponse

data class DataArray<T>(val status: String,var data:List<T>)
