package com.valvovel.img.xmlserializer;

/**
 * An object that writes itself, or the part declared in one class, as a single text.
 */
public interface XMLRawTextObjectInterface {
  public static class RawTextData {
    public String m_text;
    /**
     * True when the superclass's content is written after the text.
     */
    public boolean m_continueWithParent;

    public RawTextData(String text, boolean continueWithParent) {
      m_text = text;
      m_continueWithParent = continueWithParent;
    }
  }

  /**
   * Returns null when the fields of cl are to be written one by one instead.
   */
  public RawTextData getSerializeRawText(Class cl);

  /**
   * Returns 2 when the object is fully restored from the text, 1 when the superclass's content
   * follows, any other value when the text is not understood.
   */
  public int setDeserializeRawText(Class cl, String text);
}
