// Joins the compiled (obfuscated) kotlin.jvm.internal.k_2(arity) to the real kotlin.jvm.internal.Lambda.
// Java, because Kotlin refuses declarations in kotlin.* packages.
package kotlin.jvm.internal;

public abstract class k_2 extends Lambda<Object> { public k_2(int arity) { super(arity); } }
