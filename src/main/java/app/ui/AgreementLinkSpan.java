/*
 * Clickable text span that forwards a tap on its text to the link callback's agreement handler;
 * the listener must be non-null or the tap throws.
 */
package app.ui;

import android.text.style.ClickableSpan;
import android.view.View;

import com.example.pklibrary.utils.DialogUtil;

import org.jetbrains.annotations.NotNull;

public final class AgreementLinkSpan extends ClickableSpan {
    public final DialogUtil.LinkCallback listener;

    @Override
    public final void onClick(@NotNull View widget) {
        listener.onAgreementClick();
    }

    public AgreementLinkSpan(DialogUtil.LinkCallback listener) {
        this.listener = listener;
    }
}
