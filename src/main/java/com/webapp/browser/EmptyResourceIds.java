/*
 * Declares a final class with no members, so it holds no resource ids.
 */
package com.webapp.browser;

public final class EmptyResourceIds {
}
