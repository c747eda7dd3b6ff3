package com.landaren.gcband;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.Log;

/**
 * super.applyOptions runs before builder.setLogLevel(Log.DEBUG), so that level is the last setting this module applies to the
 * builder.
 */
public final class MyGlide extends com.bumptech.glide.module.AppGlideModule
{
    @Override
    public void applyOptions(Context context, com.bumptech.glide.GlideBuilder builder)
    {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(builder, "builder");
        super.applyOptions(context, builder);
        builder.setLogLevel(Log.DEBUG);
    }
}
