/*
 * Shows a short text, taken from a string resource, in a focusable PopupWindow that is three
 * quarters of the screen wide and as tall as its content. One overload places it at the bottom of
 * the window with offsets taken from the view, and the other drops it below the view.
 */
package com.priberio.aiavatar.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.priberio.aiavatar.databinding.LayoutExplainDialogBinding
import com.priberio.mytools.tools.DimensUtil

object DialogExplain {

    fun showPopupWindow(context: Context, view: View, title: Int, position: Boolean) {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val bindingPopup = LayoutExplainDialogBinding.inflate(layoutInflater)
        val popupView = bindingPopup.root
        // The division comes first, so a 1080 px screen gives 1080 / 4 * 3 = 810 px.
        val width = DimensUtil.screenWidth(context) / 4 * 3

        val popupWindow =
            PopupWindow(popupView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true)

        bindingPopup.txtContent.text = context.getString(title)

        // With true, the popup is shifted 10 px in x and by the view's y (relative to its parent).
        // With false, it is shifted by the view's x and 15 px in y.
        if (position){
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 10, view.y.toInt())
        }else{
            popupWindow.showAtLocation(view, Gravity.BOTTOM, view.x.toInt(), 15)
        }
    }

    fun showPopupWindow(context: Context, view: View, title: Int) {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val bindingPopup = LayoutExplainDialogBinding.inflate(layoutInflater)
        val popupView = bindingPopup.root
        val width = DimensUtil.screenWidth(context) / 4 * 3

        val popupWindow =
            PopupWindow(popupView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true)

        bindingPopup.txtContent.text = context.getString(title)

        // Anchors the popup just below the given view instead of at a fixed gravity.
        popupWindow.showAsDropDown(view)
    }
}
