/*
 * Orders a Vector of Sortable items ascending, in place, by shifting each item left past every
 * larger one.
 */
package jere.applets.onthisday;

import java.util.Vector;

/**
 * Sorts a Vector of Sortable elements in place, ascending by compareTo.
 */
public class EventSorter {


	/**
	 * An insertion sort, so elements that compare equal keep their order.
	 */
	public static void sort(Vector list) {
		for (int i = 1; i < list.size(); i++) {
			// Every element must be Sortable, or this cast throws ClassCastException.
			Sortable item = (Sortable)list.elementAt(i);
			int j = i;

			// Move larger elements one place up until item's place is found
			while (j > 0 && ((Sortable)list.elementAt(j - 1)).compareTo(item) > 0) {
				list.setElementAt(list.elementAt(j - 1), j);
				j--;
			}

			list.setElementAt(item, j);
		}
	}


}
