/*
 * Tests OnThisDay by starting it with name=value parameters through AppletViewer, then checking
 * its AWT widgets and the events table it builds. start must call setStub before init, because the
 * applet's getParameter calls go through the stub. The counts, names and years asserted depend on
 * the contents of the data files named in the parameters.
 */
package jere.applets.onthisday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.ItemEvent;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import appletviewer.AppletViewer;

/**
 * Starts OnThisDay as its host does: parameters through a stub, then init().
 */
public class OnThisDayTest {


	@BeforeClass
	public static void useEnglish() {
		// Fixes the default locale to US English, so the month name in the date heading is English
		// on any machine.
		Locale.setDefault(Locale.US);
	}


	private static OnThisDay start(String[] parameters) {
		OnThisDay applet = new OnThisDay();
		applet.setStub(new AppletViewer(parameters));
		applet.init();
		return applet;
	}


	@Test
	public void dateHeadingShowsMonthAndDay() {
		String heading = start(new String[] {"date=07-20"}).dateLabel.getText();

		assertTrue(heading, heading.contains("July 20"));
		assertTrue(heading, Character.isUpperCase(heading.charAt(0)));
	}


	@Test
	public void colourParametersOrTheirDefaults() {
		OnThisDay applet = start(new String[] {"datebgcolor=#336699", "topicfgcolor=nonsense"});

		assertEquals(new Color(0x336699), applet.dateLabel.getBackground());
		// "nonsense" isn't a colour, so the foreground falls back to black. The event canvas has
		// no parameter at all and gets its default green.
		assertEquals(Color.black, applet.topicList.getForeground());
		assertEquals(new Color(0x00cc00), applet.eventCanvas.getBackground());
	}


	@Test
	public void topicListHoldsNamesOfTheDaysTopicsInFirstSeenOrder() {
		OnThisDay applet = start(new String[] {"datafile=test-events.xml", "date=07-20"});

		assertEquals(2, applet.topicList.getItemCount());
		assertEquals("War", applet.topicList.getItem(0));
		assertEquals("Space flight", applet.topicList.getItem(1));
		// The events table is keyed by a topic id, "space", rather than by the displayed name
		// "Space flight".
		assertEquals(3, ((Vector)applet.events.get("space")).size());
	}


	@Test
	public void chosenTopicsEventsAreInYearOrder() {
		OnThisDay applet = start(new String[] {"datafile=test-events.xml", "date=07-20"});
		applet.topicList.select(1);
		// AWT's select() fires no ItemEvent, so the test builds one and delivers it to the
		// listener by hand.
		applet.itemStateChanged(new ItemEvent(applet.topicList, ItemEvent.ITEM_STATE_CHANGED,
			"Space flight", ItemEvent.SELECTED));

		String years = "";

		for (Enumeration e = ((Vector)applet.events.get("space")).elements(); e.hasMoreElements();) {
			years += ((Event)e.nextElement()).getYear() + " ";
		}

		// The expected years are ascending once sorted, and the loop leaves a trailing space.
		assertEquals("1969 1990 2001 ", years);
	}


	@Test
	public void aSingleTopicIsSelected() {
		OnThisDay applet = start(new String[] {"datafile=test-events.xml", "date=07-21"});

		assertEquals(1, applet.topicList.getItemCount());
		assertEquals(0, applet.topicList.getSelectedIndex());
	}


	@Test
	public void textAroundAnEntityStaysWhole() {
		// pieces.xml also has no lang attribute and a topic with no text.
		OnThisDay applet = start(new String[] {"datafile=pieces.xml", "date=07-20"});

		assertEquals("Rock & roll", applet.topicList.getItem(0));
		assertEquals("Tom & Jerry", ((Event)((Vector)applet.events.get("rock")).elementAt(0)).getDescription());
	}


	@Test
	public void noDataFileOrBrokenXmlLeavesTopicListEmpty() {
		// Each case starts a fresh applet. A missing parameter, a missing file or bad XML must
		// leave the list empty instead of making init fail.
		assertEquals(0, start(new String[] {"date=07-20"}).topicList.getItemCount());
		assertEquals(0, start(new String[] {"datafile=missing.xml", "date=07-20"}).topicList.getItemCount());
		assertEquals(0, start(new String[] {"datafile=broken.xml", "date=07-20"}).topicList.getItemCount());
	}


}
