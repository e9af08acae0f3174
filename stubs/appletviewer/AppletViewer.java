/*
 * Stand-in for the applet viewer, which left the JDK in version 11: it does a host's part for
 * OnThisDay and no more. Its arguments are the applet's parameters, as name=value.
 */
package appletviewer;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import jere.applets.onthisday.OnThisDay;

public class AppletViewer implements AppletStub, AppletContext {

	private Hashtable parameters = new Hashtable();


	public AppletViewer(String[] args) {
		for (int i = 0; i < args.length; i++) {
			int equals = args[i].indexOf('=');
			parameters.put(args[i].substring(0, equals), args[i].substring(equals + 1));
		}
	}


	public static void main(String[] args) {
		final Applet applet = new OnThisDay();
		applet.setStub(new AppletViewer(args));

		Frame frame = new Frame("On This Day");
		frame.add("Center", applet);
		frame.setSize(500, 300);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				applet.stop();
				applet.destroy();
				System.exit(0);
			}
		});

		applet.init();
		applet.start();
		frame.setVisible(true);
	}


	public String getParameter(String name) {
		return (String)parameters.get(name);
	}


	public void showStatus(String status) {
		System.out.println("Status: " + status);
	}


	public AppletContext getAppletContext() {
		return this;
	}


	/**
	 * This stub always returns true, while an AppletStub host reports an applet as active only
	 * from just before start until just before stop.
	 */
	public boolean isActive() {
		return true;
	}


	/**
	 * This stub ignores the request, while the applet viewer resized the applet to the given size.
	 */
	public void appletResize(int width, int height) {
	}


	// What follows is a host's part that OnThisDay never asks for.
	public URL getDocumentBase() {
		return null;
	}


	public URL getCodeBase() {
		return null;
	}


	public AudioClip getAudioClip(URL url) {
		return null;
	}


	public Image getImage(URL url) {
		return null;
	}


	public Applet getApplet(String name) {
		return null;
	}


	public Enumeration getApplets() {
		return null;
	}


	public void showDocument(URL url) {
	}


	public void showDocument(URL url, String target) {
	}


	public void setStream(String key, InputStream stream) {
	}


	public InputStream getStream(String key) {
		return null;
	}


	public Iterator getStreamKeys() {
		return null;
	}


}
