package app.alerts.ui

import androidx.lifecycle.ViewModel
import com.drasaza.alerts.data.AlertsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class MessengerViewModel(
    val alertsRepository: AlertsRepository,
    private val notificationService: NotificationService,
    marketRepository: MarketRepository? = null
) : ViewModel() {

    /**
     * Internal so the extension functions in this module can write state.
     */
    internal val _uiState = MutableStateFlow(AlertsUiState())
    val uiState: StateFlow<AlertsUiState> = _uiState.asStateFlow()

    private val _unreadMessagesCount = MutableStateFlow(0)
    val unreadMessagesCount: StateFlow<Int> = _unreadMessagesCount.asStateFlow()

    private val _onSettingsClicked = MutableStateFlow(false)
    val onSettingsClicked: StateFlow<Boolean> = _onSettingsClicked.asStateFlow()

    fun setOnSettingsClicked(updater: (Boolean) -> Boolean) { _onSettingsClicked.value = updater(_onSettingsClicked.value) }

    /**
     * Each loader launches its own coroutine, so this order only sets launch order.
     */
    init {
        loadGatewayUrl()
        loadSessionRestore()
        loadUserName()
        loadJwtToken()
    }

    /**
     * Called by login when no MFA is needed, and by refreshAfterLogin.
     */
    internal fun loadAfterLogin() {
        loadMessages()
        registerDevice()
    }

    /** Ручной вызов после входа */
    fun refreshAfterLogin() = loadAfterLogin()
}
