// Joins core.Unit.INSTANCE (the Java form ScreenTextLambda.kt writes) to the real kotlin.Unit.INSTANCE.
package core;

public final class Unit { public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE; private Unit() {} }
