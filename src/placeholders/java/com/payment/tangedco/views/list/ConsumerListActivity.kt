package com.payment.tangedco.views.list
// TEMPORARY placeholder, not committed (another issue brings this class)
class ConsumerListActivity : android.app.Activity() {
    companion object Launcher { fun createIntent(activity: android.app.Activity?, list: List<app.model.Consumer?>?) = android.content.Intent(activity, ConsumerListActivity::class.java) }
}
