// The obfuscated Compose runtime State, read as both .value and getValue().
package H;

public interface Z0_2 { Object getValue(); }
