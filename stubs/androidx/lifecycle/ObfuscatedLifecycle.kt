// Joins compiled (obfuscated) lifecycle names to the real ones: a_2 is ViewModel, K_2.h is viewModelScope.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

typealias a_2 = ViewModel
object K_2 { @JvmStatic fun h(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope }
