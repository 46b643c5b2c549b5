import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.Hashtable;

/***************************************************************************
 * Stand-in for the Lookup Service: write key=value arguments to a Permanent Storage file
 */

public class MakePermanentStorage {

   public static void main(String[] args) throws Exception
   {
      Hashtable htable = new Hashtable();
      for (int i = 1; i < args.length; i++)
      {
         String[] pair = args[i].split( "=", 2);
         htable.put( pair[0], pair[1]);
      }
      ObjectOutputStream oos = new ObjectOutputStream( new FileOutputStream( args[0]));
      oos.writeObject( htable);
      oos.close();
   }
}
