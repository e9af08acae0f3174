/*
 * Ordering contract with a compareTo that returns negative, zero or positive for less, equal or
 * greater.
 */
package jere.applets.onthisday;

public interface Sortable {
	
	public int compareTo(Object other);
	
}
