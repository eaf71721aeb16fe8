// The obfuscated Compose Shape.
package N1

typealias i_2 = androidx.compose.ui.graphics.Shape
