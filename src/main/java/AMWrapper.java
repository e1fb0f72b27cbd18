/*
 * Lets a user pick a classification file with a .gsc name in an AWT file dialog and copies its
 * text to a given output stream. The two-argument process does the work, and the other process
 * method, the constructor and main all hand off to it; the constructor and main write to standard
 * output.
 */
import java.awt.FileDialog;
import java.awt.Frame;
import java.io.File;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;

public class AMWrapper {

	static int launchcount;
	static int build=0;
	
	
	static public void  process(InputStream is, OutputStream os) {
		PrintWriter pw=new PrintWriter(os);
	
	
			  Frame dummyframe=new Frame("Get Classification");
			  // Counts calls to process across the whole program.
			  launchcount++;
			  FileDialog file=new FileDialog(dummyframe,"Load Classification from ArrayMiner (gsc extension)",FileDialog.LOAD);
			  file.setFilenameFilter(new FilenameFilter() {
						public boolean accept(File dir,String name) {
  return name.endsWith(".gsc");
}
 });
			  // FileDialog is modal, so this blocks until the user picks a file or cancels.
			  file.show();
			  dummyframe.dispose();
			  String curFile=null;
              // A cancel gives null, so nothing is written.
              if ((curFile=file.getFile())!=null) {
			 	  System.out.println("Ok to open");
				  int readc;
				  try {
					  FileReader in=new FileReader(file.getDirectory()+curFile);
				  	  try {
				  	// Copies one character at a time until read returns -1 at end of file.
				  	for(readc=in.read();readc!=-1;readc=in.read()) {
						pw.print((char)readc);
					}
					}	
					catch (IOException e) {System.out.println("Error (1)");}
					in.close();
					// The PrintWriter does not flush by itself, so the text reaches os when close
					// flushes it, and os is closed too.
					pw.close();
					}
				  catch (IOException e) {System.out.println("Error (2)");}
			}	
		}

	/*-----------------------------------------------------------------------
	 * Dummy process method
	 *-----------------------------------------------------------------------
	 */
	static public void 
	process ( InputStream	is, OutputStream   os, String[] argNames, String[] argValues) {
		// The argument names and values are ignored.
		AMWrapper.process ( is, os);
	}

	
  	public AMWrapper (){
    	this.process (System.in, System.out);
  	}

  	public static void main(String[] args) {
			System.out.println("Running.\n");
			AMWrapper.process(System.in, System.out);
  		}
}
