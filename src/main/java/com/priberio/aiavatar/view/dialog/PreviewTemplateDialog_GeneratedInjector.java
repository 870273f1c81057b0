package com.priberio.aiavatar.view.dialog;

/**
 * The Hilt component implements this to fill this dialog's injected fields.
 */
public interface PreviewTemplateDialog_GeneratedInjector {
  void injectPreviewTemplateDialog(PreviewTemplateDialog previewTemplateDialog);
}
