/*
 * Text helpers for views: coloring, date re-formatting and a check of whether text fits a
 * TextView. Every colored-text overload ends in the three-argument version, and the two-argument
 * one gets a default grey through the $default mask.
 */
package com.landaren.gcband.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.landaren.gcband.R;

public final class StringUtils {
    /**
     * The alpha fraction is scaled to 0..255, clamped, and shifted into the top byte. The low 24
     * bits of the shift are zero, so adding the RGB part acts as a bitwise or. For example, 0.5
     * gives 127, so 0xFF0000 becomes 0x7FFF0000.
     */
    public static final int withAlpha(int color, float alpha) {
        return (Math.min(255, Math.max(0, (int)(alpha * 255))) << 24) + (color & 0xffffff);
    }

    /**
     * Null parts count as empty. Only extra is coloured, from the end of text to the end of the
     * string.
     */
    public static final CharSequence buildColoredText(String text, String extra, int color) {
        if (text == null) {
            text = "";
        }

        SpannableStringBuilder spannable;
        if (extra == null) {
            extra = "";
        }

        String all;
        if ((all = text + extra).length() == 0) {
            return "";
        } else {
            spannable = new SpannableStringBuilder(all);
            spannable.setSpan(new ForegroundColorSpan(color), text.length(), all.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannable;
        }
    }

    public static final CharSequence buildColoredText(String text, String extra) {
        return buildColoredText$default(text, extra, 0, 4, null);
    }

    /**
     * The mask bit with value 4 marks color as not given and substitutes grey; any other mask
     * keeps the color that was passed.
     */
    public static CharSequence buildColoredText$default(String text, String extra, int color, int mask, Object marker) {
        if ((mask & 4) != 0) {
            color = Color.parseColor("#666666");
        }

        return buildColoredText(text, extra, color);
    }

    /**
     * Parses with the date-time pattern from AppConfig and prints with its date pattern. Any
     * exception during this yields an empty string.
     */
    public static final String formatDate(String str) {
        String formatted;
        try {
            formatted = org.joda.time.format.DateTimeFormat.forPattern(AppConfig.INSTANCE.getDateTimeFormat()).parseDateTime(str).toString(AppConfig.INSTANCE.getDateFormat());
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(formatted, "DateTimeFormat.forPatter…nstants.PATTERN_DATE_DAY)");
        } catch (Exception e) {
            formatted = "";
        }

        return formatted;
    }

    public static final boolean isEllipsized(String receiver, TextView textview) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(textview, "textview");
        Context context = textview.getContext();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "textview.context");
        float margin = context.getResources().getDimension(R.dimen.mar_hor) * 2;
        // The width comes from the screen size, not from the view's measured width. For example, 2
        // lines, a 1080-pixel screen, 20+20 padding and a 40-pixel margin allow 2000 pixels.
        float availableSpace = (float)textview.getMaxLines() * ((float) DisplayUtils.INSTANCE.getScreenSize().x - (float)textview.getPaddingLeft() - (float)textview.getPaddingRight() - margin);
        CharSequence str = TextUtils.ellipsize(receiver, textview.getPaint(), availableSpace, textview.getEllipsize()).toString();
        String ellipsis = "\u2026";
        return kotlin.text.StringsKt.contains(str, ellipsis, false) || kotlin.text.StringsKt.contains(str, "\\u2026", false) || kotlin.text.StringsKt.contains(str, "\\u2025", false);
    }
}
