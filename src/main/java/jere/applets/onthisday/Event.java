/*
 * Holds one historical event: a date, a topic key and a description text. Events are ordered by
 * calendar year alone.
 */
package jere.applets.onthisday;

import java.util.Calendar;
import java.util.Date;

public class Event implements Sortable {

	private Date date;
	private String description;
	private String topic;


	/**
	 * Defaults to the current moment, with "(none)" as topic and description, the same placeholder
	 * the parser uses before any text arrives.
	 */
	public Event() {
		this(new Date(), "(none)", "(none)");
	}


	public Event(Date date, String topic, String description) {
		setDate(date);
		setTopic(topic);
		setDescription(description);
	}


	public void setDate(Date date) {
		this.date = date;
	}


	public void setTopic(String topic) {
		this.topic = topic;
	}


	public void setDescription(String description) {
		this.description = description;
	}


	public Date getDate() {
		return date;
	}
	
	
	/**
	 * The year is read in the default time zone through a new Calendar on each call.
	 */
	public int getYear() {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return cal.get(Calendar.YEAR);
	}	


	public String getTopic() {
		return topic;
	}


	public String getDescription() {
		return description;
	}


	public String toString() {
		return topic + ":" + date + ":" + description;
	}


	/**
	 * Events in the same year compare as equal whatever their month or day, so 1969-07-20 against
	 * 1969-01-01 gives 0. The other object must be an Event, or the cast throws.
	 */
	public int compareTo(Object other) {
		int value = 0;
		Event otherEvent = (Event)other;

		if (this.getYear() > otherEvent.getYear()) {
			value = 1;
		} else if (this.getYear() == otherEvent.getYear()) {
			value = 0;
		} else {
			value = -1;
		}

		return value;
	}

	
}
