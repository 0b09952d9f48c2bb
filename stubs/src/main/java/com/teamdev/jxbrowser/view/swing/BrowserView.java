/*
 * Stand-in for the embedded browser library's Swing view: as the stand-in browser renders no
 * page, it shows the text of the last page loaded (simple HTML through a JEditorPane).
 */
package com.teamdev.jxbrowser.view.swing;

import java.awt.BorderLayout;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import com.teamdev.jxbrowser.browser.Browser;

@SuppressWarnings("serial")
public final class BrowserView extends JPanel {

    private final JEditorPane page = new JEditorPane();

    private BrowserView(Browser browser) {
        super(new BorderLayout());
        page.setEditable(false);
        add(new JScrollPane(page), BorderLayout.CENTER);
        browser.navigation().addLoadListener(result -> SwingUtilities.invokeLater(() -> {
            String body = result.body() == null ? "" : result.body();
            page.setContentType(body.trim().startsWith("<") ? "text/html" : "text/plain");
            page.setText(body);
        }));
    }

    public static BrowserView newInstance(Browser browser) {
        return new BrowserView(browser);
    }
}
