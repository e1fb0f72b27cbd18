/*
 * Tests AMWrapper's file-choosing path by running each call on its own thread, finding the
 * FileDialog it shows, filling in a file from the temporary folder (or none, to cancel) and hiding
 * the dialog so the call can finish. The choose helper sends System.out to a buffer for the run,
 * restores it in finally, and keeps the dialog in a field so tests can check its filename filter
 * afterward.
 */
import static org.junit.Assert.*;

import java.awt.FileDialog;
import java.awt.Window;
import java.io.*;
import java.nio.file.Files;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class AMWrapperTest {
	static final String TEXT="gene\tclass\nG1\tA\n";
	@Rule public TemporaryFolder tmp=new TemporaryFolder();
	FileDialog dialog;

	// Runs job with System.out captured, picks name in tmp in its dialog (Cancel if null); returns what it printed.
	String choose(Runnable job, String name) throws Exception {
		PrintStream out=System.out;
		ByteArrayOutputStream printed=new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			Thread t=new Thread(job);
			t.start();
			dialog=null;
			// Polls every 500 ms for up to 20 seconds, because the job thread opens the dialog on
			// its own schedule.
			for (long end=System.currentTimeMillis()+20000; dialog==null && System.currentTimeMillis()<end; Thread.sleep(500))
				for (Window w : Window.getWindows())
					if (w instanceof FileDialog && w.isShowing()) dialog=(FileDialog)w;
			assertNotNull("no dialog", dialog);
			if (name!=null) {
				dialog.setDirectory(tmp.getRoot()+"/");
				dialog.setFile(name);
			}
			// Hiding the modal dialog lets the blocked call return and read the chosen directory
			// and file; if none was set, it sees a cancel.
			dialog.setVisible(false);
			t.join(20000);
			assertFalse("still running", t.isAlive());
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	@Test public void hostCallCopiesChosenGscFile() throws Exception {
		Files.write(tmp.newFile("a.gsc").toPath(), TEXT.getBytes());
		ByteArrayOutputStream os=new ByteArrayOutputStream();
		choose(() -> AMWrapper.process(null, os, null, null), "a.gsc");
		assertEquals(TEXT, os.toString());
		assertFalse(dialog.isDisplayable());
		assertTrue(dialog.getFilenameFilter().accept(tmp.getRoot(), "a.gsc"));
		assertFalse(dialog.getFilenameFilter().accept(tmp.getRoot(), "a.txt"));
	}

	@Test public void mainPrintsChosenFile() throws Exception {
		Files.write(tmp.newFile("a.gsc").toPath(), TEXT.getBytes());
		assertEquals("Running.\n\nOk to open\n"+TEXT, choose(() -> AMWrapper.main(null), "a.gsc"));
	}

	@Test public void cancelOrMissingFileWritesNothing() throws Exception {
		ByteArrayOutputStream os=new ByteArrayOutputStream();
		assertEquals("", choose(() -> AMWrapper.process(null, os, null, null), null));
		// The name is accepted but the file does not exist, so opening it prints an error and os
		// stays empty after both calls.
		assertEquals("Ok to open\nError (2)\n", choose(() -> AMWrapper.process(null, os, null, null), "missing.gsc"));
		assertEquals("", os.toString());
	}
}
