package tdg.utilities;

import java.io.File;
import java.net.URISyntaxException;

/** Finds the program's own files. */
public class FileUtilities
{
  /**
   * The file at the path parts below the folder the program's classes were loaded from (the
   * folder of their jar), or below the working folder when it is not there.
   */
  public static File fromHere(String[] parts)
  {
    File base = null;
    try
    {
      File code = new File(FileUtilities.class.getProtectionDomain().getCodeSource().getLocation().toURI());
      base = code.isDirectory() ? code : code.getParentFile();
    }
    catch (URISyntaxException | SecurityException | NullPointerException e)
    {
      // no code location: the working folder is used
    }
    File f = join(base, parts);
    if (base == null || !f.exists())
      f = join(new File(System.getProperty("user.dir")), parts);
    return f;
  }

  private static File join(File base, String[] parts)
  {
    File f = base;
    for (int i = 0; i < parts.length; i++)
      f = f == null ? new File(parts[i]) : new File(f, parts[i]);
    return f;
  }
}
