// Stand-in for the tracking SDK's user and application state (com.evrolio.tracking); see
// EvroLioTracking.kt.
package com.evrolio.tracking

internal object TrackingState {
    var sso: String? = null
    var userId: String? = null
    var email: String? = null
    var activeSubscriber = false
    var advertisementArea: String? = null
}

fun EvroLioTracking.updateSSO(name: String) {
    TrackingState.sso = name
    report("sso $name")
}

fun EvroLioTracking.updateUserData(userId: String, email: String?) {
    TrackingState.userId = userId
    TrackingState.email = email
    report("user $userId")
}

fun EvroLioTracking.updateActiveSubscriber(isActive: Boolean) {
    TrackingState.activeSubscriber = isActive
    report("active subscriber $isActive")
}

fun EvroLioTracking.updateApplicationAdvertisementArea(area: String) {
    TrackingState.advertisementArea = area
}

fun EvroLioTracking.logout() {
    TrackingState.sso = null
    TrackingState.userId = null
    TrackingState.email = null
    TrackingState.activeSubscriber = false
    report("logout")
}
