/*
 * Posts batches through SegmentSender to a local HttpServer whose URL is put into the Segment URL
 * system property and restored afterwards. It checks the result for each HTTP status and the JSON
 * of the posted batch.
 */
package com.ibm.spss.instrumentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;

public class SegmentSenderTest
{
	private HttpServer server;
	/**
	 * volatile because the test thread changes it while the server thread reads it.
	 */
	private volatile int status = 200;
	private final List<String> bodies = Collections.synchronizedList(new ArrayList<String>());
	private final List<String> auths = Collections.synchronizedList(new ArrayList<String>());
	private String savedUrl;

	@Before
	public void startServer() throws IOException
	{
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/v1/batch", exchange -> {
			bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			auths.add(exchange.getRequestHeaders().getFirst("Authorization"));
			// -1 sends the status with no response body.
			exchange.sendResponseHeaders(status, -1);
			exchange.close();
		});
		server.start();
		savedUrl = System.getProperty(SegmentConstants.SEGMENT_URL_PROPERTY);
		System.setProperty(SegmentConstants.SEGMENT_URL_PROPERTY,
				"http://127.0.0.1:" + server.getAddress().getPort() + "/v1/batch");
	}

	@After
	public void stopServer()
	{
		server.stop(0);
		if (savedUrl == null)
			System.clearProperty(SegmentConstants.SEGMENT_URL_PROPERTY);
		else
			System.setProperty(SegmentConstants.SEGMENT_URL_PROPERTY, savedUrl);
	}

	@Test
	public void aBatchIsPostedAndOnly200CountsAsSent() throws Exception
	{
		SegmentData data = SegmentUtils.readSegmentDataFromString(new String[] { "SIGN_IN", "browser" },
				new SegmentCfgParser());
		SegmentSender sender = new SegmentSender("key");
		try
		{
			// The first post gets 200 and reports true; after the status becomes 500 the same post
			// reports false.
			assertTrue(sender.sendRecordList(Arrays.asList(data), "client-1"));
			status = 500;
			assertFalse(sender.sendRecordList(Arrays.asList(data), "client-1"));
			// An empty list returns false without a request, which the body count of 2 confirms.
			assertFalse(sender.sendRecordList(Collections.<SegmentData>emptyList(), "client-1"));
		}
		finally
		{
			sender.close();
		}

		assertEquals(2, bodies.size());
		// The Authorization header must match a fixed Basic value for the write key given to the
		// constructor.
		assertEquals("Basic a2V5Og==", auths.get(0));
		Map<?, ?> batch = new ObjectMapper().readValue(bodies.get(0), Map.class);
		Map<?, ?> event = (Map<?, ?>) ((List<?>) batch.get("batch")).get(0);
		// The record name SIGN_IN is sent under its display name, and its second field becomes the
		// "method" property.
		assertEquals("Signed In", event.get("event"));
		assertEquals("client-1", event.get("userId"));
		assertEquals("browser", ((Map<?, ?>) event.get("properties")).get("method"));
	}
}
