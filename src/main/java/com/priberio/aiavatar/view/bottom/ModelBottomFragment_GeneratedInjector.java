package com.priberio.aiavatar.view.bottom;

/**
 * The Hilt component implements this to fill this fragment's injected fields.
 */
public interface ModelBottomFragment_GeneratedInjector {
  void injectModelBottomFragment(ModelBottomFragment modelBottomFragment);
}
