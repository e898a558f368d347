/*
 * Fills the whole view with an anti-aliased white shape: a rounded rectangle with a circular notch
 * centred on its top edge. The paint is set up once in the constructor. Each onDraw resizes the
 * shared bounds to the current width and height, then builds a fresh path from them.
 */
package com.galmelia.tangedco.views.mobileLogin.alertDialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AlertDialogView extends View {
   private Paint paint;
   public Map<Integer, View> viewCache = new LinkedHashMap<>();
   private final RectF bounds;
   private final DisplayMetrics displayMetrics;

   public AlertDialogView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.initPaint();
      this.bounds = new RectF();
      this.displayMetrics = this.getDisplayMetrics();
   }

   private final float dpToPx(float dp) {
      // Adds 0.5 after scaling, and the result stays a float. For example, 10 dp at density 3.0
      // gives 30.5 px.
      return dp * (float)this.displayMetrics.density + 0.5F;
   }

   private final DisplayMetrics getDisplayMetrics() {
      // Reads the system resources' metrics, not those of the view's own context.
      DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
      return metrics;
   }

   private final void initPaint() {
      this.paint = new Paint();
      Paint current = this.paint;
      current.setColor(-1);
      current = this.paint;
      current.setAntiAlias(true);
   }

   // Rounded rectangle with a circle cut out at the middle of its top edge.
   private final Path createClipPath() {
      Path path = new Path();
      path.setFillType(Path.FillType.WINDING);
      // The 16 corner radii are raw pixels; unlike the circle's radius, they are not passed
      // through dpToPx.
      path.addRoundRect(this.bounds, 16.0F, 16.0F, Path.Direction.CW);
      // The circle winds opposite to the rectangle, so inside their overlap the winding count is
      // zero and the WINDING fill leaves it empty. At density 2.0 the radius is 64 * 2.0 + 0.5 =
      // 128.5 px.
      path.addCircle(this.getWidth() / 2.0F, 0.0F, this.dpToPx(64.0F), Path.Direction.CCW);
      return path;
   }

   @Override
   protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      this.bounds.right = (float)this.getWidth();
      this.bounds.top = 0.0F;
      this.bounds.left = 0.0F;
      RectF rect = this.bounds;
      rect.bottom = (float)this.getHeight();
      Path path = this.createClipPath();
      canvas.drawPath(path, this.paint);
   }
}
