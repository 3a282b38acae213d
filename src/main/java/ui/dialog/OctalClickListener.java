/*
 * Handles the octal row of the base dialog. It reports "八进制" to the dialog's listener when one is
 * set, then dismisses the dialog either way.
 */
package ui.dialog;

import android.view.View;

/**
 * 进制选择弹框中“八进制”选项的点击
 */
public final class OctalClickListener implements View.OnClickListener {
    public final NumberBaseDialog dialog;

    public OctalClickListener(NumberBaseDialog numberBaseDialog) {
        this.dialog = numberBaseDialog;
    }

    @Override
    public final void onClick(View view) {
        NumberBaseDialog numberBaseDialog = dialog;
        NumberBaseDialog.BaseSelectListener listener = numberBaseDialog.listener;
        if (listener != null) {
            listener.onBaseSelected("八进制");
        }
        numberBaseDialog.dismiss();
    }
}
