/*
 * Base activity that applies the stored language before any resource lookup, and lets callers swap
 * the graph of the nav_host_fragment container.
 */
package com.priberio.aiavatar.base

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.NavigationRes
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.priberio.aiavatar.R
import com.priberio.aiavatar.data.DataSave
import java.util.Locale

abstract class BaseActivity : AppCompatActivity() {

    // The saved language applies to every screen of the activity, so a recreate picks a new one up
    override fun attachBaseContext(newBase: Context) {
        // Locale.setDefault covers code that formats with the default locale; the copied
        // Configuration covers resources, because the activity reads them through the context
        // built from it.
        val locale = Locale(DataSave.language)
        Locale.setDefault(locale)
        val config = Configuration(newBase.resources.configuration)
        config.setLocale(locale)
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    fun setNavGraphId(@NavigationRes graphId: Int) {
        // The cast throws if the container holds no NavHostFragment or is not yet in the layout,
        // so call this only after the content view is set.
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.setGraph(graphId)
    }
}
