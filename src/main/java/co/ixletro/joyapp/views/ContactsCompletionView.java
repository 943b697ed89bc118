/*
 * Token-entry text view whose tokens are SingleItem objects; each token is drawn by inflating a
 * label layout showing the item's name, or its email when the name is empty. Typed text becomes a
 * token only if it passes email validation, and a null item yields no span. The token click style
 * is mirrored in a field so the custom span's click handler can read it, and filtering starts
 * before any character is typed.
 */
package co.ixletro.joyapp.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.fragments.viewmodels.autocomplete.SingleItem;
import co.ixletro.utils.FontHelper;
import co.ixletro.utils.ValidationUtils;

import com.tokenautocomplete.TokenCompleteTextView;

public class ContactsCompletionView extends TokenCompleteTextView<SingleItem> {

    private TokenClickStyle mCurrentTokenStyle;

    public ContactsCompletionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            FontHelper.setFontFaceAndStyle(this, context, attrs);
        }
    }

    public ContactsCompletionView(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        if (!isInEditMode()) {
            FontHelper.setFontFaceAndStyle(this, context, attrs);
        }
    }

    @Override
    protected View getViewForObject(SingleItem person) {

        LayoutInflater l = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated against the parent for layout params but not attached, since the view is
        // returned to be wrapped in a token span.
        TextView view = (TextView) l.inflate(R.layout.user_search_label, (ViewGroup) getParent(), false);
        view.setText(String.format("%1$s", TextUtils.isEmpty(person.getName()) ? person.getEmail() : person.getName()));
        return view;
    }

    @Override
    protected SingleItem defaultObject(String completionText) {
        // When the text passes ValidationUtils.validateEmail, the new item gets that same text as
        // both name and email, so its label shows it; any other text yields null.
        if (ValidationUtils.validateEmail(completionText)) {
            SingleItem item = new SingleItem();
            item.getSubscriber().setName(completionText);
            item.getSubscriber().setEmail(completionText);
            return item;
        }
        else
        {
            return null;
        }

    }

    public String getCompletionText () {
        return currentCompletionText();
    }

    public void deleteText()
    {
        Editable text = getText();
        String completion = currentCompletionText();

        text.replace(text.length() - completion.length(), text.length(), "");
    }

    @Override
    public void setTokenClickStyle(TokenClickStyle tokenClickStyle) {
        super.setTokenClickStyle(tokenClickStyle);
        // Stored after the superclass call so JoyTokenImageSpan.onClick can branch on the current
        // style.
        mCurrentTokenStyle = tokenClickStyle;
    }

    @Override
    protected TokenCompleteTextView<SingleItem>.TokenImageSpan buildSpanForObject(SingleItem obj) {
        // No span for null, which defaultObject returns for text that fails email validation.
        if (obj == null) {
            return null;
        }

        View entryView = getViewForObject(obj);
        JoyTokenImageSpan tokenImageSpan = new JoyTokenImageSpan(entryView, obj, (int)maxTextWidth());
        return tokenImageSpan;
    }

    @Override
    public boolean enoughToFilter() {
        return true;
    }

    protected class JoyTokenImageSpan extends TokenCompleteTextView<SingleItem>.TokenImageSpan
    {
        public JoyTokenImageSpan(View view, SingleItem tag, int maxWidth) {
            super(view, tag, maxWidth);
        }

        @Override
        public void onClick() {
            Editable text = getText();
            if (text == null) return;

            // For a span ending at 12 the target is 13; any other selection start moves the cursor
            // to 12 before the superclass handles the click.
            if (mCurrentTokenStyle == TokenClickStyle.SelectDeselect) {
                int tokenTextSelectionTarget = text.getSpanEnd(this) + 1;
                if (getSelectionStart() != tokenTextSelectionTarget) {
                    setSelection(text.getSpanEnd(this));
                }
            }

            super.onClick();
        }
    }
}
