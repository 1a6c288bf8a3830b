/*
 * Reads tagged records from a source stream on a background thread and hands each one to one of
 * two consumers. The constructor registers itself as producer with the consumers and then starts
 * the thread, so the wiring is in place before any record arrives. run drives readStream, which
 * opens the source, wraps it and loops in readRecords until the stream ends, then closes and
 * disposes the source. Whatever happens, run ends by sending a null record to each consumer as the
 * end marker.
 */
package com.valvovel.img.query.ReportViewer;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class TSLVReader implements Runnable 
{
	public TSLVReader(RecordSource recordSource, RecordConsumer recordConsumer, ViewerStrings viewerStrings)
	{
		this(recordSource, recordConsumer, null, viewerStrings);
	}

	public TSLVReader(RecordSource recordSource, RecordConsumer recordConsumerSpecial, RecordConsumer recordConsumerGeneral, ViewerStrings viewerStrings)
	{
		this.recordSource = recordSource;
		this.viewerStrings = viewerStrings;
		consumer = recordConsumerSpecial;
		consumer.setProducer(this);

		consumer2 = recordConsumerGeneral;
		if (consumer2 != null)
			consumer2.setProducer(this);

		thread = new Thread(this);
		thread.setPriority(Thread.MIN_PRIORITY + 3);
		thread.start();
	}

	public void run()
	{
		thread.setName("Record Reader");
	
		Throwable oops = null;

		// ThreadDeath is rethrown so a stopped thread still dies; every other failure is only
		// logged, so the end markers below are still sent.
		try { readStream(); }
		catch (ThreadDeath stop) { throw stop; }
		catch (Exception ughh1) { oops = ughh1; }
		catch (Error ughh2) { oops = ughh2; }

		if (oops != null)
		{
			System.err.println(new StringBuffer().append("Couldn't read TSLV records: ").append(oops).toString());
			oops.printStackTrace();
		}

		// The null record tells each consumer the data is over; it is sent after success, after an
		// error and when there was no source at all.
		consumer.putNextRecord(null);

		if (consumer2 != null)
			consumer2.putNextRecord(null);
	}

	private void readStream()
	{
		if (recordSource == null)
			return;

		InputStream inStream = null;

		try {  inStream = recordSource.openInputStream(); }
		catch (IOException ec1) 
		{
			System.err.println(new StringBuffer().append("Reader::\"").append(recordSource.getStreamName()).append("\" could not be opened: ").append(ec1).toString());
			// Only the special consumer is told the connection failed; it still gets its end
			// marker from run.
			consumer.setViewerError(new ViewerError(viewerStrings.errorConnFailed));
			return;
		}
		
		if (inStream == null)
			return;

		try
		{
			TSLVInputStream tslvInStream = new TSLVInputStream(inStream);

			if (!readRecords(tslvInStream)) System.err.println("Bad TSLV stream.");

			try { tslvInStream.close(); }
			catch (IOException ec3) 
			{ 
				System.err.println(new StringBuffer().append("TSLV input stream could not be closed: ").append(ec3).toString());
				ec3.printStackTrace();
			}
		}
		finally
		{
			// Runs even if reading threw, so once the source has opened, its stream is closed and
			// the source disposed on every path.
			try { inStream.close(); }
			catch (IOException ec2) 
			{ 
				System.err.println(new StringBuffer().append("\"").append(recordSource.getStreamName()).append("\" could not be closed: ").append(ec2).toString());
				ec2.printStackTrace();
			}
	
			recordSource.dispose();
		}
	}

	private boolean readRecords(TSLVInputStream tslvInStream)
	{
		TSLVRecord tslvRecord;

		while (true)
		{
			try
			{
				// A fresh record on each pass, since consumers may keep the ones they are given.
				tslvRecord = new TSLVRecord();

				// False means the stream ended cleanly before a record's first byte, which counts
				// as a good read.
				if (!tslvInStream.readTSLVRecord(tslvRecord)) return true;
				
				if (consumer2 != null)
				{	
					// Records the general consumer claims go to it; all others, and every record
					// when it is absent, go to the special consumer.
					if (consumer2.isConsumable(tslvRecord))
						consumer2.putNextRecord(tslvRecord);
					else
						consumer.putNextRecord(tslvRecord);
				}
				else
					consumer.putNextRecord(tslvRecord);
			}
			catch (IOException ec)
			{
				System.err.println(new StringBuffer().append("Couldn't read TSLV record: ").append(ec).toString());
				ec.printStackTrace();
				// An I/O error partway through stops reading, and readStream reports the stream as
				// bad.
				return false;
			}
		}
	}

	private Vector tslvRecords = new Vector();
	protected Thread thread;
	protected RecordSource recordSource;
	protected ViewerStrings viewerStrings;
	protected RecordConsumer consumer;
	protected RecordConsumer consumer2;
}
