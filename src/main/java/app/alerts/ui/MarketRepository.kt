package app.alerts.ui

/**
 * Optional market data source of MessengerViewModel; the alerts screens work without one.
 */
class MarketRepository
