package app.base.common.text.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A tappable part of a text. It keeps the colours the text gives it and is not underlined;
 * subclasses put the tap's action in onClick.
 */
public abstract class LinkClickListener extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
