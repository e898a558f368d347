/*
 * Holds two fixed integer view identifiers, INDICATOR and PAGER.
 */
package app.view;

/*! Resource identifiers */
public final class SliderViewIds {

	public static final int INDICATOR = 2131558644;
	public static final int PAGER = 2131558638;

}
