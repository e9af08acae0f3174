/*
 * Reports SAX parser warnings, errors and fatal errors by printing each one to standard error with
 * a label. No method here rethrows the exception.
 */
package jere.applets.onthisday;

import org.xml.sax.SAXParseException;

public class ErrorHandler implements org.xml.sax.ErrorHandler {


    public void warning(SAXParseException spe) {
		System.err.println("Warning: " + spe);
	}

	public void error(SAXParseException spe) {
		System.err.println("Error: " + spe);
	}

	public void fatalError(SAXParseException spe) {
		System.err.println("Fatal error: " + spe);
	}

}
