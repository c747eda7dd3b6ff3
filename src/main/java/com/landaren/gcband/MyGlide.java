package com.landaren.gcband;

import a.e.b.i;

import android.content.Context;

/**
 * super.a runs before builder.a(3), so the value 3 is the last setting this module applies to the
 * builder.
 */
public final class MyGlide extends com.bumptech.glide.d.a_2
{
    @Override
    public void a(Context context, com.bumptech.glide.f_2 builder)
    {
        i.b(context, "context");
        i.b(builder, "builder");
        super.a(context, builder);
        builder.a(3);
    }
}
