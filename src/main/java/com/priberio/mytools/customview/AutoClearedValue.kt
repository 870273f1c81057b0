/*
 * The delegate registers on the fragment's lifecycle. When the fragment is created, it starts
 * watching the fragment's view lifecycle owner. Each new view lifecycle gets its own observer,
 * which sets the value to null when that view is destroyed. As a result, the value must be set
 * again for every new view.
 */
package com.priberio.mytools.customview

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property that drops its value when the fragment's view is destroyed, so a view binding does
 * not outlive its views. Reading it outside the view's lifetime throws IllegalStateException.
 */
fun <T : Any> Fragment.autoCleared(): ReadWriteProperty<Fragment, T> = AutoClearedValue(this)

private class AutoClearedValue<T : Any>(fragment: Fragment) : ReadWriteProperty<Fragment, T> {
    private var value: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Observes with the fragment as owner, so the watching stops when the fragment is
                // destroyed. The null that arrives when a view goes away is skipped by the safe
                // calls.
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewOwner ->
                    viewOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            value = null
                        }
                    })
                }
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        value ?: throw IllegalStateException("${property.name} is read outside the fragment's view lifetime")

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }
}
