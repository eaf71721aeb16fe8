// Stand-in for an obfuscated Compose runtime State (read as both .value and getValue()); only compiled, never run.
package H;

public interface Z0_2 { Object getValue(); }
