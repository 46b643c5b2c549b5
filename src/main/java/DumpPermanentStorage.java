/*
 * Reads one Java-serialized Hashtable from the file named by the first argument and prints each
 * entry's key, value and value class, one line per entry.
 */
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.Enumeration;
import java.util.Hashtable;

/***************************************************************************
 * Read Lookup Service Permanent Storage file, dump to console in human readable format
 */

public class DumpPermanentStorage {

   public static void main(String[] args)
   {
      if (args.length <1) 
      { 
        System.out.println("usage: DumpPermanentStorage <config file>");
        // Exits with status 0 even when the argument is missing.
        System.exit(0);
      }

      // The try-with-resources closes the file stream on both success and failure.
      try ( FileInputStream fis = new FileInputStream( args[0])) {
             ObjectInputStream ois;
             Hashtable htable = new Hashtable();
             ois = new ObjectInputStream( fis);
             // A first object that is not a Hashtable makes this cast throw ClassCastException,
             // which the catch below reports.
             htable = ( Hashtable) ois.readObject();
 
             Enumeration keys = htable.keys();
             while (keys.hasMoreElements())
             {
               Object key = keys.nextElement();
               Object value = htable.get( key);

               // Hashtable rejects null values, so value.getClass() never throws here.
               System.out.println("Key: " + key + " Value: " + value + 
                                  " Class: " + value.getClass());
             }

      }
      catch( Exception exc) {
          // A missing file, a corrupt stream, an unknown class or a bad cast all end here as one
          // printed line.
          System.out.println("ERROR: " + exc );
      }
      return;
   }
}
