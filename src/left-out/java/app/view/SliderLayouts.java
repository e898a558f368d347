/*
 * Holds a single fixed integer resource identifier named ITEM.
 */
package app.view;

/*! Resource identifiers */
public final class SliderLayouts {

	public static final int ITEM = 2130968579;

}
