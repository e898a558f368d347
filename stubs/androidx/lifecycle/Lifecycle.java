// Stand-in for androidx.lifecycle.Lifecycle (AndroidX Lifecycle): a type only; the code passes a
// Fragment's lifecycle to FragmentStateAdapter and nothing reads it.
package androidx.lifecycle;

public abstract class Lifecycle {
}
