/*
 * Lists binding property ids; the single entry _all, 0, is the id data binding uses for every
 * property.
 */
package com.priberio.aiavatar;

/** The data-binding compiler's BR class: the app's layouts declare no variables. */
public class BR {
  public static final int _all = 0;
}
