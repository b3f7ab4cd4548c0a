package com.dalsalio.TrustDefender.internal;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import javax.annotation.Nonnull;

class ProcMapsScanner
{
	@SuppressWarnings( "unused" )
	private static final String LOG_TAG = TrustLog.getTag( ProcMapsScanner.class );

	/**
	 * Size of the read buffer
	 */

	private static final int BUFFER_SIZE = 8192;

	/**
	 * Move buffer pointer forward past the next whitespace
	 * Assumes that there are no leading whitespace characters
	 *
	 * @param buffer    Char[] that has data to be read
	 * @param bufferPos Position to start at
	 * @return Next character position after the whitespace
	 */
	private static int skipToken( final char[] buffer, int bufferPos )
	{
		// Has no bounds check; running off the buffer throws ArrayIndexOutOfBoundsException, which
		// scanProcMaps treats as the end of the scan.
		for ( ; buffer[ bufferPos ] != ' '; bufferPos++ )
		{
		}
		return ++bufferPos;
	}


	/**
	 * Read the next chunk of data from the file.
	 *
	 * If there is data unread from the previous read, then it is at the start of the buffer array.
	 * Appends a new data to the buffer array after this point and returns the amount of data read.
	 *
	 * @param buffer     Char[] with previous data and space for additional data to be appended
	 * @param bufferPos  Position from which we should copy back from
	 * @param bufferSize Estimate of the amount of data remaining in the buffer
	 * @param reader     FileReader class to read data from
	 * @return -1 if we hit the end of file or a read error, else number of chars read
	 */
	private static int readChunk( @Nonnull final char[] buffer, int bufferPos, int bufferSize,
		@Nonnull final FileReader reader )
	{
		// Moves the unprocessed tail to index 0 so the new read is appended after it. For example,
		// 100 chars left at position 8000 are moved to 0..99, and up to 8092 more are read.
		if ( bufferPos > 0 )
		{
			// Copy back remaining data
			System.arraycopy( buffer, bufferPos, buffer, 0, bufferSize );
		}
		// Refill buffer as required
		final int len = BUFFER_SIZE - bufferSize;
		try
		{
			final int retval = reader.read( buffer, bufferSize, len );
			if ( retval <= 0 )
			{
				// The reader is closed here at end of file; the caller only drops its reference.
				reader.close();
				return -1; // Indicates we have hit the end of file.
			}
			return retval;
		}
		catch ( final IOException e )
		{
			return -1;
		}
	}


	/**
	 * Scans /proc/<pid>/maps
	 */
	static MemoryLayout.MapsSummary scanProcMaps()
	{
		// File name of the native library of this SDK
		final String libraryLeafName = "lib".concat( "tdm-5.0-96-jni" ).concat( ".so" );
		final char mapsBytes[] = new char[ BUFFER_SIZE ];

		try
		{
			FileReader mapsFile = new FileReader( "/proc/" + android.os.Process.myPid() + "/maps" );
			boolean hasOwnLibLoaded = false;
			// Counters start at -1 and are only incremented, so a count of N means N+1 matches; -1
			// is also the value used when the file cannot be opened.
			int systemCount = -1;
			int systemSize = -1;
			int unknownCount = -1;
			int unknownSize = -1;
			int bytesRead = 0;
			int bufferInitPos = 0;
			int mapsBufPos = 0;
			boolean flockNextLine = false;

			try
			{
				// Loops until a token scan runs past valid data, which throws out of the loop; it
				// has no other exit.
				for ( ; mapsFile != null || ( bytesRead >= 0 ); )
				{
					if ( flockNextLine )
					{
						for ( ; mapsBytes[ mapsBufPos ] != '\n'; mapsBufPos++ )
						{
						}
						flockNextLine = false;
						mapsBufPos++;
					}
					// Remove data that has been processed
					bytesRead -= ( mapsBufPos - bufferInitPos );
					bufferInitPos = mapsBufPos;

					// If we don't already have at least 1024 more chars then try and read them in
					while ( mapsFile != null && bytesRead < 1024 )
					{
						final int newBytesRead = readChunk( mapsBytes, bufferInitPos, bytesRead, mapsFile );
						if ( newBytesRead < 0 )
						{
							mapsFile = null; // Indicates we have reached end of file
						}
						else
						{
							bytesRead += newBytesRead;
						}
						bufferInitPos = 0;
					}

					// Move forward to field 2 (perms)
					mapsBufPos = skipToken( mapsBytes, bufferInitPos );
					boolean checkformem = false;
					// Only the perms field is examined; lines with no 'x' are skipped.
					for ( ; mapsBytes[ mapsBufPos ] != ' '; mapsBufPos++ )
					{
						// Must be executable for us to be interested in it
						checkformem = ( checkformem || ( mapsBytes[ mapsBufPos ] == 'x' ) );
					}
					mapsBufPos++;
					if ( !checkformem )
					{
						flockNextLine = true; // Skip this line as it is not executable
						continue;
					}

					// Move past the offset and device fields
					mapsBufPos = skipToken( mapsBytes, mapsBufPos );
					mapsBufPos = skipToken( mapsBytes, mapsBufPos );
					// An inode of exactly "0" marks an anonymous mapping, which has no file to
					// measure.
					if ( mapsBytes[ mapsBufPos ] == '0' && mapsBytes[ mapsBufPos + 1 ] == ' ' )
					{
						// Handle anonymous
						flockNextLine = true;
						continue;
					}
					// Move past the inode field
					mapsBufPos = skipToken( mapsBytes, mapsBufPos );

					// Skip the spaces before the file name
					while ( mapsBytes[ mapsBufPos ] == ' ' )
					{
						mapsBufPos++;
					}

					// Move till end of line
					int start = mapsBufPos;
					for ( ; mapsBytes[ mapsBufPos ] != '\n'; mapsBufPos++ )
					{
					}
					mapsBufPos++;

					// Build filename string
					final String filename = new String( mapsBytes, start, mapsBufPos - start - 1 );

					if ( filename.startsWith( "/system" ) )
					{
						// Record details of /system
						systemCount++;
						// The size of each backing file is added once per mapping, so a file
						// mapped several times is counted repeatedly.
						systemSize += new File( filename ).length();
					}
					// Items in /dev are counted but their size is not recorded
					else if ( filename.startsWith( "/dev" ) )
					{
						unknownCount++;
					}
					else if ( filename.endsWith( libraryLeafName ) )
					{
						// Our own library is mapped
						hasOwnLibLoaded = true;
					}
					else
					{
						// record details of unknown files
						unknownCount++;
						unknownSize += new File( filename ).length();
					}
				}
			}
			catch ( final ArrayIndexOutOfBoundsException e )
			{
				// Ran past the buffered data, stop scanning
			}
			return new MemoryLayout.MapsSummary( systemCount, systemSize, unknownCount, unknownSize,
				hasOwnLibLoaded );
		}
		catch ( final FileNotFoundException e )
		{
			/* NO OP */
		}
		return new MemoryLayout.MapsSummary( -1, -1, -1, -1, false );
	}
}
