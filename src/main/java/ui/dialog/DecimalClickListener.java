/*
 * Handles the decimal row of the base dialog. It reports "十进制" to the dialog's listener when one
 * is set, then dismisses the dialog either way.
 */
package ui.dialog;

import android.view.View;

/**
 * 进制选择弹框中“十进制”选项的点击
 */
public final class DecimalClickListener implements View.OnClickListener {
    public final NumberBaseDialog dialog;

    public DecimalClickListener(NumberBaseDialog numberBaseDialog) {
        this.dialog = numberBaseDialog;
    }

    @Override
    public final void onClick(View view) {
        NumberBaseDialog numberBaseDialog = dialog;
        NumberBaseDialog.BaseSelectListener listener = numberBaseDialog.listener;
        if (listener != null) {
            listener.onBaseSelected("十进制");
        }
        numberBaseDialog.dismiss();
    }
}
