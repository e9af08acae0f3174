/*
 * A SAX 1 document handler that reads event data and keeps only the events whose month and day
 * match a given date. startElement creates an event, characters fills in its text, and endElement
 * filters it and files it in a vector keyed by topic; topics are listed in first-seen order. Topic
 * elements map a topic key attribute to its text. The getters are read after parsing, and the
 * tables are never cleared, so each instance serves one parse.
 */
package jere.applets.onthisday;

import java.util.Calendar;
import java.util.Date;
import java.util.EmptyStackException;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Stack;
import java.util.Vector;

import org.xml.sax.AttributeList;
import org.xml.sax.HandlerBase;

public class EventFinder extends HandlerBase {

	private Stack eventStack;
	private Stack topicStack;
	/**
	 * These flags tell characters which element's text is arriving. They stay set until the
	 * element's end tag, so text in a child of an event is also appended to it.
	 */
	private boolean isEvent = false;
	private boolean isTopic = false;
	private Date filterDate;
	/**
	 * Topic keys in the order their first accepted event was seen. Each one is also a key of
	 * events.
	 */
	private Vector topics;
	private Hashtable events;
	private Hashtable topicNames;
	/**
	 * Description of the event being read, replaced at each event start tag.
	 */
	private StringBuffer eventText;

	
	public EventFinder(Date filterDate) {
		super();
		eventStack = new Stack();
		topicStack = new Stack();
		this.filterDate = filterDate;
		topics = new Vector(10);
		events = new Hashtable();
		topicNames = new Hashtable();
	}

	
	public void startElement(String element, AttributeList attrlist) {
		if (element.equals("otdml")) {

		// Check language
		String lang = attrlist.getValue("lang");
		// Only the language code is compared, e.g. "fi_FI" gives "fi". A missing lang attribute
		// only warns.
		String syslang = Locale.getDefault().toString().substring(0, 2);
		
		if (!syslang.equals(lang)) {
			System.err.println("Warning: events language = " + lang
					+ ", system language = " + syslang);
		}
		
		}	else if (element.equals("event")) {
			isEvent = true;

			String dateString = attrlist.getValue("date");
			String topic = attrlist.getValue("topic");
			
			// The date attribute needs year, month and day at fixed offsets, as in 1969-07-20. A
			// missing, shorter or non-numeric value throws.
			int year = Integer.parseInt(dateString.substring(0, 4));
			
			int month = Integer.parseInt(dateString.substring(5, 7));
			
			int day = Integer.parseInt(dateString.substring(8, 10));

			// Calendar months are zero-based, so 07 becomes 6. The time is midnight in the default
			// time zone.
			Calendar calendar = new GregorianCalendar(year, month - 1, day, 0, 0, 0);

			Event event = new Event(calendar.getTime(), topic, "(none)");
			eventStack.push(event);
			eventText = new StringBuffer();
			
		} else if (element.equals("topic")) {
			isTopic = true;

			String nameString = attrlist.getValue("name");
			topicStack.push(nameString);
			topicStack.push("");
		} 
		
	}


	/**
	 * May be called several times for one element. Only the element whose flag is set receives the
	 * text.
	 */
	public void characters(char[] chars, int start, int length) {
		if (isEvent) {

			String text = new String(chars, start, length);

			try {
				Event event = (Event)eventStack.peek();
				// The parser may hand the text on in pieces, e.g. around an entity reference.
				event.setDescription(eventText.append(text).toString());
			} catch (EmptyStackException ese) {
				System.err.println("No elements to peek");
				System.err.println(ese);
			}
			
		} else if (isTopic) {
			
			String text = new String(chars, start, length);

			try {

				// The text is joined to the description that startElement put above the topic's
				// name, so endElement pops the description first and the name second.
				topicStack.push((String)topicStack.pop() + text);
				
			} catch (EmptyStackException ese) {
				System.err.println("No topics to peek");
				System.err.println(ese);
			}
		}
	}


	public void endElement(String element) {

		if (element.equals("event")) {
			isEvent = false;

			// Pop event from stack
			Event event = null;
			
			try {
				event = (Event)eventStack.pop();
				
				// Filter event using given filter
				if (filterDate == null) {
					System.err.println("Filter date is null!");
				}
				
				String topic = event.getTopic();
				EventFilter filter = new DateFilter(filterDate);

				// Events off the filter day are dropped here and never stored.
				if (filter.accepts(event)) {
					
					// Find if topic is already known
					Vector topicVector = (Vector)events.get(topic);
					
					// The first accepted event of a topic creates its vector and records the
					// topic's order. Topics with no accepted event never appear.
					if (topicVector == null) {					
						topicVector = new Vector(10);
						events.put(topic, topicVector);
						topics.addElement(topic);
					}

					// Insert event in vector
					topicVector.addElement(event);
				}

			} catch (EmptyStackException ese) {
				System.err.println("No elements to pop");
				System.err.println(ese);
			}
						
		} else if (element.equals("topic")) {
			isTopic = false;
			String description = (String)topicStack.pop();
			String name = (String)topicStack.pop();
			// A repeated topic name replaces its earlier text.
			topicNames.put(name, description);
		}

	}


	public Hashtable getEvents() {
		return events;
	}


	/**
	 * These are the live tables, not copies. OnThisDay removes keys from this vector.
	 */
	public Vector getTopics() {
		return topics;
	}
	
	
	public Hashtable getTopicNames() {
		return topicNames;
	}


}
