/*
 * Stand-in for the SAX1 driver of Microstar's XML parser, which no registry here serves: it hands
 * the parsing on to the JDK's own SAX parser.
 */
package com.microstar.xml;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.XMLReaderAdapter;

public class SAXDriver extends XMLReaderAdapter {


	/**
	 * Wraps the JDK's default XMLReader as a SAX1 Parser.
	 */
	public SAXDriver() throws SAXException {
		super();
	}


}
