/*
 * Wraps a response whose artifacts list holds items of type T.
 */
package com.priberio.aiavatar.data.model

import com.priberio.aiavatar.base.BaseResponseModel

data class ApiResponse<T>(
    var artifacts: List<T>) : BaseResponseModel()
