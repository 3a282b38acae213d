/*
 * Bottom-anchored dialog offering binary, octal, decimal and hexadecimal. Each option row reports
 * its Chinese label through the public listener field, if set, and then dismisses. The cancel row
 * only dismisses. Back presses and taps outside do not close the dialog.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorvonix.ui.R;

/**
 * 进制选择弹框
 */
public final class NumberBaseDialog extends Dialog {
    /**
     * Assign before a row is tapped. While null, a choice is not reported but the dialog still
     * closes.
     */
    public BaseSelectListener listener;

    public NumberBaseDialog(Context context) {
        super(context, R.style.UpdateDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_base_convert);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Bottom gravity, full width and wrap-content height place the dialog as a sheet along the
        // bottom edge.
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        ((TextView) findViewById(R.id.tv_base_2)).setOnClickListener(
                view -> {
                    if (listener != null) {
                        listener.onBaseSelected("二进制");
                    }
                    dismiss();
                }
        );

        ((TextView) findViewById(R.id.tv_base_8)).setOnClickListener(new OctalClickListener(this));

        ((TextView) findViewById(R.id.tv_base_10)).setOnClickListener(new DecimalClickListener(this));

        ((TextView) findViewById(R.id.tv_base_16)).setOnClickListener(
                view -> {
                    if (listener != null) {
                        listener.onBaseSelected("十六进制");
                    }
                    dismiss();
                }
        );

        ((TextView) findViewById(R.id.tv_cancel)).setOnClickListener(
                view -> {
                    dismiss();
                }
        );
    }

    public interface BaseSelectListener {
        void onBaseSelected(String base);
    }

}
