/*
 * Tests IBMIdLoginDialog against a local HttpServer on a free loopback port. The server is reached
 * through the licence-server URL system property, which is saved and restored around each test.
 * The first test opens the dialog and expects sign-in to take the ID and IUI from the GET answer,
 * while the refused activation POST leaves the features not licensed. The second test feeds a
 * licence event to a dialog that never signed in.
 */
package com.ibm.spss.common.licensing.ui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

import com.ibm.json.java.JSONObject;
import com.ibm.spss.common.licensing.LicenseInfo;
import com.ibm.spss.common.licensing.LicenseManager;
import com.ibm.spss.common.licensing.event.LicenseManagerCheckLicenseEvent;
import com.sun.net.httpserver.HttpServer;

public class IBMIdLoginDialogTest
{
	private HttpServer server;
	/**
	 * The server thread adds each POST body and its Content-Type header, so both lists are
	 * synchronized.
	 */
	private final List<String> posts = Collections.synchronizedList(new ArrayList<String>());
	private final List<String> contentTypes = Collections.synchronizedList(new ArrayList<String>());
	private String savedUrl;
	private IBMIdLoginDialog dialog;

	@Before
	public void setUp() throws IOException
	{
		// When this assumption skips a test, server stays null, which tearDown checks.
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		savedUrl = System.getProperty(LicenseManager.LICENSE_SERVER_URL_PROPERTY);
		// The licence server stand-in: the sign-in page answers with the signed-in user, every
		// activation request is refused.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/license", exchange -> {
			byte[] answer;
			int status;
			if ("POST".equals(exchange.getRequestMethod()))
			{
				posts.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
				contentTypes.add(exchange.getRequestHeaders().getFirst("Content-Type"));
				// Every POST gets 403 with a JSON error body.
				status = 403;
				answer = "{\"error\":\"refused\"}".getBytes(StandardCharsets.UTF_8);
			}
			else
			{
				status = 200;
				answer = "{\"ibmid\":\"user@example.com\",\"iui\":\"IUI-1\"}".getBytes(StandardCharsets.UTF_8);
			}
			// The length is sent up front because the whole answer is already in memory.
			exchange.sendResponseHeaders(status, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		server.start();
	}

	@After
	public void tearDown() throws Exception
	{
		if (server != null)
			server.stop(0);
		if (savedUrl == null)
			System.clearProperty(LicenseManager.LICENSE_SERVER_URL_PROPERTY);
		else
			System.setProperty(LicenseManager.LICENSE_SERVER_URL_PROPERTY, savedUrl);
		// Disposed on the event thread, after the property is restored.
		if (dialog != null)
			SwingUtilities.invokeAndWait(dialog::dispose);
	}

	private void pointAt(String path)
	{
		System.setProperty(LicenseManager.LICENSE_SERVER_URL_PROPERTY,
				"http://127.0.0.1:" + server.getAddress().getPort() + path);
	}

	@Test
	public void signInEndsNotLicensedWhenTheServerRefuses() throws Exception
	{
		pointAt("/license");
		final CountDownLatch closed = new CountDownLatch(1);
		// closed is counted down only after setVisible returns, so the await lasts until the
		// sign-in flow ends the dialog, for at most 30 s.
		SwingUtilities.invokeLater(() -> {
			LicenseManager manager = new LicenseManager();
			dialog = new IBMIdLoginDialog((Frame) null, "Sign in", manager, Arrays.asList("base", "tables"));
			// Registering the dialog lets it receive the manager's licence-check events.
			manager.addLicenseManagerEventListener(dialog);
			dialog.setVisible(true);
			closed.countDown();
		});

		assertTrue(closed.await(30, TimeUnit.SECONDS));

		assertTrue(dialog.isAuthenticated());
		assertEquals("user@example.com", dialog.getIBMId());
		assertEquals("IUI-1", dialog.getIUI());
		// Activation was requested once, as JSON listing both requested features.
		assertEquals(1, posts.size());
		JSONObject request = JSONObject.parse(posts.get(0));
		assertEquals(Arrays.asList("base", "tables"), request.get("features"));
		assertEquals("application/json", contentTypes.get(0));
		// After the refusal both requested features are NOT_LICENSED, while a feature that was
		// never requested stays UNKNOWN.
		assertFalse(dialog.isFeatureLicensed("base"));
		assertEquals(LicenseInfo.LicenseStatus.NOT_LICENSED, dialog.getLicenseStatus("tables"));
		assertEquals(LicenseInfo.LicenseStatus.UNKNOWN, dialog.getLicenseStatus("other"));
	}

	@Test
	public void withoutSignInNothingIsLicensed() throws Exception
	{
		// The server is stopped and the dialog is never shown, so no sign-in can happen.
		server.stop(0);
		pointAt("/license");
		SwingUtilities.invokeAndWait(() -> {
			dialog = new IBMIdLoginDialog((Frame) null, "Sign in", new LicenseManager(), Arrays.asList("base"));
		});
		// The event claims "base" is licensed for another user; the dialog does not take it over
		// and still reports UNKNOWN.
		HashMap<String, LicenseInfo> forged = new HashMap<>();
		forged.put("base", new LicenseInfo(LicenseInfo.LicenseStatus.LICENSED));

		dialog.licenseFeatureChecked(new LicenseManagerCheckLicenseEvent(forged, "someone", "IUI-2", null));

		assertFalse(dialog.isAuthenticated());
		assertFalse(dialog.isFeatureLicensed("base"));
		assertEquals(LicenseInfo.LicenseStatus.UNKNOWN, dialog.getLicenseStatus("base"));
	}
}
