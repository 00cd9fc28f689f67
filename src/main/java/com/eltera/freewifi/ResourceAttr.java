/*
 * Declares an empty final class with no fields or methods.
 */
package com.eltera.freewifi;

public final class ResourceAttr {
}
