/*
 * Styles an EditText with an outline-only background and colours from the shared ColorManager.
 * styleEditText asks createStrokeDrawable for a transparent rectangle stroked in the
 * disabled-button colour, installs it through ViewUtils, then sets the text and hint colours; a
 * null EditText is ignored.
 */
package net.pelvevik.androidcolocator.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.EditText;

import com.allevan.android.goevent.gcframework.util.ViewUtils;
import com.allevan.android.goevent.goframework.manager.ColorManager;
import com.allevan.austincitylimits.R;

public class EditTextStyler {

    private static Drawable createStrokeDrawable(Context context, int color)
    {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.TRANSPARENT);
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);

        // getDimensionPixelSize turns the dimension resource into whole pixels for the current
        // screen density, so the outline width follows the screen while the transparent fill
        // leaves only the border visible.
        gradientDrawable.setStroke(context.getResources().getDimensionPixelSize(R.dimen.edit_text_size), color);
        return gradientDrawable;
    }

    public static final void styleEditText(EditText editText)
    {
        if(editText == null) {
            return;
        }

        ViewUtils.setBackground(editText,
                createStrokeDrawable(
                        editText.getContext(),
                        ColorManager.getInstance(editText.getContext()).getColor("button_background_disabled")));

        editText.setTextColor(ColorManager.getInstance(editText.getContext()).getColor("holo_theme"));
        editText.setHintTextColor(ColorManager.getInstance(editText.getContext()).getColor("text_hint"));
    }
}
