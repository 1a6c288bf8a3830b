package tdg;

import java.io.Reader;
import java.io.StreamTokenizer;

/** The tokenizer of a chart's parameter text. */
public class TDGTokenizer extends StreamTokenizer
{
  public TDGTokenizer(Reader r)
  {
    super(r);
  }
}
