/*
 * An applet showing the events from a bundled XML data file that fall on today's month and day, or
 * on a test date given as a parameter. init builds a date label, a topic list and an event canvas,
 * parses the file with an EventFinder, fills the list with topic display names and selects the
 * first one. itemStateChanged maps the selected list index to a topic key and passes that topic's
 * events through EventSorter.sort to the canvas. Colours come from applet parameters, with
 * defaults.
 */
package jere.applets.onthisday;

import com.microstar.xml.SAXDriver;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.List;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import jere.applets.AppletParameter;

import org.xml.sax.InputSource;
import org.xml.sax.Parser;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class OnThisDay extends Applet implements ItemListener {
	
	public static final boolean DEBUG = true;
	
	EventFinder eventFinder;
	Label dateLabel;
	List topicList;
	Date filterDate;
	/**
	 * Maps each topic key to that day's events. Stays null if the data file was not parsed.
	 */
	Hashtable events;
	/**
	 * Topic keys in list order: list index i shows the name of element i here.
	 */
	Vector topics;
	EventCanvas eventCanvas;


	public void init() {
		System.out.println(getAppletInfo());
		
		String dateString = getParameter("date");

		if (dateString == null) {
			filterDate = new Date();
		} else {
			// Format of date parameter: 07-17
			int month = Integer.parseInt(dateString.substring(0, 2));
			// Only fixed offsets are read, so 07-17 gives month 7 and day 17 whatever the
			// separator character is.
			int day = Integer.parseInt(dateString.substring(3, 5));

			// Starts from now, so the year and time of day stay current. setMonth takes a
			// zero-based month.
			filterDate = new Date();
			filterDate.setMonth(month - 1);
			filterDate.setDate(day);
			System.out.println("month = " + month + ", day = " + day);
		}
		
		this.setLayout(new BorderLayout());
		
		// Set up topic list
		Color topicForegroundColor = AppletParameter.getColor(this, "topicfgcolor", Color.black);
		Color topicBackgroundColor = AppletParameter.getColor(this, "topicbgcolor", new Color(0xff, 0xff, 0x99));
				
		topicList = new List(10);
		topicList.setForeground(topicForegroundColor);
		topicList.setBackground(topicBackgroundColor);
		topicList.setFont(new Font("SansSerif", Font.PLAIN, 12));
		topicList.addItemListener(this);

		// Set up date label
		DateFormat df = DateFormat.getDateInstance(DateFormat.FULL);
		// Full date style in the default locale.
		StringBuffer buf = new StringBuffer(df.format(filterDate));
	
		// Hack for Finnish locale: if system locale is Finland, prepend day of week
		if (Locale.getDefault().toString().startsWith("fi_FI")) {
			SimpleDateFormat sdf = new SimpleDateFormat("EEEE, ");
			buf.insert(0, sdf.format(filterDate));
		}
		
		// Capitalises the first letter, since some locales, such as Finnish, write weekday names
		// in lower case.
		char firstChar = buf.charAt(0);
		buf.setCharAt(0, Character.toUpperCase(firstChar));
	
		Color dateForegroundColor = AppletParameter.getColor(this, "datefgcolor", Color.black);
		Color dateBackgroundColor = AppletParameter.getColor(this, "datebgcolor", Color.orange);
	
		dateLabel = new Label(buf.toString());
		dateLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
		dateLabel.setBackground(dateBackgroundColor);
		dateLabel.setForeground(dateForegroundColor);
		
		// Set up event canvas
		eventCanvas = new EventCanvas();
		
		Color eventForegroundColor = AppletParameter.getColor(this, "eventfgcolor", Color.white);
		Color eventBackgroundColor = AppletParameter.getColor(this, "eventbgcolor", new Color(0x00, 0xcc, 0x00));
		
		eventCanvas.setBackground(eventBackgroundColor);
		eventCanvas.setForeground(eventForegroundColor);
		
		// Set up GUI	
		add("North", dateLabel);
		add("Center", eventCanvas);
		add("West", topicList);

		// Load events depending on the applet's parameters
		showStatus("Loading events...");
		String dataFileName = getParameter("datafile");

		if (dataFileName != null) {
			System.err.println("datafile = " + dataFileName);
			// The leading slash makes the name absolute from the classpath root instead of from
			// this class's package.
			InputStream in = getClass().getResourceAsStream("/" + dataFileName);
			
			if (in == null) {
				System.err.println("Input stream from resource file is null!");
				// Returning here leaves the list and canvas empty.
				return;
			}
			
			// Bytes are decoded with the platform default charset.
			BufferedReader reader = new BufferedReader(new InputStreamReader(in));
			
			if (reader == null) {
				System.err.println("Reader is null!");
			}
			
			eventFinder = new EventFinder(filterDate);
			
			try {
				Parser parser = new SAXDriver();
				parser.setDocumentHandler(eventFinder);
				parser.setErrorHandler(new ErrorHandler());
				// Parsing runs to completion before events and topics are read. If it throws, both
				// stay null and no topics are listed.
				parser.parse(new InputSource(reader));

				// Retrieve events and topics from parser for later use
				events = eventFinder.getEvents();
				
				topics = eventFinder.getTopics();
			} catch (SAXParseException spe) {
				System.err.println(spe);
				spe.printStackTrace();
			} catch (SAXException sex) {
				System.err.println(sex);
				sex.printStackTrace();
			} catch (Exception ex) {
				System.err.println(ex);
				ex.printStackTrace();
			}

		} else {
			System.err.println("No data file specified!");
		}

		// Add topics to list
		String topic = "";

		// Null only when no data file was named, and then topics is null too, so the loop is
		// skipped.
		Hashtable topicNames = eventFinder != null ? eventFinder.getTopicNames() : null;

		if (topics != null) {
			// A copy is walked, since topics loses the keys that the list leaves out.
			for (Enumeration e = ((Vector)topics.clone()).elements(); e.hasMoreElements();) {
				topic = (String)e.nextElement();
				String topicName = (String)topicNames.get(topic);
				
				if (topicName != null) {	// Don't know about empty topic names
					topicList.add(topicName);
				} else {
					// Keeps each list index the position of its topic in topics.
					topics.removeElement(topic);
				}
			}

			// Select the first found topic
			if (topicList.getItemCount() > 0) {
				// select fires no item event, so the handler is called directly to fill the
				// canvas.
				topicList.select(0);

				ItemEvent ie = new ItemEvent(topicList, ItemEvent.ITEM_STATE_CHANGED,
					topic, ItemEvent.SELECTED);

				// itemStateChanged ignores the event's item and reads the list's selected index.
				itemStateChanged(ie);
			}
		}	
	}


	public void itemStateChanged(ItemEvent e) {
		List source = (List)e.getItemSelectable();

		if (source == topicList) {
			int selected = topicList.getSelectedIndex();

			if (selected >= 0) {
				// The index maps straight into topics because init removed every key it did not
				// list.
				String key = (String)topics.elementAt(selected);
				
				// The stored vector itself is passed to EventSorter.sort and the canvas, not a
				// copy.
				Vector eventList = (Vector)events.get(key);

				// Sort events
				EventSorter.sort(eventList);
				eventCanvas.setEventList(eventList);
				eventCanvas.repaint();
			}
		}		
	}
	
	
	public String getAppletInfo() {
		return "On This Day v0.3\nCopyright \u00a9 2000 Alex Example";	
	}
	
	
	/**
	 * Names, types and meanings of the datafile and date parameters.
	 */
	public String[][] getParameterInfo() {
		return info;
	}
	
	
	private String[][] info = {
		{"datafile", "string", "Name of data file"},
		{"date", "string MM-DD", "Event filter date (for testing)"}
	};
	
	
}
