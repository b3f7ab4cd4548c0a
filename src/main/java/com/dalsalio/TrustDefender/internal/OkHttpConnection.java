/*
 * Carries out the base connection's HTTP fetches on the transport's OkHttp client, keeping the
 * last request, call and response as instance state. A fetch builds a request from the inherited
 * headers plus a User-Agent, optionally with a length-capped form body. It runs the request
 * synchronously and sets the inherited status from the handshake's certificate check. The URL,
 * host, body and status-code accessors read that stored request and response, so they reflect the
 * most recent fetch, and cancel aborts the stored call.
 */
package com.dalsalio.TrustDefender.internal;

import com.dalsalio.TrustDefender.THMStatusCode;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Handshake;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp connection
 */
class OkHttpConnection extends BaseHttpConnection
{
	private static final String LOG_TAG = TrustLog.getTag( OkHttpConnection.class );

	@Nonnull
	private final OkHttpClient client;
	/**
	 * Set before the call runs, so getUrl and getHost report the latest attempted request even
	 * when it failed.
	 */
	@Nullable private Request request = null;

	/**
	 * Not cleared at the start of a fetch, so after an IOException it still holds the previous
	 * fetch's response.
	 */
	@Nullable private Response response = null;
	@Nullable private Call call = null;

	OkHttpConnection( @Nonnull final HttpTransport httpTransport,
							 final RequestListener requests,
							 final List payloads
	                       )
	{
		super( httpTransport, requests, payloads );
		this.client = httpTransport.client;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	final long fetchStatusCode( @Nonnull final String url )
	{
		executeRequest( url, null );
		// Gives the HTTP code only when a response exists and the certificate check left status at
		// THM_OK. For example, a 404 over an accepted handshake returns 404, while a rejected
		// certificate yields -1.
		return ( this.response != null && this.status == THMStatusCode.THM_OK ) ? this.response.code() : -1L;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	final long fetchStatusCodeWithForm( @Nonnull final String url, final ParameterMap poststate )
	{
		executeRequest( url, poststate );
		// Follows the same rule as fetchStatusCode, with the form sent as the request body.
		return ( this.response != null && this.status == THMStatusCode.THM_OK ) ? this.response.code() : -1L;
	}

	/**
	 * Execute an HTTP request
	 *
	 * @param url the URL to fetch
	 * @param poststate parameters to send in a post
	 */
	private void executeRequest( @Nonnull final String url, @Nullable final ParameterMap poststate )
	{
		// Build Request
		final Request.Builder builder = new Request.Builder().url( url );

		// Append User Agent header
		final String userAgent = newUserAgentHeader.getUserAgent();
		if ( userAgent != null )
		{
			// Written into the shared header map, so the value also stays for later requests on
			// this connection.
			this.headers.put( "User-Agent", userAgent );
		}


		// Add Headers to the request
		for ( final Map.Entry<String, String> header : this.headers.entrySet() )
		{
			// OkHttp's addHeader refuses null values, so such entries are logged and left out
			// instead of breaking the build.
			if ( header.getValue() == null )
			{
				TrustLog.debug( LOG_TAG, "null value for " + header.getKey() );
				continue;
			}

			builder.addHeader( header.getKey(), header.getValue() );
		}

		// Process Post parameters
		if ( poststate != null )
		{
			final FormBody.Builder formBuilder = new FormBody.Builder();


			for ( final String key : poststate.keySet() )
			{
				String value = poststate.get( key );
				// Values failing the isNotEmpty check are left out of the form rather than sent.
				if ( NetworkUtils.isNotEmpty( value ) )
				{
					final Integer size = poststate.maxLengths.get( key );
					// A per-key limit wins over the default. For example, a 300-char value with a
					// limit of 256 keeps its first 256 chars.
					if ( size != null && value.length() > size )
					{
						value = value.substring( 0, size );
					}
					// The default applies only to keys without their own limit, and 0 disables it.
					// For example, a default of 100 trims a 150-char value to 100.
					if ( ( size == null ) && ( poststate.defaultMaxLength != 0 ) &&
						( value.length() > poststate.defaultMaxLength ) )
					{
						value = value.substring( 0, poststate.defaultMaxLength );
					}

					formBuilder.add( key, value );
				}
			}
			// Attaching the form makes this a POST; without poststate the builder stays a GET.
			builder.post( formBuilder.build() );
		}

		synchronized ( this )
		{
			// Set the request
			this.request = builder.build();
		}

		try
		{
			// Call the request
			this.call = this.client.newCall( this.request );
			this.response = this.call.execute();
			// A plain-HTTP response has no handshake, so the check is told so and given no
			// certificates.
			final Handshake handshake = this.response.handshake();
			// Determine status
			this.status = checkCertificates(
				handshake != null,
				handshake != null ? handshake.peerCertificates() : null,
				LOG_TAG );
		}
		catch ( final IOException ioe )
		{
			// noinspection ThrowableResultIgnored
			handleException( ioe );
			// When the cancel state is set, the IOException stems from an abort: the call is
			// cancelled and no error is logged.
			if ( this.cancelState != null && this.cancelState.isCancelled() )
			{
				TrustLog.debug( LOG_TAG, "Connection interrupted due to cancel!" );
				if ( this.call != null )
				{
					this.call.cancel();
				}
			}
			else
			{
				TrustLog.error( LOG_TAG, "Failed to retrieve URI", ioe );
			}
		}
		catch ( final RuntimeException re )
		{
			TrustLog.error( LOG_TAG, "Caught runtime exception:", re );
			// Runtime failures during the call or certificate check become a connection error
			// instead of propagating.
			this.status = THMStatusCode.THM_Connection_Error;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Nullable
	final String getUrl()
	{
		// Returns OkHttp's parsed form of the URL, which may differ in detail from the string
		// passed to the fetch.
		return ( this.request != null ) ? this.request.url().toString() : null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Nullable
	final String getHost()
	{
		return ( this.request != null ) ? this.request.url().host() : null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	final void cancel()
	{
		// Cancelling an unfinished call makes its blocking execute throw an IOException, which
		// executeRequest handles through the cancel state.
		if ( this.call != null )
		{
			this.call.cancel();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Nullable
	final InputStream getBodyStream() throws IOException
	{
		// Streams the stored response's body. Callers pair this with closeBody so OkHttp can
		// release the connection.
		return ( this.response == null ) ? null : this.response.body().byteStream();
	}

	@Override
	final void closeBody()
	{
		if ( this.response != null )
		{
			this.response.body().close();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	final int getStatusCode()
	{
		// Unlike fetchStatusCode, this ignores status, so it returns the code even after a failed
		// certificate check.
		return ( this.response != null ) ? this.response.code() : -1;
	}
}
