// Stand-in for androidx.recyclerview.widget.DefaultItemAnimator (AndroidX RecyclerView): no animation.
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
