/*
 * A vertical list of three centred texts, each wired through the button helper to one listener
 * method. Nothing here dismisses the dialog after a choice, so closing it is left to the
 * listener's code.
 */
package com.pribenex.thermometer.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribenex.thermometer.R;

/**
 * Asks whether to leave the app, log out of the account, or stay.
 */
public class LogOutDailog extends Dialog {

    public interface OnClickListener {
        void exitApp();

        void exitAccount();

        void cancel();
    }

    private LogOutDailog(Context context, OnClickListener listener) {
        super(context, R.style.dialog_theme);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(context.getResources().getColor(R.color.white));
        layout.addView(button(context, "Exit the app", R.color.text_black, listener::exitApp));
        layout.addView(button(context, "Log out", R.color.text_red, listener::exitAccount));
        layout.addView(button(context, "Cancel", R.color.text_blue, listener::cancel));
        setContentView(layout);
    }

    /**
     * Builds one tappable text in the given colour resource. Each action passed in is a method
     * reference on the listener, so a null listener given to getInstance fails when the dialog is
     * built, not on the first tap.
     */
    private static TextView button(Context context, String text, int color, Runnable action) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(context.getResources().getColor(color));
        button.setTextSize(16);
        button.setGravity(Gravity.CENTER);
        button.setPadding(48, 36, 48, 36);
        button.setOnClickListener(v -> action.run());
        return button;
    }

    public static LogOutDailog getInstance(Context context, OnClickListener listener) {
        return new LogOutDailog(context, listener);
    }
}
