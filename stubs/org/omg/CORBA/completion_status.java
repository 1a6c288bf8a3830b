// Stand-in for the old ORB's pre-standard org.omg.CORBA.completion_status (standard CORBA names it
// CompletionStatus, whose values these are).
package org.omg.CORBA;

public final class completion_status {
	public static final CompletionStatus COMPLETED_YES = CompletionStatus.COMPLETED_YES;
	public static final CompletionStatus COMPLETED_NO = CompletionStatus.COMPLETED_NO;
	public static final CompletionStatus COMPLETED_MAYBE = CompletionStatus.COMPLETED_MAYBE;

	private completion_status() {}
}
