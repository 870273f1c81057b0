/*
 * Lists the two scroll axes that DiscreteScrollView.setOrientation maps onto LinearLayoutManager.
 */
package com.priberio.mytools.inifinite

enum class DSVOrientation {
    HORIZONTAL,
    VERTICAL,
}
