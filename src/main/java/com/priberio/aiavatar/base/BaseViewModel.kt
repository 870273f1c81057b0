/*
 * Gives the app's view models one abstract supertype with no behaviour of its own.
 */
package com.priberio.aiavatar.base

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel()
