/*
 * Turns a named applet parameter into a Color. If the parameter is absent or won't decode, it
 * returns the caller's default instead.
 */
package jere.applets;

import java.applet.Applet;
import java.awt.Color;

/**
 * Reads typed values from an applet's parameters.
 */
public class AppletParameter {


	/**
	 * A colour written as HTML writes it, e.g. "#ffff99". A missing parameter, or one that isn't
	 * a colour, gives defaultColor.
	 */
	public static Color getColor(Applet applet, String name, Color defaultColor) {
		String value = applet.getParameter(name);

		if (value == null) {
			return defaultColor;
		}

		try {
			// Color.decode goes through Integer.decode, so "0xffff99" and plain decimal also pass;
			// "nonsense" throws and falls through to the default.
			return Color.decode(value);
		} catch (NumberFormatException nfe) {
			System.err.println("Parameter " + name + " is not a colour: " + value);
			return defaultColor;
		}
	}


}
