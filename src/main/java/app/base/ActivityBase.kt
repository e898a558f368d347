package app.base

import androidx.fragment.app.Fragment

/**
 * A screen that hosts a stack of fragments in one container: the root fragment, and the fragments
 * pushed over it, which Back pops one at a time.
 */
abstract class ActivityBase : BaseActivity() {

    /** The id of the view that holds the fragments. */
    protected abstract val containerId: Int

    /** The fragment on top of the stack, or null before the first is shown. */
    val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(containerId)

    /** True while the root fragment shows (nothing pushed over it). */
    val isAtRootFragment: Boolean
        get() = supportFragmentManager.backStackEntryCount == 0

    /** Empties the stack and shows the fragment as its root. */
    open fun showFragment(fragment: Fragment) {
        val manager = supportFragmentManager
        while (manager.backStackEntryCount > 0) {
            manager.popBackStackImmediate()
        }
        manager.beginTransaction().replace(containerId, fragment).commit()
        manager.executePendingTransactions()
    }

    /** Pushes the fragment over the current one; Back returns to the one below. */
    open fun addFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .addToBackStack(fragment.javaClass.name)
            .commit()
        supportFragmentManager.executePendingTransactions()
    }

    /** One step back: the fragment below the current one, or, at the root, the previous screen. */
    fun navigateBack() {
        onBackPressed()
    }
}
