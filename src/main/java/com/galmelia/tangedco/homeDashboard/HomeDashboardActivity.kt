package com.galmelia.tangedco.homeDashboard
// TEMPORARY placeholder, not committed
class HomeDashboardActivity : android.app.Activity() { companion object { fun createIntent(a: android.app.Activity, i: Int) = android.content.Intent(a, HomeDashboardActivity::class.java) } }
