/*
 * Turns an incoming JSON payload carrying a upc string into a fixed-layout transaction JSON that
 * is POSTed to the configured transaction endpoint. The upc is split into a product id and an
 * account number. Each request gets UTC and local timestamps, a rolling trace number from a
 * per-instance counter, and a random reference number. The endpoint and timeout are read once, in
 * the constructor.
 */
package com.synovio.proxy.sap.creditcard;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.shared.request.rest.APostRestRequestFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.http.client.methods.HttpRequestBase;

public class ConsultAmountRequestFactory extends APostRestRequestFactory {
	private static final String RESOURCE = "transactionManagement/v2/transaction";
	/**
	 * The seven String.format placeholders are, in order: account number, UTC date-time, six-digit
	 * trace number, local time, local date, twelve-digit reference number and product id. The
	 * lines are joined with spaces, which only adds JSON whitespace.
	 */
	private static final String POST = String.join(
			" ", 
			"{",
			"   \"request\":{",
			"      \"header\":{",
			"         \"signature\": \"BHNUMS\",",
			"         \"details\":{",
			"\t\t     \"specVersion\"        : \"43\",",
			"\t\t     \"productCategoryCode\": \"01\"",
			"         }",
			"\t   },",
			"\t   \"transaction\":{",
			"         \"primaryAccountNumber\"          : \"%s\",",
			"         \"processingCode\"                : \"315400\",",
			"         \"transmissionDateTime\"          : \"%s\",",
			"         \"systemTraceAuditNumber\"        : \"%06d\",",
			"         \"localTransactionTime\"          : \"%s\",",
			"         \"localTransactionDate\"          : \"%s\",",
			"         \"merchantCategoryCode\"          : \"5045\",",
			"         \"pointOfServiceEntryMode\"       : \"041\",",
			"         \"acquiringInstitutionIdentifier\": \"60300004947\",",
			"         \"retrievalReferenceNumber\"      : \"%012d\",",
			"         \"merchantTerminalId\"            : \"1006\",",
			"         \"merchantIdentifier\"            : \"60300004947    \",",
			"         \"merchantLocation\"              : \"Nome Da Rua e Numero Sao Paulo SP BR\",",
			"         \"transactionCurrencyCode\"       : \"986\",",
			"         \"additionalTxnFields\"           : {\"productId\":\"%s\"}",
			"\t   }",
			"   }",
			"}");
	
	private final Gson gson;
	/**
	 * Starts at 1 and is shared by every request built by this instance; AtomicInteger gives
	 * concurrent callers distinct values.
	 */
	private final AtomicInteger counter;
	
	private final String endpoint;
	private final int timeout;
	
	public ConsultAmountRequestFactory() {
		ServerConfig config = ConfigFactory.getServerConfig(CreditCardSoapServer.class.getCanonicalName());
		
		this.gson = new Gson();
		this.counter = new AtomicInteger(1);
		
		this.endpoint = config.getRestEndpoint(RESOURCE);
		this.timeout = config.getTimeout();
	}
	
	@Override
	protected String getEndpoint(String data) {
		return this.endpoint;
	}
	
	@Override
	protected int getTimeout() {
		return this.timeout;
	}
	
	@Override
	protected void setContent(HttpRequestBase request, String data) throws Exception {
		// data must be a JSON object with a string upc member; if upc is absent, get returns null
		// and getAsString throws.
		JsonObject dataObject = this.gson.fromJson(data, JsonObject.class);
		String upc = dataObject.get("upc").getAsString();
		String formattedData = formattedData(upc);
		// The generated transaction JSON replaces the caller's payload as the body passed to the
		// parent's setContent.
		super.setContent(request, formattedData);
	}
	
	private String formattedData(String upc) {
		// One Date is reused, so the UTC and local fields describe the same instant.
		Date date = new Date();
		return String.format(
				POST,
				toJsonStringContent(upc.substring(13)),
				getUTCDateTime(date),
				getCounter(),
				getLocalTime(date),
				getLocalDate(date),
				getUniqueIdentifier(),
				toJsonStringContent(upc.substring(0, 12)));
	}
	
	private String toJsonStringContent(String value) {
		// Gson renders the value as a quoted JSON string literal, and stripping the outer quotes
		// leaves escaped content for the template's own quotes. For example, a"b becomes "a\"b"
		// and then a\"b.
		String quoted = this.gson.toJson(value);
		return quoted.substring(1, quoted.length() - 1);
	}
	
	private int getCounter() {
		int counter = this.counter.getAndIncrement();
		// The modulo keeps the value within six digits for %06d. For example, 1_000_001 yields 1,
		// formatted as 000001.
		return counter % 1_000_000;
	}
	
	private String getUTCDateTime(Date date) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMddHHmmss");
    	// Only the transmission date-time is in UTC; local time and date use the JVM default zone.
    	// A new SimpleDateFormat per call avoids sharing that non-thread-safe class.
    	dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		return dateFormat.format(date);
	}
	
	private String getLocalTime(Date date) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("HHmmss");
		return dateFormat.format(date);
	}
	
	private String getLocalDate(Date date) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMdd");
		return dateFormat.format(date);
    }
	
	private long getUniqueIdentifier() {
		Random random = new Random();
		// The remainder lies strictly between -10^12 and 10^12, and abs makes it non-negative so
		// it fits %012d. For example, -1_234_567_890_123_456 gives -567_890_123_456, and abs gives
		// 567890123456.
		return Math.abs(random.nextLong() % 1_000_000_000_000L);
	}
}
