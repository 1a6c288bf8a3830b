package tdg;

/**
 * Sorts an array in place by its first keyLength key bytes (least significant position first,
 * one stable counting pass per position).
 */
public class RadixSort
{
  public static void sort(Object[] a, RadixCompare cmp, int keyLength)
  {
    Object[] tmp = new Object[a.length];
    for (int pos = keyLength - 1; pos >= 0; pos--)
    {
      int[] count = new int[257];
      for (int i = 0; i < a.length; i++)
        count[cmp.getKeyByteAt(a[i], pos) + 1]++;
      for (int b = 0; b < 256; b++)
        count[b + 1] += count[b];
      for (int i = 0; i < a.length; i++)
        tmp[count[cmp.getKeyByteAt(a[i], pos)]++] = a[i];
      System.arraycopy(tmp, 0, a, 0, a.length);
    }
  }
}
