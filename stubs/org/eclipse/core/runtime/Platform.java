/*
 * Stand-in for Eclipse's Platform, whose instance location is the workspace of a running Eclipse.
 * Only getInstanceLocation, which PreferencesHandler reads, is here: the workspace is the folder
 * named by the system property obdelin.workspace, by default the working directory, and its
 * .metadata/.plugins folder is made there as Eclipse keeps it in every workspace.
 */
package org.eclipse.core.runtime;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public final class Platform {
	public static Location getInstanceLocation() {
		File workspace = new File(System.getProperty("obdelin.workspace", System.getProperty("user.dir"))).getAbsoluteFile();
		new File(workspace, ".metadata/.plugins").mkdirs();
		return new Location(workspace);
	}

	/**
	 * The workspace folder; its URL ends with a slash, as the URL of an existing folder does.
	 */
	public static final class Location {
		private final File folder;

		Location(File folder) {
			this.folder = folder;
		}

		public URL getURL() {
			try {
				return this.folder.toURI().toURL();
			} catch (MalformedURLException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
