/*
 * Accepts an event when its month and day equal those of a filter date, ignoring the year. The
 * date is kept in the inherited filter value and cast to Date on each check.
 */
package jere.applets.onthisday;

import java.util.Calendar;
import java.util.Date;

public class DateFilter extends EventFilter {
	
	
	public DateFilter (Date filterDate) {
		super();
		filterValue = filterDate;
	}
	
	
	/**
	 * The value must be a Date, because accepts casts it and would throw on any other type.
	 */
	public void setFilterValue(Object filterDate) {
		filterValue = filterDate;
	}
	
	
	public Object getFilterValue() {
		return filterValue;
	}
	
		
	public boolean accepts(Event event) {
		int eventDay, eventMonth;
		int filterDay, filterMonth;
		
		Calendar fcal = Calendar.getInstance();
		fcal.setTime((Date)filterValue);
		
		Calendar ecal = Calendar.getInstance();
		ecal.setTime(event.getDate());
		
		// For example, a 17 July filter accepts an event of 17 July 1969 but not one of 16 July
		// 2000.
		eventDay = ecal.get(Calendar.DAY_OF_MONTH);
		eventMonth = ecal.get(Calendar.MONTH);
		filterDay = fcal.get(Calendar.DAY_OF_MONTH);
		filterMonth = fcal.get(Calendar.MONTH);
		
		if (eventMonth == filterMonth && eventDay == filterDay) {
			return true;
		}
		
		return false;	
	}
	
}
