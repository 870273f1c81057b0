package com.priberio.aiavatar

import com.priberio.mytools.mytools.AppAdmob
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(AppAdmob::class)
class AiAvatarApp : Hilt_AiAvatarApp()
