// The obfuscated Compose ImageVector.
package g0

typealias d_2 = androidx.compose.ui.graphics.vector.ImageVector
