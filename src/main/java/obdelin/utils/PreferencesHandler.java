/*
 * Reads MPI compile and run settings from a properties file kept under the workspace metadata
 * folder, and writes a default file on request. Each getter reloads the whole store from disk
 * before reading one key, so changes to the file show up on the next call. A failed load is only
 * printed. The value then comes from whatever the store last held, or from PreferenceStore's
 * built-in defaults of empty string, false or 0.
 */
package obdelin.utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.preference.PreferenceStore;

public class PreferencesHandler {
	
	/**
	 * Resolved once, when the class is loaded, from the workspace instance location.
	 */
	private static String url = Platform.getInstanceLocation().getURL().getPath();
	private static String file_url = url + ".metadata/.plugins/" + "MPI_Sessions" + "/" + "MPI_Preferences";
	
	private static PreferenceStore store = new PreferenceStore(file_url);
	
	public static String mpi_cmd(){
		try {
			store.load();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return store.getString("MPI_Compile_cmd");
	}
	
	public static String mpiexec_cmd(){
		try {
			store.load();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return store.getString("MPI_Exec_cmd");
	}
	
	public static String mpiexec_flags(){
		try {
			store.load();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return store.getString("MPIEXEC_Flags");
	}
	
	public static String mpicc_flags(){
		try {
			store.load();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return store.getString("MPICC_Flags");
	}
	
	public static String mpi_path(){
		try {
			store.load();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// A trailing slash is always appended, so the default /usr/bin becomes /usr/bin/ and a
		// missing key gives just /.
		return store.getString("MPI_PATH") + "/";
	}
	
	public static boolean nprocs_ask(){
		try {
			store.load();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return store.getBoolean("nprocs_ask");
	}
	
	public static int number_of_processes(){
		try {
			store.load();
		} catch (IOException e) {
			e.printStackTrace();
		}
		int n = store.getInt("Default_nprocs");
		// Values of 1 or less, including the 0 returned for a missing key, fall back to 4.
		return n<= 1?4:n;
	}
	
	public static String mpiexec_args(){
		try {
			store.load();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return store.getString("MPIEXEC_ARGS");
	}
	
	/**
	 * Only this getter creates the preference file when it is absent.
	 */
	public static boolean validation_SMT(){
		File f = new File(file_url);
		if(!f.exists()) create_PreferenceFile();
		try {
			store.load();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return store.getBoolean("SMT_check");
	}
	
	public static String create_PreferenceFile(){
		File prefStore= new File(file_url);
		File plugin_dir = new File(url + "/" + ".metadata/.plugins/" + "MPI_Sessions");
		// mkdir creates just the last directory, so the parent .plugins folder has to exist
		// already.
		plugin_dir.mkdir();
		if(!prefStore.exists()) defaultsToFile();
		
		return file_url;
	}
	
	public static void defaultsToFile(){
		File prefStore = new File(file_url);
		try {
			// Any existing file is replaced, so each call resets every key to the defaults below.
			// They are written as key=value lines in the properties format that PreferenceStore
			// loads.
			prefStore.delete();
			prefStore.createNewFile();
			PrintWriter writer = new PrintWriter(prefStore, "UTF-8");
		    writer.println("MPI_Exec_cmd=mpirun");
		    writer.println("MPIEXEC_Flags=");
		    writer.println("MPI_PATH=/usr/bin");
		    writer.println("MPI_Compile_cmd=mpicc");
		    writer.println("MPICC_Flags=-lm -Wall -std=gnu99");
		    writer.println("Default_nprocs=4");
		    writer.println("nprocs_ask=false");
		    writer.println("MPIEXEC_ARGS=");
		    writer.println("SMT_check=true");
		    writer.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
