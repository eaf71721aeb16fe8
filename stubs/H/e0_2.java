// Stand-in for an obfuscated Compose runtime MutableState; only compiled, never run.
package H;

public interface e0_2 extends Z0_2 { void setValue(Object value); }
