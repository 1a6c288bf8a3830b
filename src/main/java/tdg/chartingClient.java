package tdg;

/** What draws a chart off screen reports back to (see Perspective.createChart). */
public interface chartingClient
{
  void beginDrawProcess();

  void chartCreationFailed(Exception exc);
}
