/*
 * Turns Base64 text into a DataHandler backed by an in-memory data source that labels its bytes as
 * a zip archive and can only be read.
 */
package com.synovio.proxy.general.diffusion.data;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Base64;

import javax.activation.DataHandler;
import javax.activation.DataSource;

public class GetDiffusionResponse {

	/**
	 * The whole string is decoded at once, and text that is not valid Base64 makes the decoder
	 * throw IllegalArgumentException.
	 */
	public static DataHandler toDataHandler(String content) {
		byte[] _content = Base64.getDecoder().decode(content);
		DiffusionDataSource dataSource = new DiffusionDataSource(_content);
		return new DataHandler(dataSource);
	}

	static class DiffusionDataSource implements DataSource {

	    private final byte[] buf;

	    public DiffusionDataSource(byte[] buf) {
	        this.buf = buf;
	    }

	    @Override
	    public String getContentType() {
	        return "application/zip";}

	    @Override
	    public InputStream getInputStream() {
	        // Each call returns a fresh stream that starts at byte zero, so the content can be
	        // read more than once.
	        return new ByteArrayInputStream(buf, 0, buf.length);
	    }

	    @Override
	    public String getName() {
	        return null;
	    }

	    @Override
	    public OutputStream getOutputStream() {
	        // Writing is not supported, so callers get an exception.
	        throw new UnsupportedOperationException();
	    }
	}

}
