/*
 * Supplies the fixed User-Agent string that AppModule's interceptor puts on every request.
 * AppModule evaluates it once through a Kotlin lazy. Its version matches the literal
 * AppVersionLookup splits.
 */
package com.landaren.gcband.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class UserAgentLookup extends Lambda<String> implements Function0<String> {
    public static final UserAgentLookup INSTANCE = new UserAgentLookup();

    UserAgentLookup() {
        super(0);
    }

    @Override
    public final String invoke() {
        return "platform:android;appVersion:1.5.1;buildDate:201901221602";
    }
}
