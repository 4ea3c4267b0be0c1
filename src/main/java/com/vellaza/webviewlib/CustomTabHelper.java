package com.vellaza.webviewlib;

/**
 * Another name for {@link WebViewLauncher}.
 */
public class CustomTabHelper extends WebViewLauncher {
}
