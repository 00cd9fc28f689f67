/*
 * Declares an empty final class with no fields or methods.
 */
package com.eltera.news;

public final class Placeholder {
}
