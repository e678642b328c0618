/*
 * Clickable text span that forwards a tap to the link callback's policy handler; the listener must
 * be non-null or the tap throws.
 */
package app.ui;

import android.text.style.ClickableSpan;
import android.view.View;

import com.example.pklibrary.utils.DialogUtil;

import org.jetbrains.annotations.NotNull;

public final class PolicyLinkSpan extends ClickableSpan {
    public final DialogUtil.LinkCallback listener;

    @Override
    public final void onClick(@NotNull View widget) {
        listener.onPolicyClick();

    }

    public PolicyLinkSpan(DialogUtil.LinkCallback listener) {
        this.listener = listener;
    }
}
