/*
 * Stand-in for the embedded browser library's callback asked whether a page may create a popup.
 * The stand-in browser runs no script, so it never asks (see engine/Engine).
 */
package com.teamdev.jxbrowser.browser.callback;

public interface CreatePopupCallback {

    Response on(Params params);

    interface Params {
    }

    final class Response {
        private Response() {
        }

        public static Response create() {
            return new Response();
        }
    }
}
