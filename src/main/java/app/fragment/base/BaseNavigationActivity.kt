package app.fragment.base

import androidx.fragment.app.FragmentManager
import app.base.ActivityBase
import app.core.ScreenRoute
import com.galmelia.tangedco.R
import com.galmelia.tangedco.TangedcoApplication
import com.google.android.material.navigation.NavigationView

/**
 * A drawer screen holding a stack of fragments in the view getContentFrameId() names; the items
 * picked in its drawer (R.id.nav_view) go to the screen.
 */
abstract class BaseNavigationActivity : ActivityBase() {

    override val analyticsEvent: ScreenRoute
        get() = ScreenRoute.DASHBOARD

    override val containerId: Int
        get() = getContentFrameId()

    val app: TangedcoApplication
        get() = application as TangedcoApplication

    protected abstract fun getContentFrameId(): Int

    /**
     * Hooks the drawer's menu to this screen. The fragments the menu opens go to the stack of the
     * support fragment manager, the one the caller passes.
     */
    fun initNavigation(fragmentManager: FragmentManager) {
        findViewById<NavigationView>(R.id.nav_view)
            .setNavigationItemSelectedListener(this as NavigationView.OnNavigationItemSelectedListener)
    }

    /** True while the root fragment shows (nothing pushed over it). */
    fun isHomeScreen(): Boolean = isAtRootFragment
}
