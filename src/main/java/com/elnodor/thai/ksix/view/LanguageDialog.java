/*
 * Thin wrapper over a QMUI menu dialog: addItems gives the builder one title per LanguageModel and
 * returns this for chaining, and show displays the dialog.
 */
package com.elnodor.thai.ksix.view;

import android.app.Activity;
import android.content.DialogInterface;

import com.elnodor.thai.ksix.entity.LanguageModel;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.List;

/**
 * A menu of language names; the listener gets the index of the one picked.
 */
public class LanguageDialog {
    private final QMUIDialog.MenuDialogBuilder builder;

    public LanguageDialog(Activity activity) {
        builder = new QMUIDialog.MenuDialogBuilder(activity);
    }

    public LanguageDialog addItems(List<LanguageModel> languages, DialogInterface.OnClickListener listener) {
        // Titles keep the list's order, so the clicked index maps back through
        // languages.get(index).
        CharSequence[] titles = new CharSequence[languages.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = languages.get(i).getTitle();
        }
        builder.addItems(titles, listener);
        return this;
    }

    public void show() {
        builder.show();
    }
}
