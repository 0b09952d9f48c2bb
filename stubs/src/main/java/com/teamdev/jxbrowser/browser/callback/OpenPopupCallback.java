/*
 * Stand-in for the embedded browser library's callback told that a popup browser was opened.
 * The stand-in browser runs no script, so it opens no popup (see engine/Engine).
 */
package com.teamdev.jxbrowser.browser.callback;

import com.teamdev.jxbrowser.browser.Browser;

public interface OpenPopupCallback {

    Response on(Params params);

    interface Params {
        Browser popupBrowser();
    }

    final class Response {
        private Response() {
        }

        public static Response proceed() {
            return new Response();
        }
    }
}
