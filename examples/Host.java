// Stand-in for the host program that loads AMWrapper: it calls process with a stream of its own, then prints what arrived.
import java.io.ByteArrayOutputStream;

public class Host {
	public static void main(String[] args) {
		ByteArrayOutputStream os=new ByteArrayOutputStream();
		AMWrapper.process(System.in, os, new String[0], new String[0]);
		System.out.print(os);
	}
}
