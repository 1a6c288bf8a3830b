/*
 * Callbacks a probe listener receives: release, notice of a changed topical filter, and single
 * diagnostic messages with origin and severity.
 */
package com.valvovel.img.OCA.OCAdiag;

public interface OCADiagnosticsProbeListenerOperations
{

  public abstract void free();

  public abstract void topicalFilterUpdated(topic_verbosity topicalFilter[]);

  public abstract void diagnosticMessage(String origin, short severity, String message);
}
