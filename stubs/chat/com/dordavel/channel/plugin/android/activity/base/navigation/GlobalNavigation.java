// Stand-in for the bundled chat SDK's top navigation bar: a title and its buttons.
package com.dordavel.channel.plugin.android.activity.base.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dordavel.channel.plugin.android.R;
import io.channel.plugin.android.extension.Extensions;

public class GlobalNavigation extends LinearLayout {
    public enum Button { EXIT }

    private final TextView title;
    private String titleKey;
    private OnGlobalNavigationButtonClickListener buttonClickListener;

    public GlobalNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(32, 24, 32, 24);
        title = new TextView(context);
        title.setTextSize(18);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public String getTitleKey() { return titleKey; }

    public void setTitleKey(String titleKey) {
        this.titleKey = titleKey;
        title.setText(Extensions.translate(titleKey, getContext()));
    }

    public OnGlobalNavigationButtonClickListener getButtonClickListener() { return buttonClickListener; }

    public void setButtonClickListener(OnGlobalNavigationButtonClickListener listener) { buttonClickListener = listener; }

    public void addButton(Button button) {
        TextView view = new TextView(getContext());
        view.setText(R.string.ch_label_close);
        view.setPadding(24, 8, 0, 8);
        view.setOnClickListener(v -> {
            if (buttonClickListener != null) buttonClickListener.onGlobalNavigationButtonClick(button);
        });
        addView(view);
    }
}
