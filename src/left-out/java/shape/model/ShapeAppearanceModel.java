/*
 * Holds the outline of a shape as twelve parts: a treatment and a size for each of the four
 * corners, and a treatment for each of the four edges. Callers read a model through its getters
 * and change it by copying into a Builder, editing that copy and building a new model, as
 * withCornerSize and transformCornerSizes do. The static builderFrom methods turn a style or a
 * view's attributes into a Builder. For each corner they fall back from the corner's own attribute
 * to the shared one, then to a default the caller gives. isRoundRect tells whether the outline
 * reduces to a plain rounded rectangle for the given bounds.
 */
package shape.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import app.material.theme.StyleableAttrs;

public class ShapeAppearanceModel {

  /**
   * A relative size of 0.5, the same factor that readCornerSize produces from a 50% fraction
   * attribute.
   */
  public static final CornerSize HALF_CORNER_SIZE = new RelativeCornerSize(0.5f);

  /**
   * Package-private so the Builder copy constructor can read these fields directly; outside the
   * package they are reachable through the getters.
   */
  CornerTreatment topLeftCorner;
  CornerTreatment topRightCorner;
  CornerTreatment bottomRightCorner;
  CornerTreatment bottomLeftCorner;
  CornerSize topLeftCornerSize;
  CornerSize topRightCornerSize;
  CornerSize bottomRightCornerSize;
  CornerSize bottomLeftCornerSize;
  EdgeTreatment topEdge;
  EdgeTreatment rightEdge;
  EdgeTreatment bottomEdge;
  EdgeTreatment leftEdge;

  /**
   * The Builder starts with the same treatment and size objects this model holds, so its setters
   * change the copy without touching this instance.
   */
  public Builder toBuilder() {
    return new Builder(this);
  }

  public EdgeTreatment getBottomEdge() {
    return bottomEdge;
  }

  public CornerTreatment getBottomLeftCorner() {
    return bottomLeftCorner;
  }

  public CornerSize getBottomLeftCornerSize() {
    return bottomLeftCornerSize;
  }

  public CornerTreatment getBottomRightCorner() {
    return bottomRightCorner;
  }

  public CornerSize getBottomRightCornerSize() {
    return bottomRightCornerSize;
  }

  public EdgeTreatment getLeftEdge() {
    return leftEdge;
  }

  public EdgeTreatment getRightEdge() {
    return rightEdge;
  }

  public EdgeTreatment getTopEdge() {
    return topEdge;
  }

  public CornerTreatment getTopLeftCorner() {
    return topLeftCorner;
  }

  public CornerSize getTopLeftCornerSize() {
    return topLeftCornerSize;
  }

  public CornerTreatment getTopRightCorner() {
    return topRightCorner;
  }

  public CornerSize getTopRightCornerSize() {
    return topRightCornerSize;
  }

  /**
   * True only when three things hold. All four edges must be exactly the base EdgeTreatment class,
   * and a subclass fails the getClass test. All four corners must be RoundedCornerTreatment or a
   * subclass. All four sizes must resolve to the identical float for these bounds. Relative sizes
   * depend on the bounds, so the answer can change with the rectangle, and the comparison is
   * exact, so 8.0 and 8.0001 count as different.
   */
  public boolean isRoundRect(RectF bounds) {
    boolean hasEqualEdge = leftEdge.getClass().equals(EdgeTreatment.class)
        && rightEdge.getClass().equals(EdgeTreatment.class)
        && topEdge.getClass().equals(EdgeTreatment.class)
        && bottomEdge.getClass().equals(EdgeTreatment.class);
    // Top-left is the reference value that each other corner is compared against.
    float topLeftCornerSize = this.topLeftCornerSize.getCornerSize(bounds);
    boolean hasEqualCornerSize = this.topRightCornerSize.getCornerSize(bounds) == topLeftCornerSize
        && this.bottomLeftCornerSize.getCornerSize(bounds) == topLeftCornerSize
        && this.bottomRightCornerSize.getCornerSize(bounds) == topLeftCornerSize;
    boolean hasEqualCorners = topRightCorner instanceof RoundedCornerTreatment
        && topLeftCorner instanceof RoundedCornerTreatment
        && bottomRightCorner instanceof RoundedCornerTreatment
        && bottomLeftCorner instanceof RoundedCornerTreatment;
    return hasEqualEdge && hasEqualCornerSize && hasEqualCorners;
  }

  /**
   * Each corner gets its own treatment from ShapeTreatments and an absolute size of 0, and each
   * edge gets its own edge treatment; the Builder's field initialisers use the same defaults.
   */
  public ShapeAppearanceModel() {
    topLeftCorner = ShapeTreatments.createCornerTreatment();
    topRightCorner = ShapeTreatments.createCornerTreatment();
    bottomRightCorner = ShapeTreatments.createCornerTreatment();
    bottomLeftCorner = ShapeTreatments.createCornerTreatment();
    topLeftCornerSize = new AbsoluteCornerSize(0);
    topRightCornerSize = new AbsoluteCornerSize(0);
    bottomRightCornerSize = new AbsoluteCornerSize(0);
    bottomLeftCornerSize = new AbsoluteCornerSize(0);
    topEdge = ShapeTreatments.createEdgeTreatment();
    rightEdge = ShapeTreatments.createEdgeTreatment();
    bottomEdge = ShapeTreatments.createEdgeTreatment();
    leftEdge = ShapeTreatments.createEdgeTreatment();
  }

  /**
   * Copies references only, so the model and the builder it came from share their treatment and
   * size objects.
   */
  private ShapeAppearanceModel(Builder builder) {
    topLeftCorner = builder.topLeftCorner;
    topRightCorner = builder.topRightCorner;
    bottomRightCorner = builder.bottomRightCorner;
    bottomLeftCorner = builder.bottomLeftCorner;
    topLeftCornerSize = builder.topLeftCornerSize;
    topRightCornerSize = builder.topRightCornerSize;
    bottomRightCornerSize = builder.bottomRightCornerSize;
    bottomLeftCornerSize = builder.bottomLeftCornerSize;
    topEdge = builder.topEdge;
    rightEdge = builder.rightEdge;
    bottomEdge = builder.bottomEdge;
    leftEdge = builder.leftEdge;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Keeps every treatment and edge and replaces all four corner sizes with absolute ones; it
   * returns a new model and leaves this one unchanged.
   */
  public ShapeAppearanceModel withCornerSize(float cornerSize) {
    return toBuilder().setAllCornerSizes(cornerSize).build();
  }

  public ShapeAppearanceModel withCornerSize(CornerSize cornerSize) {
    return toBuilder().setAllCornerSizes(cornerSize).build();
  }

  /**
   * The operator is called once per corner with that corner's current size, in the order top-left,
   * top-right, bottom-left, bottom-right. Whatever it returns becomes that corner's size in the
   * new model.
   */
  public ShapeAppearanceModel transformCornerSizes(CornerSizeOperator operator) {
    return toBuilder()
        .topLeftCornerSize(operator.apply(getTopLeftCornerSize()))
        .topRightCornerSize(operator.apply(getTopRightCornerSize()))
        .bottomLeftCornerSize(operator.apply(getBottomLeftCornerSize()))
        .bottomRightCornerSize(operator.apply(getBottomRightCornerSize()))
        .build();
  }

  public interface CornerSizeOperator {
    CornerSize apply(CornerSize size);
  }

  /**
   * Resolves a shape style resource into a Builder, with a zero absolute size as the last fallback
   * for every corner.
   */
  public static Builder builderFromStyle(Context context, int themeResId, int defStyleRes) {
    return builderFromStyleDefault(context, themeResId, defStyleRes, /* defaultCornerSize= */ 0);
  }

  private static Builder builderFromStyleDefault(
      Context context, int themeResId, int defStyleRes, int defaultCornerSize) {
    return builderFromStyleWithSize(
        context, themeResId, defStyleRes, new AbsoluteCornerSize(defaultCornerSize));
  }

  private static Builder builderFromStyleWithSize(
      Context context, int themeResId, int defStyleRes, CornerSize defaultCornerSize) {
    // With an overlay style, themeResId becomes the theme of a wrapping context and the overlay is
    // what gets read, so references inside the overlay resolve against themeResId. With no
    // overlay, themeResId itself is read.
    if (defStyleRes != 0) {
      context = new ContextThemeWrapper(context, themeResId);
      themeResId = defStyleRes;
    }

    TypedArray attributes = context.obtainStyledAttributes(themeResId, StyleableAttrs.shapeAppearance);
    try {
      // Family fallback is the corner's own family, else cornerFamily, else 0; for example,
      // setting only cornerFamily to 1 gives all four corners family 1.
      int cornerFamily = attributes.getInt(StyleableAttrs.cornerFamily, 0);
      int cornerFamilyTopLeft = attributes.getInt(StyleableAttrs.cornerFamilyTopLeft, cornerFamily);
      int cornerFamilyTopRight = attributes.getInt(StyleableAttrs.cornerFamilyTopRight, cornerFamily);
      int cornerFamilyBottomRight = attributes.getInt(StyleableAttrs.cornerFamilyBottomRight, cornerFamily);
      int cornerFamilyBottomLeft = attributes.getInt(StyleableAttrs.cornerFamilyBottomLeft, cornerFamily);

      // Sizes fall back the same way as families: the corner's own size, else cornerSize, else
      // defaultCornerSize.
      CornerSize allCornerSize = readCornerSize(attributes, StyleableAttrs.cornerSize, defaultCornerSize);
      CornerSize cornerSizeTopLeft = readCornerSize(attributes,
          StyleableAttrs.cornerSizeTopLeft, allCornerSize);
      CornerSize cornerSizeTopRight = readCornerSize(attributes,
          StyleableAttrs.cornerSizeTopRight, allCornerSize);
      CornerSize cornerSizeBottomRight = readCornerSize(attributes,
          StyleableAttrs.cornerSizeBottomRight, allCornerSize);
      CornerSize cornerSizeBottomLeft = readCornerSize(attributes,
          StyleableAttrs.cornerSizeBottomLeft, allCornerSize);

      // Each corner call sets the treatment first and the size second, so the size resolved here
      // replaces any size the treatment carried.
      return new Builder()
          .topLeftCorner(cornerFamilyTopLeft, cornerSizeTopLeft)
          .topRightCorner(cornerFamilyTopRight, cornerSizeTopRight)
          .bottomRightCorner(cornerFamilyBottomRight, cornerSizeBottomRight)
          .bottomLeftCorner(cornerFamilyBottomLeft, cornerSizeBottomLeft);
    } finally {
      // Recycled in finally so the TypedArray is released even if a read throws; the returned
      // Builder holds no reference to it.
      attributes.recycle();
    }
  }

  public static Builder builderFromAttributes(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    return builderFromAttributesDefault(
        context, attrs, defStyleAttr, defStyleRes, /* defaultCornerSize= */ 0);
  }

  public static Builder builderFromAttributesDefault(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int defaultCornerSize) {
    return builderFromAttributesWithSize(
        context, attrs, defStyleAttr, defStyleRes, new AbsoluteCornerSize(defaultCornerSize));
  }

  public static Builder builderFromAttributesWithSize(
      Context context,
      AttributeSet attrs,
      int defStyleAttr,
      int defStyleRes,
      CornerSize defaultCornerSize) {
    // Only the two style references are read here, and the array is recycled before the style is
    // resolved. A missing reference defaults to 0, which builderFromStyleWithSize treats as no
    // overlay.
    TypedArray attributes =
        context.obtainStyledAttributes(
            attrs, StyleableAttrs.shapeAppearanceAttributes, defStyleAttr, defStyleRes);
    int themeResId = attributes.getResourceId(StyleableAttrs.shapeAppearanceStyle, 0);
    int defStyle = attributes.getResourceId(StyleableAttrs.shapeAppearanceOverlayStyle, 0);
    attributes.recycle();
    return builderFromStyleWithSize(context, themeResId, defStyle, defaultCornerSize);
  }

  private static CornerSize readCornerSize(
      TypedArray attributes, int index, CornerSize defaultValue) {
    // peekValue returns null when the attribute is absent, which selects the fallback.
    TypedValue value = attributes.peekValue(index);
    if (value == null) {
      return defaultValue;
    } else if (value.type == TypedValue.TYPE_DIMENSION) {
      // Dimensions become whole pixels for the current display metrics; for example, 8dp at
      // density 2.0 gives 16. Rounding never turns a small positive value into 0.
      return new AbsoluteCornerSize(
          TypedValue.complexToDimensionPixelSize(value.data, attributes.getResources().getDisplayMetrics()));
    } else if (value.type == TypedValue.TYPE_FRACTION) {
      // Fractions are read with both base and parent base set to 1, so 50% and 50%p both give a
      // relative size of 0.5.
      return new RelativeCornerSize(value.getFraction(1.0f, 1.0f));
    }
    // Any other value type falls back to the default.
    return defaultValue;
  }

  /**
   * A mutable collector for the twelve parts. Each setter returns this for chaining, and build
   * captures the current references in a new model.
   */
  public static final class Builder {
    private CornerTreatment topLeftCorner =
        ShapeTreatments.createCornerTreatment();
    private CornerTreatment topRightCorner =
        ShapeTreatments.createCornerTreatment();
    private CornerTreatment bottomRightCorner =
        ShapeTreatments.createCornerTreatment();
    private CornerTreatment bottomLeftCorner =
        ShapeTreatments.createCornerTreatment();
    private CornerSize topLeftCornerSize = new AbsoluteCornerSize(0);
    private CornerSize topRightCornerSize = new AbsoluteCornerSize(0);
    private CornerSize bottomRightCornerSize = new AbsoluteCornerSize(0);
    private CornerSize bottomLeftCornerSize = new AbsoluteCornerSize(0);
    private EdgeTreatment topEdge = ShapeTreatments.createEdgeTreatment();
    private EdgeTreatment rightEdge = ShapeTreatments.createEdgeTreatment();
    private EdgeTreatment bottomEdge = ShapeTreatments.createEdgeTreatment();
    private EdgeTreatment leftEdge = ShapeTreatments.createEdgeTreatment();

    public Builder() {}

    /**
     * Starts from the other model's parts and shares its objects.
     */
    public Builder(ShapeAppearanceModel other) {
      topLeftCorner = other.topLeftCorner;
      topRightCorner = other.topRightCorner;
      bottomRightCorner = other.bottomRightCorner;
      bottomLeftCorner = other.bottomLeftCorner;
      topLeftCornerSize = other.topLeftCornerSize;
      topRightCornerSize = other.topRightCornerSize;
      bottomRightCornerSize = other.bottomRightCornerSize;
      bottomLeftCornerSize = other.bottomLeftCornerSize;
      topEdge = other.topEdge;
      rightEdge = other.rightEdge;
      bottomEdge = other.bottomEdge;
      leftEdge = other.leftEdge;
    }

    /**
     * Returns the radius of a rounded treatment or the size of a cut one, and -1 for any other
     * treatment. A treatment whose own size is exactly -1 therefore looks the same as one that
     * carries no size.
     */
    private static float cornerSizeOf(CornerTreatment cornerTreatment) {
      if (cornerTreatment instanceof RoundedCornerTreatment) {
        return ((RoundedCornerTreatment) cornerTreatment).radius;
      }
      return cornerTreatment instanceof CutCornerTreatment
          ? ((CutCornerTreatment) cornerTreatment).size
          : -1;
    }

    public Builder topEdge(EdgeTreatment topEdge) {
      this.topEdge = topEdge;
      return this;
    }

    /**
     * Order matters: the treatment setter may overwrite the size with the treatment's own value,
     * and the explicit size then overrides it. cornerTreatmentOf maps the integer family read from
     * styles.
     */
    public Builder topLeftCorner(int cornerFamily, CornerSize cornerSize) {
      return this
          .topLeftCorner(ShapeTreatments.cornerTreatmentOf(cornerFamily))
          .topLeftCornerSize(cornerSize);
    }

    /**
     * Setting a rounded or cut treatment also resets this corner to an absolute size taken from
     * it; for example, a rounded treatment with radius 12 gives an absolute size of 12. Other
     * treatments leave the existing size alone.
     */
    public Builder topLeftCorner(CornerTreatment topLeftCorner) {
      this.topLeftCorner = topLeftCorner;

      float size = cornerSizeOf(topLeftCorner);
      if (size != -1) {
        topLeftCornerSize(size);
      }
      return this;
    }

    /**
     * Wraps the float in a new AbsoluteCornerSize; use the CornerSize overload for relative sizes.
     */
    public Builder topLeftCornerSize(float size) {
      this.topLeftCornerSize = new AbsoluteCornerSize(size);
      return this;
    }

    public Builder topLeftCornerSize(CornerSize topLeftCornerSize) {
      this.topLeftCornerSize = topLeftCornerSize;
      return this;
    }

    /**
     * Same sequence as the top-left pair: treatment first, then the explicit size.
     */
    public Builder topRightCorner(int cornerFamily, CornerSize cornerSize) {
      return this
          .topRightCorner(ShapeTreatments.cornerTreatmentOf(cornerFamily))
          .topRightCornerSize(cornerSize);
    }

    /**
     * Like topLeftCorner, a rounded or cut treatment also overwrites this corner's size.
     */
    public Builder topRightCorner(CornerTreatment topRightCorner) {
      this.topRightCorner = topRightCorner;

      float size = cornerSizeOf(topRightCorner);
      if (size != -1) {
        topRightCornerSize(size);
      }
      return this;
    }

    public Builder topRightCornerSize(float size) {
      this.topRightCornerSize = new AbsoluteCornerSize(size);
      return this;
    }

    public Builder topRightCornerSize(CornerSize topRightCornerSize) {
      this.topRightCornerSize = topRightCornerSize;
      return this;
    }

    /**
     * Treatment first, then size, so the given size wins.
     */
    public Builder bottomRightCorner(int cornerFamily, CornerSize cornerSize) {
      return this.bottomRightCorner(ShapeTreatments.cornerTreatmentOf(cornerFamily))
          .bottomRightCornerSize(cornerSize);
    }

    public Builder bottomRightCorner(CornerTreatment bottomRightCorner) {
      this.bottomRightCorner = bottomRightCorner;

      float size = cornerSizeOf(bottomRightCorner);
      if (size != -1) {
        bottomRightCornerSize(size);
      }
      return this;
    }

    public Builder bottomRightCornerSize(float size) {
      this.bottomRightCornerSize = new AbsoluteCornerSize(size);
      return this;
    }

    public Builder bottomRightCornerSize(CornerSize bottomRightCornerSize) {
      this.bottomRightCornerSize = bottomRightCornerSize;
      return this;
    }

    /**
     * Treatment first, then size, so the given size wins.
     */
    public Builder bottomLeftCorner(int cornerFamily, CornerSize cornerSize) {
      return this.bottomLeftCorner(ShapeTreatments.cornerTreatmentOf(cornerFamily))
          .bottomLeftCornerSize(cornerSize);
    }

    public Builder bottomLeftCorner(CornerTreatment bottomLeftCorner) {
      this.bottomLeftCorner = bottomLeftCorner;

      float size = cornerSizeOf(bottomLeftCorner);
      if (size != -1) {
        bottomLeftCornerSize(size);
      }
      return this;
    }

    public Builder bottomLeftCornerSize(float size) {
      this.bottomLeftCornerSize = new AbsoluteCornerSize(size);
      return this;
    }

    public Builder bottomLeftCornerSize(CornerSize bottomLeftCornerSize) {
      this.bottomLeftCornerSize = bottomLeftCornerSize;
      return this;
    }

    /**
     * The builder can be reused after this call; later edits do not affect models already built.
     */
    public ShapeAppearanceModel build() {
      return new ShapeAppearanceModel(this);
    }

    /**
     * Creates a separate AbsoluteCornerSize for each corner.
     */
    public Builder setAllCornerSizes(float size) {
      return this.topLeftCornerSize(size)
          .topRightCornerSize(size)
          .bottomRightCornerSize(size)
          .bottomLeftCornerSize(size);
    }

    /**
     * All four corners share the one CornerSize object passed in.
     */
    public Builder setAllCornerSizes(CornerSize cornerSize) {
      return this.topLeftCornerSize(cornerSize)
          .topRightCornerSize(cornerSize)
          .bottomRightCornerSize(cornerSize)
          .bottomLeftCornerSize(cornerSize);
    }
  }
}
