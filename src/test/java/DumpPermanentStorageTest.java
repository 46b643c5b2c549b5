/*
 * Serializes an object to a temporary file, runs DumpPermanentStorage on its path with System.out
 * captured, and checks the text: one Key/Value/Class line per Hashtable entry, or an ERROR line
 * naming ClassCastException when the file holds a String.
 */
import static org.junit.Assert.assertTrue;

import java.io.*;
import java.util.Hashtable;
import org.junit.Test;

/***************************************************************************
 * Dump storage files written here
 */

public class DumpPermanentStorageTest {

   private String dump(Object stored) throws Exception
   {
      File file = File.createTempFile( "storage", ".ser");
      file.deleteOnExit();
      ObjectOutputStream oos = new ObjectOutputStream( new FileOutputStream( file));
      oos.writeObject( stored);
      oos.close();
      PrintStream out = System.out;
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      // Swaps in a buffer so main's printing is captured; the saved stream is put back afterwards.
      System.setOut( new PrintStream( bytes));
      DumpPermanentStorage.main( new String[] { file.getPath() });
      System.setOut( out);
      return bytes.toString();
   }

   @Test
   public void dumpsEachEntry() throws Exception
   {
      Hashtable htable = new Hashtable();
      htable.put( "name", "x");
      htable.put( "port", 1);
      // Counting entries under /dev/fd before and after makes the test fail if the dump leaves its
      // file open.
      int open = new File( "/dev/fd").list().length;
      String printed = dump( htable);
      assertTrue( open == new File( "/dev/fd").list().length);
      assertTrue( printed.contains( "Key: name Value: x Class: class java.lang.String"));
      assertTrue( printed.contains( "Key: port Value: 1 Class: class java.lang.Integer"));
   }

   @Test
   public void reportsFileWithoutHashtable() throws Exception
   {
      assertTrue( dump( "text").startsWith( "ERROR: java.lang.ClassCastException"));
   }
}
