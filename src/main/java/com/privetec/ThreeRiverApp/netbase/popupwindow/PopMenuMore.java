package com.privetec.ThreeRiverApp.netbase.popupwindow;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * The "more" popup menu. AddBankCradActivity only creates it and never shows it, so it has no
 * content of its own.
 */
public class PopMenuMore extends PopupWindow {

    public PopMenuMore(Context context) {
        super(context);
    }
}
