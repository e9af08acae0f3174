/*
 * Draws a list of events on an AWT canvas as word-wrapped text, each event starting with its year.
 * setEventList swaps the list in, and it shows on the next paint. Font metrics are taken once in
 * the constructor from the fixed 12-point sans-serif font, so sizes and wrapping depend on that
 * font.
 */
package jere.applets.onthisday;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.text.BreakIterator;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

public class EventCanvas extends Canvas {

	private Vector eventList;
	private FontMetrics fontMetrics;


	public EventCanvas() {
		this(new Vector());
	}

	
	public EventCanvas(Vector eventList) {
		setFont(new Font("SansSerif", Font.PLAIN, 12));
		
		this.eventList = eventList;
		
		Font f = getFont();
		
		if (f == null) {
			System.err.println("EventCanvas: font is null!");
		}
		
		fontMetrics = Toolkit.getDefaultToolkit().getFontMetrics(f);
	}


	/**
	 * Each event starts a new line one font height lower. y is the text baseline, so the first
	 * line sits one height below the top.
	 */
	public void paint(Graphics g) {		
		g.setColor(getForeground());
		
		String message = "";
		int spaceWidth = fontMetrics.charWidth(' ');
		int x = spaceWidth;
		int y = 0;
	
		for (Enumeration e = eventList.elements(); e.hasMoreElements();) {
			x = spaceWidth;
			y += fontMetrics.getHeight();
			
			// Draw text
			Event event = (Event)e.nextElement();
			message = Integer.toString(event.getYear()) + ": " + event.getDescription();

			// Line breaks split the message into pieces, each a word with its trailing space,
			// which are drawn side by side.
			BreakIterator lineIterator = BreakIterator.getLineInstance(Locale.getDefault());
			lineIterator.setText(message);
	
			int start = lineIterator.first();
			int end = lineIterator.next();
			int lineLength = 0;
			int maxLength = this.getSize().width;
			
			for (; end != BreakIterator.DONE; start = end, end = lineIterator.next()) {
				String word = message.substring(start, end);
				int wordWidth = fontMetrics.stringWidth(word);
				lineLength += wordWidth;
				
				// When the running width reaches the canvas width, the piece moves to a new line
				// and starts the new count. A single piece wider than the canvas is still drawn
				// whole on its own line.
				if (lineLength >= maxLength) {
					x = spaceWidth;
					y += fontMetrics.getHeight();
					lineLength = wordWidth;
				}
			
				g.drawString(word, x, y);
				x += wordWidth;
			}
		}
	}


	/**
	 * The vector is kept by reference, not copied, and nothing is redrawn until repaint is called.
	 */
	public void setEventList(Vector eventList) {
		this.eventList = eventList;
	}
	
	
	public Dimension getPreferredSize() {
		return getMinimumSize();
	}
	
	
	/**
	 * About 40 'k' widths by 10 lines: with a 7-pixel k and 15-pixel lines that is 280 by 150.
	 */
	public Dimension getMinimumSize() {
		return new Dimension(40 * fontMetrics.charWidth('k'), 10 * fontMetrics.getHeight());		
	}
	
	
}
