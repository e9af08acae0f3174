/*
 * Base for event predicates: subclasses decide acceptance from a value they store in the shared
 * protected field.
 */
package jere.applets.onthisday;

public abstract class EventFilter {
	
	protected Object filterValue;
	
	public abstract boolean accepts(Event event);
	public abstract void setFilterValue(Object value);
	public abstract Object getFilterValue();
	
}
