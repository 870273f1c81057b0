package com.priberio.aiavatar.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

/** The screens' own view models come from Hilt, through the entry-point activity that hosts them. */
internal fun Fragment.hiltViewModelFactory(default: ViewModelProvider.Factory): ViewModelProvider.Factory =
    HiltViewModelFactory.createInternal(requireActivity(), default)
