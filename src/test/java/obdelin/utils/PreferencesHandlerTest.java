/*
 * Checks that PreferencesHandler writes a preferences file of defaults under the workspace named
 * by obdelin.workspace when that file is absent, and reads back its defaults. It also checks that
 * a process count of 8 in the file is used, while 1 falls back to 4.
 */
package obdelin.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

public class PreferencesHandlerTest {

	@Test
	public void writesDefaultsUnderTheWorkspaceAndReadsThem() throws IOException {
		// The obdelin.workspace system property must be set for this test, because Path.of fails
		// on null.
		Path file = Path.of(System.getProperty("obdelin.workspace"), ".metadata/.plugins/MPI_Sessions/MPI_Preferences");
		Files.deleteIfExists(file);
		assertTrue(PreferencesHandler.validation_SMT());
		assertTrue(Files.exists(file));
		assertEquals("mpicc", PreferencesHandler.mpi_cmd());
		assertEquals("/usr/bin/", PreferencesHandler.mpi_path());
		assertEquals(4, PreferencesHandler.number_of_processes());
		try {
			Files.writeString(file, "Default_nprocs=8\n");
			assertEquals(8, PreferencesHandler.number_of_processes());
			Files.writeString(file, "Default_nprocs=1\n");
			// A count of 1 is not accepted and the default of 4 is returned instead.
			assertEquals(4, PreferencesHandler.number_of_processes());
		} finally {
			// The defaults are written back so that later tests find the file as it was.
			PreferencesHandler.defaultsToFile();
		}
	}
}
