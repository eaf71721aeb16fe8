// The obfuscated Compose runtime MutableState as the compiled-form bodies read it (getValue(), through H.Z0_2);
// runtime.StateHolder and runtime.IntStateHolder are the real snapshot states that implement it.
package H;

public interface e0_2 extends Z0_2 { }
