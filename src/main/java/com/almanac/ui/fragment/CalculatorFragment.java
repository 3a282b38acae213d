/*
 * A four-function calculator over BigDecimal that can also show the current number in Chinese
 * capitals or in another base. Button labels arrive in onKey, which keeps the typed digits in
 * input, the running value in accumulator and the waiting operator in pendingOp. An operator key
 * folds input into accumulator through apply, and current() picks whichever of the two is on
 * screen for the 大写 and 进制 keys.
 */
package com.almanac.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talleto.weather.satellite.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

import ui.common.ChineseNumberConverter;
import ui.dialog.NumberBaseDialog;

/**
 * 计算器：四则运算，进制转换与中文大写
 */
public final class CalculatorFragment extends Fragment {
    public TextView display;
    public TextView result;
    /** The number being typed; empty right after an operator. */
    public String input = "";
    /**
     * Running result; when no operator is pending it is replaced by the typed number, not combined
     * with it.
     */
    public BigDecimal accumulator = BigDecimal.ZERO;
    /**
     * One of + − × ÷ while a second operand is awaited, and null after = or C.
     */
    public String pendingOp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_calculator, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        display = view.findViewById(R.id.tv_display);
        result = view.findViewById(R.id.tv_result);
        GridLayout keys = view.findViewById(R.id.grid_keys);
        // Each key is known by its label.
        for (int i = 0; i < keys.getChildCount(); i++) {
            // Every child of the grid is cast to Button, so the grid must hold only buttons.
            Button key = (Button) keys.getChildAt(i);
            // The label is read when the key is clicked and handed to onKey as the key's identity.
            key.setOnClickListener(v -> onKey(key.getText().toString()));
        }
    }

    public void onKey(String key) {
        switch (key) {
            case "C":
                input = "";
                accumulator = BigDecimal.ZERO;
                pendingOp = null;
                result.setText("");
                display.setText("0");
                break;
            case "进制":
                showBaseDialog();
                break;
            case "大写":
                try {
                    // Converts the on-screen number, whether typed or the last result; a
                    // NumberFormatException from the conversion shows 无法转换 instead.
                    result.setText(ChineseNumberConverter.convertToChinese(current().toPlainString()));
                } catch (NumberFormatException e) {
                    result.setText("无法转换");
                }
                break;
            case "+":
            case "−":
            case "×":
            case "÷":
            case "=":
                try {
                    // With nothing typed, an operator key only replaces pendingOp, so + followed
                    // by × keeps the value and waits on ×.
                    if (!input.isEmpty()) {
                        // Example: 7, +, 3, = sets accumulator to 7 at +, then to apply(7, 3) = 10
                        // at =.
                        accumulator = pendingOp == null ? new BigDecimal(input) : apply(accumulator, new BigDecimal(input));
                    }
                    pendingOp = key.equals("=") ? null : key;
                    input = "";
                    // After 7 and + the display reads "7 +"; after = only the value shows.
                    display.setText(format(accumulator) + (pendingOp == null ? "" : " " + pendingOp));
                } catch (ArithmeticException e) {
                    onKey("C");
                    display.setText("错误");
                }
                break;
            case ".":
                if (input.contains(".")) {
                    break;
                }
                // A point typed first becomes "0." so the input still reads as a number.
                input = input.isEmpty() ? "0." : input + ".";
                display.setText(input);
                break;
            default:
                // Digits replace a lone 0, so 0 then 5 gives "5", not "05".
                input = input.equals("0") ? key : input + key;
                display.setText(input);
        }
    }

    /** The number on screen: the one being typed, else the last result. */
    public BigDecimal current() {
        return input.isEmpty() ? accumulator : new BigDecimal(input);
    }

    public BigDecimal apply(BigDecimal left, BigDecimal right) {
        // Called only while pendingOp is set; ÷ is handled by the default branch.
        switch (pendingOp) {
            case "+":
                return left.add(right);
            case "−":
                return left.subtract(right);
            case "×":
                return left.multiply(right);
            default:
                // Ten decimal places, rounded half up: 1 ÷ 3 gives 0.3333333333 and 2 ÷ 3 gives
                // 0.6666666667.
                return left.divide(right, 10, RoundingMode.HALF_UP);
        }
    }

    public static String format(BigDecimal value) {
        // Dropping trailing zeros turns 10.00 into 10, and toPlainString keeps a stripped value
        // like 1E+1 shown as 10.
        return value.stripTrailingZeros().toPlainString();
    }

    /** Shows the whole part of the current number in the chosen base. */
    public void showBaseDialog() {
        // longValue drops the fraction, so 12.7 is converted as 12.
        long value = current().longValue();
        NumberBaseDialog dialog = new NumberBaseDialog(requireContext());
        dialog.listener = base -> {
            // Any choice other than 二进制, 八进制 or 十进制 is taken as base 16.
            int radix = base.equals("二进制") ? 2 : base.equals("八进制") ? 8 : base.equals("十进制") ? 10 : 16;
            // Example: 255 at base 16 gives "ff", shown as FF after upper-casing.
            result.setText(base + "：" + Long.toString(value, radix).toUpperCase());
        };
        dialog.show();
    }
}
