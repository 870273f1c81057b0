/*
 * Declares an empty open type that response models can share as a supertype.
 */
package com.priberio.aiavatar.base

open class BaseResponseModel
