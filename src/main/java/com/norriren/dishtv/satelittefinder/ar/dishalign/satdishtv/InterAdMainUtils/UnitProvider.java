/*
 * A Kotlin no-argument function that does nothing and returns Unit, shared as the singleton
 * INSTANCE.
 */
package com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.InterAdMainUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitProvider extends Lambda implements Function0 {
    public static final UnitProvider INSTANCE = new UnitProvider();

    public UnitProvider() {
        super(0);
    }

    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
