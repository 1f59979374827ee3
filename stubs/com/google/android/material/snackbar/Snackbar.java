// Stand-in for Material's Snackbar: hands on to framework views, a bar with the text (and an action
// button) added at the bottom of the window's content and removed after its time.
package com.google.android.material.snackbar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds a plain gray bar at the bottom of the window's content; unlike Material's Snackbar, it
 * has no slide animation or swipe dismissal, and make takes only a string resource.
 */
public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;
    private final ViewGroup content;
    private final LinearLayout bar;
    private final int duration;

    private Snackbar(View view, int text, int duration) {
        content = view.getRootView().findViewById(android.R.id.content);
        bar = new LinearLayout(view.getContext());
        bar.setBackgroundColor(Color.DKGRAY);
        TextView textView = new TextView(view.getContext());
        textView.setTextColor(Color.WHITE);
        textView.setText(text);
        bar.addView(textView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        this.duration = duration;
    }

    public static Snackbar make(View view, int text, int duration) {
        return new Snackbar(view, text, duration);
    }

    public Snackbar setAction(int text, View.OnClickListener listener) {
        Button button = new Button(bar.getContext());
        button.setText(text);
        button.setOnClickListener(v -> {
            content.removeView(bar);
            listener.onClick(v);
        });
        bar.addView(button);
        return this;
    }

    public void show() {
        content.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (duration != LENGTH_INDEFINITE) {
            content.postDelayed(() -> content.removeView(bar), duration == LENGTH_LONG ? 2750 : 1500);
        }
    }
}
