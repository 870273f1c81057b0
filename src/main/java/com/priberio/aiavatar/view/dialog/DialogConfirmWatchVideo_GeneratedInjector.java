package com.priberio.aiavatar.view.dialog;

/**
 * The Hilt component implements this to set the dialog's injected fields.
 */
public interface DialogConfirmWatchVideo_GeneratedInjector {
  void injectDialogConfirmWatchVideo(DialogConfirmWatchVideo dialogConfirmWatchVideo);
}
