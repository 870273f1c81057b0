package com.priberio.aiavatar.view.bottom;

/**
 * The Hilt component implements this to set the fragment's injected fields.
 */
public interface AspectRatioBottomFragment_GeneratedInjector {
  void injectAspectRatioBottomFragment(AspectRatioBottomFragment aspectRatioBottomFragment);
}
