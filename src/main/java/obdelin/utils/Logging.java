/*
 * Writes log lines, each prefixed with the current thread's name, to standard error and to a file
 * that is opened on first use and shared by all callers. log and debug do the same work; debug
 * also returns true, which lets a call stand where a boolean is expected.
 */
package obdelin.utils;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;

@SuppressWarnings("all")
public class Logging {
  private final static Object _logLock = new Object();
  
  private static PrintStream _logStream;
  
  public static void log(final String str, final Object... args) {
    Logging.message(str, args);
  }
  
  public static boolean debug(final String str, final Object... args) {
    Logging.message(str, args);
    return true;
  }
  
  /**
   * The whole line, thread name included, is the printf format string, so args fill the %
   * specifiers in str and a literal percent sign must be written as %%.
   */
  private static void message(final String str, final Object[] args) {
    synchronized (Logging._logLock) {
      {
        PrintStream _logStream = Logging._logStream;
        boolean _tripleEquals = (_logStream == null);
        if (_tripleEquals) {
          try {
            // The path is relative to the working directory, and FileOutputStream without append
            // empties an existing file. If opening fails, the field stays null, so the next
            // message tries again.
            PrintStream _printStream = new PrintStream(new FileOutputStream("obdelin.log"));
            Logging._logStream = _printStream;
          } catch (FileNotFoundException _e) {
            throw new RuntimeException(_e);
          }
        }
        Thread t = Thread.currentThread();
        StringBuilder _append = new StringBuilder().append(t.getName());
        StringBuilder _append_1 = _append.append(" | ");
        StringBuilder _append_2 = _append_1.append(str);
        StringBuilder _append_3 = _append_2.append("\n");
        String line = _append_3.toString();
        System.err.printf(line, args);
        System.err.flush();
        PrintStream _logStream_1 = Logging._logStream;
        _logStream_1.printf(line, args);
        PrintStream _logStream_2 = Logging._logStream;
        _logStream_2.flush();
      }
    }
  }
}
